package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;

import java.io.File;

public class ZipLibrary implements Library {
    private static String nameBuffer = "";

    static {
        nameBuffer = DecoderPool.decode(nameBuffer, '\f', '\u00fa', '\u0003');
    }

    private void copyFile(Object[] args){
        if (args.length < 2) {
            throw new LuaError(100, DecoderPool.decode("", '\u0012', '\u00e4', '\0'),
                               DecoderPool.decodeByPrimary("", '\u00ee', '\0'));
        }
        String sourcePath = null;
        String targetPath = null;
        if (args.length > 0 && args[0] instanceof String) {
            sourcePath = (String) args[0];
        }
        if (args.length > 1 && args[1] instanceof String) {
            targetPath = (String) args[1];
        }
        if (sourcePath == null || targetPath == null) {
            throw new LuaError(101, DecoderPool.decode("", '\u0006', '\u00dd', '\0'),
                               DecoderPool.decodeByPrimary("", '\u00c0', '\u0002'));
        }

        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            throw new LuaError(100, DecoderPool.decodeByPrimary("", '\u00b3', '\u0001'),
                    DecoderPool.decode("", '\u0006', 'b', '\u0001'));
        }

        File targetFile = new File(targetPath);
        if (!sourceFile.exists()) {
            throw new LuaError(100, DecoderPool.decode("", 'N', '\u00d9', '\u0001'),
                    DecoderPool.decode("", '/', '\u00b2', '\u0002'));
        }


        AssetBundleLoader.unzipFile(sourceFile, targetPath);
    }

    @Override
    public Object[] execute(int cmd, Object[] args) {
        KonyApplication.getKonyLogger()
                .log(1, DecoderPool.decodeByPrimary("", '6', '\u0004'),
                DecoderPool.decode("", '\u0016', '\u0081', '\0'));
        if (cmd == 0) {
            copyFile(args);
        }
        KonyApplication.getKonyLogger()
                .log(1, DecoderPool.decodeByPrimary("", '\u00e5', '\u0005'),
                DecoderPool.decode("", '\u00bc', '\u00be', '\u0001'));
        return null;
    }

    @Override
    public String[] getMethods() {
        return new String[]{DecoderPool.decode("", 'q', '~', '\0')};
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", '"', '\u00d9', '\u0001');
    }
}
