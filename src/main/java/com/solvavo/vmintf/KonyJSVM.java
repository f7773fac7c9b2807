package com.solvavo.vmintf;

import com.solvavo.js.api.KonyJSObject;
import com.solvavo.libintf.Library;

/**
 * The native JavaScript engine's static entry points (the engine's own library implements them,
 * as it does KonyJavaScriptVM's native methods): script objects made from Java, persistent handles,
 * runtime constants, and the engine's crypto (HMAC, PBKDF2, the cipher of stored data).
 */
public final class KonyJSVM {

    /** Data the engine enciphered (parseData mode 1), with the cipher version it used. */
    public static class CipherData implements java.io.Serializable {
        public byte[] data;
        public int ver;
    }

    private KonyJSVM() {
    }

    public static native KonyJSObject createJSObject(String className, Object[] args);

    public static native long createPersistent(long handle);

    public static native void disposePersistent(long handle);

    public static native Object getProperty(long jsObject, String name);

    public static native void disposeContext(Library[] libraries);

    public static native void InstallRuntimeConstants(Object[] names, Object[] values);

    public static native void initJSBindings();

    public static native void registerSignalHandler(String crashDir);

    public static native void fipsEnable();

    /** mode 1 enciphers, mode 0 deciphers back; ver is CipherData.ver. */
    public static native byte[] parseData(byte[] data, int mode, int ver);

    public static native byte[] createHMacHash(String algorithm, String key, String content);

    public static native Object createPBKDF2KeyWithMDAlog(String algorithm, String password, String salt,
            int iterationCount, int keyLength);
}
