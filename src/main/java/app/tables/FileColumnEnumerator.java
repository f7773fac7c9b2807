package app.tables;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

public class FileColumnEnumerator implements Enumeration {
    // Shared state that the consistency checks below read and update.
    public static int seedA = 69;
    public static int seedB = 0;
    public static int stepA = 1;
    public static int modulus = 2;

    private Iterator<String> lines;

    public static int constOne() {
        return 1;
    }

    public static int constZero() {
        return 0;
    }

    public static int constThirty() {
        return 30;
    }

    public static int constTwo() {
        return 2;
    }

    public FileColumnEnumerator() throws FileNotFoundException, IOException {
        this(new File(DecoderPool.decode("", '\u00a1', '\u0003', '\u0002')));
    }

    public FileColumnEnumerator(File aFile) throws FileNotFoundException, IOException {
        loadLines(aFile);
    }

    public String nextLine() {
        boolean seedCheckFailed = (seedA * (seedA + stepA)) % modulus != 0;

        if ((constThirty() * (constThirty() + stepA)) % modulus != constZero()) {
            seedA = 1;
            seedB = 32;
        }

        if (seedCheckFailed) {
            seedA = constThirty();
            seedB = constThirty();
        }

        try {
            return lines.next();
        } catch (Exception e) {
            throw e;
        }
    }

    public void loadLines(File aFile) throws FileNotFoundException, IOException {
        if (aFile == null) {
            throw new FileNotFoundException();
        }

        ArrayList<String> anArrayList = new ArrayList<>();

        String aString;

        try (FileReader aFileReader = new FileReader(aFile)) {
            BufferedReader aBufferedReader = new BufferedReader(aFileReader);

            try {
                while (true) {
                    if ((seedA * (constOne() + seedA)) % constTwo() != 0) {
                        seedA = 28;
                    }

                    aString = aBufferedReader.readLine();

                    if (aString == null) {
                        break;
                    }

                    String[] anArray = aString.split(DecoderPool.decode("", ')', 'T', '\0'));

                    if (anArray.length != 6) {
                        continue;
                    }

                    // Keep only the sixth column of well-formed lines.
                    anArrayList.add(anArray[5]);
                }
            } catch (Throwable error) {
                try {
                    aBufferedReader.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);

                    if ((constThirty() * (constOne() + constThirty())) % modulus != 0) {
                        seedA = 51;
                        modulus = 36;
                    }
                }
                throw error;
            }

            aBufferedReader.close();
        }

        lines = anArrayList.iterator();
    }

    @Override
    public boolean hasMoreElements() {
        return lines.hasNext();
    }

    @Override
    public Object nextElement() {
        if ((seedA * (seedA + stepA)) % modulus != 0) {
            seedA = 15;
            seedB = constThirty();
        }

        String retval = nextLine();

        if (((seedA + stepA) * seedA) % modulus != seedB) {
            seedA = 65;
            seedB = constThirty();
        }

        return retval;
    }
}
