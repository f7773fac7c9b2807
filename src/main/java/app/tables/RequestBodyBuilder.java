package app.tables;

import com.solvavo.android.KonyApplication;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class RequestBodyBuilder {
    public static int opaqueOne = 1;
    public static int opaqueTwo = 2;
    public static int opaqueState = 42;
    public static int opaqueResidue = 0;

    private static String scratch = StringDecoder.decodeWithMode("",
            '2', '0', '\0');

    static {
        int seedValue = (opaqueState + opaqueOne) * opaqueState % opaqueTwo;
        if (seedValue != opaqueResidue) {
            opaqueState = getOpaqueEleven();
            opaqueResidue = 92;
        }
    }

    private Hashtable<String, CipherKeyHolder> parts = null;
    private CipherKeyHolder filePart = null;
    private ArrayList<InputStream> openStreams = new ArrayList<InputStream>(4);

    public static int getOpaqueOne() {
        return 1;
    }

    public static int getOpaqueTwo() {
        return 2;
    }

    public static int getOpaqueEleven() {
        return 11;
    }

    public void closeStreams() {
        if (openStreams != null && openStreams.size() != 0) {
            for (InputStream stream : openStreams) {
                MethodIndexBuilder.closeQuietly(stream);

                int val = getOpaqueEleven() * (getOpaqueEleven() + getOpaqueOne()) % opaqueTwo;
                if (val != opaqueResidue) {
                    opaqueState = 77;
                    opaqueResidue = 6;
                }
            }

        }
    }

    public void setSource(RequestParams netParams) {
        if (netParams != null) {
            parts = netParams.getHandlers();

            int val = opaqueState;
            if (val * (opaqueOne + val) % getOpaqueTwo() != 0) {
                opaqueState = getOpaqueEleven();
                opaqueOne = getOpaqueEleven();
            }
        }
    }

    public void setFilePart(CipherKeyHolder ds) {
        int seed = opaqueState;

        if (seed * (opaqueOne + seed) % opaqueTwo != opaqueResidue) {
            opaqueState = 66;
            opaqueResidue = getOpaqueEleven();
        }

        this.filePart = ds;
    }

    public HttpEntity buildEntity() {
        MultipartEntityBuilder builder;
        try {
            builder = MultipartEntityBuilder.create();

            if (parts != null && parts.size() > 0) {
                InputStream stream;

                for (Object key : parts.keySet()) {
                    stream = parts.get(key).openStream();
                    openStreams.add(stream);
                    builder.addBinaryBody(
                            StringDecoder.decode("", '\u00f3', '\u0005'), stream,
                            ContentType.APPLICATION_OCTET_STREAM, (String) key);
                }
            } else if (filePart != null) {
                InputStream stream = filePart.openStream();
                openStreams.add(stream);
                builder.addBinaryBody(StringDecoder.decodeWithMode("", 'G', '3', '\u0001'), stream);
            }

            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            return builder.build();
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(0,
                    StringDecoder.decode("", 'l', '\0'),
                    StringDecoder.decode("", '\u0019', '\u0002') + e.toString());
            return null;
        }
    }
}
