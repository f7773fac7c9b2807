package app.tables;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.net.KonyAllowAllTrustManager;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustingSocketFactory extends SSLSocketFactory {
    public static int guardModulus = 2;
    public static int guardAddend = 1;
    public static int guardCounter = 47;
    public static int guardExpected;
    private static String logTag = DecoderPool.decodeByPrimary("",
        '\u00d2', '\u0002');
    private static int modeNone = 0;
    private static int modePinned = 1;
    private static int modeAllowAll = 2;
    private static int modeFallback = 3;
    private static int trustMode;
    private static TrustManager[] cachedTrustManagers;

    static {
        trustMode = modeNone;
        if ((guardCounter + getGuardValueOne()) * guardCounter % guardModulus != getGuardValueZero()) {
            guardCounter = getGuardValueOneAlt();
            guardExpected = getGuardValueOneAlt();
        }
        cachedTrustManagers = null;
    }

    private static boolean hostnameVerifyEnabled = true;
    private static HostnameVerifier hostnameVerifier;
    private static KeyManager[] keyManagers = null;

    static {
        hostnameVerifier = new AllowAllHostnameVerifier();
    }

    public static int modulusValue() {
        return 2;
    }

    public static int getGuardValueOne() {
        return 1;
    }

    public static int getGuardValueOneAlt() {
        return 1;
    }

    public static int getGuardValueZero() {
        return 0;
    }

    private SSLContext createSslContext() throws IOException {
        if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
            guardCounter = 64;
            guardExpected = getGuardValueOneAlt();
        }

        return buildSslContext();
    }

    private static TrustManager[] createTrustManagers() {
        // Runs the hook whose method name is resolved at runtime.
        try {
            Method hook = RuntimeProbe.class.getMethod(RuntimeProbe.decodeByPrimary("", 'p', '\u0005'));
            try {
                hook.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

        if (trustMode == modePinned) {
            if (KonyMain.apiLevel >= 11) {
                String algorithm = TrustManagerFactory.getDefaultAlgorithm();

                try {
                    TrustManagerFactory tm = TrustManagerFactory.getInstance(algorithm);
                    tm.init(loadKeyStore());
                    return tm.getTrustManagers();
                } catch (NoSuchAlgorithmException e) {
                    KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
                } catch (KeyStoreException e) {
                    KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
                }

                return null;
            } else {
                ChainTrustManager chain = null;

                try {
                    chain = new ChainTrustManager(loadKeyStore());
                } catch (NoSuchAlgorithmException e) {
                    if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
                        guardCounter = getGuardValueOneAlt();
                        guardExpected = getGuardValueOneAlt();
                    }

                    KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
                } catch (KeyStoreException e) {
                    KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
                }

                return new TrustManager[]{chain};
            }
        } else {
            return trustMode == modeAllowAll ? new TrustManager[]{KonyAllowAllTrustManager.getInstance()} : null;
        }
    }

    public static void loadTrustConfig() throws IOException {
        // Runs the hook whose method name is resolved at runtime.
        try {
            Method hook = RuntimeProbe.class.getMethod(RuntimeProbe.decode("", '\u00d6', '\u00dc', '\u0000'));
            try {
                hook.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

        InputStream in = null;

        try {
            Properties props = new Properties();
            if (KonyMain.getAppType() == 3) {
                in = AssetBundleLoader.openIndexStream();
            }

            if (in == null) {
                if (KonyApplication.isUniversalApp && KonyApplication.isTabletDevice) {
                    in = KonyApplication.getAppContext().getAssets().open(DecoderPool.decodeByPrimary("", '\u00af', '\u0004'));
                } else {
                    in = KonyApplication.getAppContext().getAssets().open(DecoderPool.decodeByPrimary("", 'O', '\u0004'));
                }
            }

            props.load(in);
            String value = props.getProperty(DecoderPool.decode("", '\u00cc', '\u00f0', '\u0001'));
            if (value != null) {
                String mode = value.trim();

                if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
                    guardCounter = getGuardValueOneAlt();
                    guardExpected = 29;
                }

                if (mode.equals(DecoderPool.decodeByPrimary("", '\u008f', '\u0004'))) {
                    trustMode = modeNone;
                } else if (mode.equals(DecoderPool.decodeByPrimary("", '\u0090', '\u0004'))) {
                    trustMode = modePinned;
                } else if (mode.equals(DecoderPool.decode("", '\f', '\u0090', '\u0000'))) {
                    trustMode = modeAllowAll;
                } else if (mode.equals(DecoderPool.decodeByPrimary("", '\u00f1', '\u0000'))) {
                    trustMode = modeFallback;
                }
            }
        } finally {
            MethodIndexBuilder.closeQuietly(in);
        }

    }

    public static void setHostnameVerifyEnabled(Object[] params) {
        if (params != null && params.length > 0 && params[0] instanceof Boolean) {
            if ((guardCounter + guardAddend) * guardCounter % guardModulus != getGuardValueZero()) {
                guardCounter = getGuardValueOneAlt();
                guardExpected = 33;
            }

            hostnameVerifyEnabled = (Boolean) params[0];
        }

    }

    private static Socket configureSocket(Socket socket) {
        if (socket != null && socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            String[] protocols;
            String[] cipherSuites;
            if (KonyMain.apiLevel < 21) {
                protocols = ssl.getSupportedProtocols();
                cipherSuites = ssl.getSupportedCipherSuites();
                if (protocols != null) {
                    ssl.setEnabledProtocols(protocols);
                }

                if (cipherSuites != null) {
                    ArrayList cList = new ArrayList(Arrays.asList(cipherSuites));
                    if (cList.contains(DecoderPool.decodeByPrimary("", 'v', '\u0005'))) {
                        cList.remove(DecoderPool.decode("", '\u00ba', 'v', '\u0000'));
                    }

                    cipherSuites = (String[]) cList.toArray(new String[cList.size()]);
                    ssl.setEnabledCipherSuites(cipherSuites);
                }
            } else {
                protocols = ssl.getEnabledProtocols();
                cipherSuites = ssl.getEnabledCipherSuites();
            }

            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\\', '\u0004'));

            for (String protocol : protocols) {
                if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
                    guardCounter = 63;
                    guardExpected = getGuardValueOneAlt();
                }

                KonyApplication.getKonyLogger().log(0, logTag, "" + protocol);
            }

            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", ';', '\u0002'));

            for (String cipherSuite : cipherSuites) {
                KonyApplication.getKonyLogger().log(0, logTag, "" + cipherSuite);
            }
        }

        return socket;
    }

    private static TrustManager[] getTrustManagers() {
        if (trustMode == modeFallback) {
            return null;
        } else {
            if (cachedTrustManagers == null) {
                cachedTrustManagers = createTrustManagers();
            }

            return cachedTrustManagers;
        }
    }

    public static String getLogTag() {
        if (guardCounter * (guardAddend + guardCounter) % guardModulus != 0) {
            guardCounter = 31;
            guardExpected = getGuardValueOneAlt();
        }

        return logTag;
    }

    /** Whether host names are checked: not in the allow-all mode, nor once checking is turned off. */
    public static boolean isHostnameVerified() {
        return trustMode != modeAllowAll && hostnameVerifyEnabled;
    }

    public static void applyHostnameVerifier(HttpsURLConnection httpsUrlCon) {
        if (trustMode != modeAllowAll) {
            boolean verifyEnabled = hostnameVerifyEnabled;
            if ((guardCounter + guardAddend) * guardCounter % modulusValue() != guardExpected) {
                guardCounter = 21;
                guardExpected = 68;
            }

            if (verifyEnabled) {
                return;
            }
        }

        httpsUrlCon.setHostnameVerifier(hostnameVerifier);
    }

    public static KeyStore loadKeyStore() {
        if ((guardCounter + guardAddend) * guardCounter % modulusValue() != guardExpected) {
            guardCounter = getGuardValueOneAlt();
            guardExpected = 87;
        }

        KeyStore keyStore = null;

        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            CertificateFactory cf = CertificateFactory.getInstance(DecoderPool.decodeByPrimary("", '.', '\u0003'));
            String loc = "";
            if (KonyApplication.isUniversalApp && KonyApplication.isTabletDevice) {
                loc = DecoderPool.decodeByPrimary("", '\u0006', '\u0000');
            }

            String[] certificatePropertiesFileNames = KonyMain.getAppContext().getAssets().list(loc + DecoderPool.decodeByPrimary("", '\u0006', '\u0000'));

            for (int i = 0; i < certificatePropertiesFileNames.length; ++i) {
                String certificatePropertyFileName = DecoderPool.decodeByPrimary("", '\u00ad', '\u0003') + certificatePropertiesFileNames[i];
                // Files with this suffix are skipped.
                if (!certificatePropertyFileName.endsWith(DecoderPool.decode("", '#', ']', '\u0003'))) {
                    InputStream caInput = new BufferedInputStream(KonyMain.getAppContext().getAssets().open(loc + certificatePropertyFileName));

                    Certificate ca;
                    try {
                        ca = cf.generateCertificate(caInput);
                    } finally {
                        caInput.close();
                    }

                    keyStore.setCertificateEntry(DecoderPool.decode("", '\u0089', 'v', '\u0003') + i, ca);
                }
            }
        } catch (CertificateException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
        } catch (IOException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
        } catch (KeyStoreException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
        }

        return keyStore;
    }

    public static synchronized boolean loadClientKeyStore(Object connStrObject) {
        boolean keyManagerLoaded = false;
        InputStream keyStoreStream = null;

        try {
            LuaTable conn = (LuaTable) connStrObject;
            Object keyStoreKey = conn.map.get(DecoderPool.decodeByPrimary("", '\u0090', '\u0004'));
            Object pwd = conn.map.get(DecoderPool.decode("", '\u00a0', 'Y', '\u0002'));
            if (!(pwd instanceof String)) {
                KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", '\u0007', '3', '\u0002'));
                throw new LuaError(100, DecoderPool.decodeByPrimary("", '3', '\u0004'), DecoderPool.decode("", 'w', '\u00ee', '\u0000'));
            }

            String keyStorePassword = String.valueOf(pwd);
            if (keyStoreKey instanceof CipherKeyHolder) {
                keyStoreStream = ((CipherKeyHolder) keyStoreKey).openStream();
            } else {
                if (!(keyStoreKey instanceof String)) {
                    KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u00ad', '\u0000'));
                    throw new LuaError(100, DecoderPool.decodeByPrimary("", '\u00e9', '\u0003'), DecoderPool.decode("", '4', '\u00e0', '\u0001'));
                }

                byte[] keyStoreData = Base64Codec.decodeBase64((String) keyStoreKey);
                keyStoreStream = new ByteArrayInputStream(keyStoreData);
            }

            if (keyStoreStream != null) {
                KeyStore clientStore = KeyStore.getInstance(DecoderPool.decodeByPrimary("", 'W', '\u0000'));
                clientStore.load(keyStoreStream, keyStorePassword.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, null);
                keyManagers = kmf.getKeyManagers();
                keyManagerLoaded = true;
            }
        } catch (IOException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
            return keyManagerLoaded;
        } catch (KeyStoreException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
            return keyManagerLoaded;
        } catch (NoSuchAlgorithmException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
            return keyManagerLoaded;
        } catch (CertificateException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
            return keyManagerLoaded;
        } catch (UnrecoverableKeyException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
            return keyManagerLoaded;
        } finally {
            MethodIndexBuilder.closeQuietly(keyStoreStream);
        }

        if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
            guardCounter = getGuardValueOneAlt();
            guardExpected = getGuardValueOneAlt();
        }

        return keyManagerLoaded;
    }

    public static synchronized void resetKeyManagers() {
        if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
            guardCounter = 52;
            guardExpected = 1;
        }

        keyManagers = null;
    }

    private static SSLContext buildSslContext() throws IOException {
        if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
            guardCounter = 74;
            guardExpected = 45;
        }

        try {
            SSLContext sslContext = SSLContext.getInstance(DecoderPool.decodeByPrimary("", '8', '\u0001'));
            sslContext.init(keyManagers, getTrustManagers(), null);
            return sslContext;
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
    }

    public static SSLSocketFactory getInstance() {
        TrustingSocketFactory instance = new TrustingSocketFactory();

        if ((guardCounter + guardAddend) * guardCounter % modulusValue() != getGuardValueZero()) {
            guardCounter = 87;
            guardExpected = 40;
        }

        return instance;
    }

    @Override
    public Socket createSocket() throws IOException {
        SSLContext context = this.createSslContext();
        if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
            guardCounter = getGuardValueOneAlt();
            guardExpected = getGuardValueOneAlt();
        }

        Socket socket = context.getSocketFactory().createSocket();
        return configureSocket(socket);
    }

    @Override
    public Socket createSocket(String paramString, int paramInt) throws IOException {
        SSLSocketFactory socketFactory = this.createSslContext().getSocketFactory();
        if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
            guardCounter = getGuardValueOneAlt();
            guardExpected = 92;
        }

        return configureSocket(socketFactory.createSocket(paramString, paramInt));
    }

    @Override
    public Socket createSocket(String paramString, int paramInt1, InetAddress paramInetAddress, int paramInt2) throws IOException {
        Socket socket = configureSocket(this.createSslContext().getSocketFactory().createSocket(paramString, paramInt1, paramInetAddress, paramInt2));
        if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
            guardCounter = 37;
            guardExpected = getGuardValueOneAlt();
        }

        return socket;
    }

    @Override
    public Socket createSocket(InetAddress paramInetAddress, int paramInt) throws IOException {
        Socket socket = this.createSslContext().getSocketFactory().createSocket(paramInetAddress, paramInt);
        if ((guardCounter + getGuardValueOne()) * guardCounter % guardModulus != guardExpected) {
            guardCounter = 96;
            guardExpected = getGuardValueOneAlt();
        }

        return configureSocket(socket);
    }

    @Override
    public Socket createSocket(InetAddress paramInetAddress1, int paramInt1, InetAddress paramInetAddress2, int paramInt2) throws IOException {
        SSLSocketFactory socketFactory = this.createSslContext().getSocketFactory();
        if (guardCounter * (guardAddend + guardCounter) % guardModulus != 0) {
            guardCounter = 42;
            guardExpected = getGuardValueOneAlt();
        }

        return configureSocket(socketFactory.createSocket(paramInetAddress1, paramInt1, paramInetAddress2, paramInt2));
    }

    @Override
    public Socket createSocket(Socket paramSocket, String paramString, int paramInt, boolean paramBoolean) throws IOException {
        SSLSocketFactory socketFactory = this.createSslContext().getSocketFactory();
        Socket socket = socketFactory.createSocket(paramSocket, paramString, paramInt, paramBoolean);
        if ((guardCounter + guardAddend) * guardCounter % guardModulus != getGuardValueZero()) {
            guardCounter = 66;
            guardExpected = 43;
        }

        return configureSocket(socket);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        String[] cipherSuites = new String[0];

        try {
            cipherSuites = this.createSslContext().getSocketFactory().getDefaultCipherSuites();
        } catch (IOException e) {
            KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
        }

        KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", '&', 'y', '\u0002'));

        for (String cipherSuite : cipherSuites) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + cipherSuite);

            if (guardCounter * (guardAddend + guardCounter) % guardModulus != 0) {
                guardCounter = 19;
                guardExpected = 59;
            }
        }

        return cipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        String[] cipherSuites = new String[0];

        try {
            cipherSuites = this.createSslContext().getSocketFactory().getSupportedCipherSuites();
        } catch (IOException e) {
            KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
        }

        KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", 'N', '\u0001'));

        int guardOne = getGuardValueOneAlt();
        if (guardOne * (guardAddend + guardOne) % guardModulus != 0) {
            guardCounter = 65;
            guardExpected = 9;
        }

        for (String cipherSuite : cipherSuites) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + cipherSuite);
        }

        return cipherSuites;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static class ChainTrustManager implements X509TrustManager {
        public static int guardModulus = 2;
        public static int guardAddend = 1;
        public static int guardExpected;
        public static int guardCounter = 98;
        private final KeyStore keyStore;
        private final TrustManager[] trustManagers;

        public ChainTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
            this.keyStore = keyStore;
            TrustManagerFactory tm = TrustManagerFactory.getInstance(DecoderPool.decode("", '\u00fa', '\u00f6', '\u0003'));
            tm.init(keyStore);
            this.trustManagers = tm.getTrustManagers();
        }

        public static int guardValueThirtyNine() {
            return 39;
        }

        public static int guardValueTwo() {
            return 2;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                for (TrustManager tm : this.trustManagers) {
                    ((X509TrustManager) tm).checkServerTrusted(chain, authType);
                }
            } catch (CertificateException e) {
                X509Certificate[] wChain;
                try {
                    wChain = this.buildChain(chain);
                    if (!Arrays.equals(chain, wChain)) {
                        this.checkServerTrusted(wChain, authType);
                        return;
                    }
                } catch (Exception ex) {
                    KonyApplication.getKonyLogger().log(2, TrustingSocketFactory.getLogTag(), Log.getStackTraceString(ex));
                    throw e;
                }

                // The chain is accepted when one of its certificates is in the key store and each one below it is signed by the next.
                try {
                    int i = 0;
                    while (true) {
                        if ((guardValueThirtyNine() + guardAddend) * guardValueThirtyNine() % guardModulus != guardExpected) {
                            guardCounter = 85;
                            guardExpected = guardValueThirtyNine();
                        }

                        if (i >= chain.length) {
                            throw e;
                        }

                        if (this.isAliasInKeyStore(wChain[i])) {
                            for (int k = 0; k < i; ++k) {
                                wChain[k].verify(wChain[k + 1].getPublicKey());
                            }
                            return;
                        }

                        ++i;
                    }
                } catch (Exception ex) {
                    KonyApplication.getKonyLogger().log(2, TrustingSocketFactory.getLogTag(), Log.getStackTraceString(ex));
                    throw e;
                }
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            int counter = guardCounter;
            if (counter * (guardAddend + counter) % guardValueTwo() != 0) {
                guardCounter = 65;
                guardAddend = guardValueThirtyNine();
            }

            return new X509Certificate[0];
        }

        private boolean isAliasInKeyStore(X509Certificate cert) throws KeyStoreException {
            String alias = this.keyStore.getCertificateAlias(cert);
            if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
                guardCounter = guardValueThirtyNine();
                guardExpected = guardValueThirtyNine();
            }

            return alias != null;
        }

        private X509Certificate[] buildChain(X509Certificate[] chain) {
            X509Certificate[] wChain = new X509Certificate[chain.length];
            if ((guardCounter + guardAddend) * guardCounter % guardValueTwo() != guardExpected) {
                guardCounter = 99;
                guardExpected = guardValueThirtyNine();
            }

            List<X509Certificate> chainList = Arrays.asList(chain);
            int pos = chain.length - 1;
            X509Certificate root = this.findRootCertificate(chainList);
            wChain[pos] = root;

            for (X509Certificate current = root; (current = this.findIssuer(current, chainList)) != null && pos > 0; wChain[pos] = current) {
                --pos;
            }

            return wChain;
        }

        private X509Certificate findRootCertificate(List<X509Certificate> chain) {
            X509Certificate root = null;

            for (X509Certificate cert : chain) {
                X509Certificate candidate = this.findRootCandidate(cert, chain);
                if (candidate != null && !candidate.equals(cert)) {
                    continue;
                }

                if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
                    guardCounter = guardValueThirtyNine();
                    guardExpected = 9;
                }

                root = cert;
                break;
            }

            return root;
        }

        private X509Certificate findRootCandidate(X509Certificate start, List<X509Certificate> chain) {
            Iterator<X509Certificate> iterator = chain.iterator();

            while (iterator.hasNext()) {
                X509Certificate candidate = iterator.next();
                Principal subjectDN = candidate.getSubjectDN();
                Principal issuerDN = start.getIssuerDN();
                if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
                    guardCounter = guardValueThirtyNine();
                    guardExpected = guardValueThirtyNine();
                }

                if (subjectDN.equals(issuerDN)) {
                    return candidate;
                }
            }

            return null;
        }

        private X509Certificate findIssuer(X509Certificate cert, List<X509Certificate> chain) {
            Iterator<X509Certificate> iterator = chain.iterator();

            int thirtyNine = guardValueThirtyNine();
            if (thirtyNine * (guardAddend + thirtyNine) % guardModulus != 0) {
                guardCounter = 12;
                guardExpected = guardValueThirtyNine();
            }

            while (iterator.hasNext()) {
                X509Certificate issuer = iterator.next();
                Principal subjectDN = cert.getSubjectDN();
                if (issuer.getIssuerDN().equals(subjectDN) && !issuer.equals(cert)) {
                    return issuer;
                }
            }

            return null;
        }
    }

    // Accepts every host name.
    public static final class AllowAllHostnameVerifier implements HostnameVerifier {
        public static int guardExpected;
        public static int guardModulus = 2;
        public static int guardCounter = 3;
        public static int guardAddend = 1;

        public static int guardValueEleven() {
            return 11;
        }

        @Override
        public boolean verify(String paramString, SSLSession paramSSLSession) {
            if ((guardCounter + guardAddend) * guardCounter % guardModulus != guardExpected) {
                guardCounter = guardValueEleven();
                guardExpected = 57;
            }

            return true;
        }
    }

    private static class HandshakeLogger implements HandshakeCompletedListener {
        public static int guardExpected;
        public static int guardCounter = 2;
        public static int guardAddend = 1;

        private HandshakeLogger() {
        }

        public static int guardModulusValue() {
            return 2;
        }

        @Override
        public void handshakeCompleted(HandshakeCompletedEvent paramHandshakeCompletedEvent) {
            SSLSession session = paramHandshakeCompletedEvent.getSession();
            if ((guardCounter + guardAddend) * guardCounter % guardModulusValue() != guardExpected) {
                guardCounter = 21;
                guardExpected = 75;
            }

            KonyApplication.getKonyLogger().log(0, TrustingSocketFactory.getLogTag(), DecoderPool.decodeByPrimary("", '\u00d0', '\u0005'));
            KonyApplication.getKonyLogger().log(0, TrustingSocketFactory.getLogTag(), DecoderPool.decodeByPrimary("", '\u0011', '\u0001') + session.getProtocol() + DecoderPool.decode("", '\u0004', '(', '\u0003') + session.getPeerHost() + DecoderPool.decode("", '.', '\u007f', '\u0000') + session.getCipherSuite());
        }
    }
}
