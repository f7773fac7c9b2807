package app.tables;

import android.content.Context;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class CipherLibrary implements Library {

    private byte[] defaultBlock8  = new byte[8];
    private byte[] defaultBlock16 = new byte[16];

    /**
     * Serializes {@code obj} to a byte array with Java object serialization.
     *
     * @param obj object to serialize
     * @return serialized bytes, or {@code null} when serialization fails
     */
    private byte[] serialize(Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(byteArrayOutputStream);
            out.writeObject(obj);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(2,  DecoderPool.decodeWithKey("",(char)233,(char)38,(char)2), Log.getStackTraceString(e));
            int check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            opaqueExpected();
            check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            opaqueExpected();
            KonyApplication.getKonyLogger().log(0,  DecoderPool.decode("",(char)215,(char)2) , DecoderPool.decode("",(char)198,(char)1) + e.getMessage());
            check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            opaqueExpected();
            return null;
        }
    }

    public static int opaqueModulus() {
        return 2;
    }

    /**
     * Cuts the key down to the block size of the named algorithm (8 or 16 bytes);
     * a null key gives a zero block, an unknown algorithm gives {@code null}.
     */
    private byte[] normalizeKey(String transformation, byte[] key) {
        String alg = DecoderPool.decode("",(char)101,(char)2);
        if (transformation.equalsIgnoreCase(alg)) {
            if (key == null) {
                return defaultBlock8;
            }
            int check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            if (key.length <= 8) {
                return key;
            } else {
                byte[] mod_key_64 = new byte[8];
                System.arraycopy(key, 0, mod_key_64, 0, 8);
                return mod_key_64;
            }
        } else {
            int check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
            alg = DecoderPool.decode("",(char)51,(char)3);
            if (!transformation.equalsIgnoreCase(alg)) {
                return null;
            }
            if (key == null) {
                return defaultBlock16;
            } else if (key.length <= 16) {
                return key;
            } else {
                byte[] mod_key_128 = new byte[16];
                check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                System.arraycopy(key, 0, mod_key_128, 0, 16);
                return mod_key_128;
            }
        }
    }

    /** Copies the native library from internalPath to externalPath and loads the copy. */
    private static void copyAndLoadNative(Context ctx, String internalPath, String externalPath) {
        int     readLen  = 0;
        int     totalRead = 0;
        byte[]  buf      = new byte[1024];

        FileInputStream  in  = null;
        OutputStream out = null;
        try {
            KonyApplication.getKonyLogger().log(0,  DecoderPool.decodeWithKey("",(char)80,(char)59,(char)0) , DecoderPool.decode("",(char)119,(char)3)+internalPath+DecoderPool.decodeWithKey("",(char)203,(char)164,(char)2)+externalPath);

            File    file     = new File(externalPath);
            int check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();

            in  = new FileInputStream(new File(internalPath));
            out = new FileOutputStream(externalPath);

            do {
                readLen = in.read(buf);
                if (readLen > 0) {
                    check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                    opaqueExpected();
                    totalRead += readLen;
                    out.write(buf, 0, readLen);
                    check = (opaqueBase() + opaqueOffset()) * opaqueBase() % opaqueModulus();
                    opaqueExpected();
                } else {
                    out.flush();
                    out.close();
                    in.close();

                    KonyApplication.getKonyLogger().log(1,  DecoderPool.decodeWithKey("",(char)52,(char)218,(char)0) , internalPath+DecoderPool.decodeWithKey("",(char)165,(char)27,(char)1)+totalRead);
                    System.load(externalPath);
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",(char)203,(char)5) ,DecoderPool.decodeWithKey("",(char)138,(char)247,(char)0)+
                            internalPath+DecoderPool.decode("",(char)138,(char)1));
                    break;
                }
            } while (true);

        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(2,  DecoderPool.decodeWithKey("",(char)246,(char)244,(char)0) , DecoderPool.decode("",(char)47,(char)0)+e.toString());
            KonyApplication.getKonyLogger().log(2,  DecoderPool.decode("",(char)235,(char)3) , Log.getStackTraceString(e));
        } finally {
            MethodIndexBuilder.closeQuietly(in);
            MethodIndexBuilder.closeQuietly(out);
        }
    }

}
