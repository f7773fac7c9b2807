/*
 * Loads per-host public-key pins from bundled assets and checks HTTPS connections against them.
 * loadPinConfig must run first: when its properties asset enables pinning, it fills the static
 * exactPins and wildcardPins maps, which every instance shares. checkConnection takes the server's
 * chain, and on API 17 and above it replaces that chain with the one the platform trust manager
 * validated. It then hashes each certificate's public key and requires one hash to match the
 * host's exact pins or the pins stored for its parent. Before several steps a public RuntimeProbe
 * method is called reflectively, and anything it throws propagates to the caller.
 */
package app.tables;

import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Certificate pinning by public key hash. Pins are loaded per host from an asset file
 * when pinning is enabled in the application properties.
 */
public class CertificatePinner {

    /**
     * Null until initTrustManager succeeds; it stays null below API 17 or when the trust-manager
     * setup throws.
     */
    private X509TrustManagerExtensions trustExtensions = null;

    // Values used only by the consistency checks spread through this class
    public static int pinSeedA = 0x39;

    public static int pinSeedB = 1;

    public static int pinModulus = 2;

    public static int pinExpected;
    /**
     * Decoded once at class initialisation and used as the tag for every log call in this class.
     */
    private static String logTag = DecoderPool.decode("", (char) 2, (char) 166, (char) 1);

    static {
        // With the initial values, (57 + 1) * 57 = 3306 is even, so the remainder 0 equals
        // pinExpected's default 0 and the fields are left alone; none of these seed fields feed
        // the pin decision.
        if ((pinSeedA + pinSeedB) * pinSeedA % constantTwo() != pinExpected) {
            pinSeedA = constantFortyTwo();
            pinExpected = 61;
        }
    }

    /**
     * Only ever set to true, by loadPinConfig; nothing here resets it to false.
     */
    private static boolean pinningEnabled = false;

    /**
     * Keys are lowercased full hosts; wildcardPins keys are the lowercased text after the first
     * separator of a marked key.
     */
    private static HashMap<String, Set<String>> exactPins = new HashMap<String, Set<String>>();
    private static HashMap<String, Set<String>> wildcardPins = new HashMap<String, Set<String>>();

    // Caches the wildcard pin set resolved for each host
    private static HashMap<String, Set<String>> resolvedPins = new HashMap<String, Set<String>>();

    /**
     * On construction initialise TrustManager if can (api >= 17)
     */
    @RequiresApi(api = 17)
    public CertificatePinner() {
        // Below API 17 no trust manager is built, and checkConnection then checks pins against the
        // raw server chain.
        if (KonyMain.apiLevel >= 17)
            initTrustManager();
    }

    /**
     * Calls the named static no-argument method of RuntimeGuard, rethrowing anything it throws.
     */
    private static void invokeGuard(String methodName) {
        // getMethod finds only public methods, so a missing or non-public name surfaces as
        // NoSuchMethodException. Unwrapping InvocationTargetException makes the caller see the
        // probe's own exception instead of the reflection wrapper.
        try {
            Method method = RuntimeProbe.class.getMethod(methodName);
            try {
                method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged, even a checked one,
        // without being declared; the RuntimeException return type only lets callers write "throw
        // rethrow(t)", and it never returns.
        throw (T) thrown;
    }

    /**
     * Initialise local pin cache from properties
     */
    public static void loadPinConfig() throws IOException {

        invokeGuard(NameDecoder.decodeByPrimary("", (char) 220, (char) 4));

        Properties pinConfig = new Properties();

        InputStream input = null;
        try {
            // App type 3 first tries the index stream; any other type, or a null stream, falls
            // back to an asset chosen by the universal-app and tablet flags.
            if (KonyMain.getAppType() == 3)
                input = AssetBundleLoader.openIndexStream();

            if (input == null) {
                if (KonyApplication.isUniversalApp && KonyApplication.isTabletDevice)
                    input = KonyApplication.getAppContext().getAssets().open(DecoderPool.decode("", (char) 136, (char) 252, (char) 3));
                else
                    input = KonyApplication.getAppContext().getAssets().open(DecoderPool.decodeByPrimary("", (char) 123, (char) 5));
            }
            pinConfig.load(input);

            String enabledString = pinConfig.getProperty(DecoderPool.decodeByPrimary("", (char) 168, (char) 1));
            // Pins are loaded only when the trimmed property equals the expected value, so a
            // missing or different value leaves pinning off and the maps untouched.
            if (enabledString != null && enabledString.trim().equals(DecoderPool.decodeByPrimary("", (char) 87, (char) 2))) {
                pinningEnabled = true;

                loadPinsFromAssets();
            }

        } finally {
            // Runs even when loading throws, so the properties stream is closed on every path.
            MethodIndexBuilder.closeQuietly(input);
        }
    }

    public static boolean isPinningEnabled() {
        return pinningEnabled;
    }

    @RequiresApi(api = 17)
    public void checkConnection(HttpsURLConnection conn) throws Exception {
        // With pinning disabled every connection passes without any check.
        if (isPinningEnabled()) {
            // Check against cert pinning rules for this domain
            String host = conn.getURL().getHost();
            List<X509Certificate> chain = null;
            // HttpsURLConnection throws IllegalStateException here unless the connection is
            // already established.
            Certificate[] tempChain = conn.getServerCertificates();

            // Copying into an X509Certificate array throws ArrayStoreException if any server
            // certificate is of another type.
            X509Certificate[] certChain = Arrays.copyOf(tempChain, tempChain.length, X509Certificate[].class);

            chain = Arrays.asList(certChain);
            if (KonyMain.apiLevel >= 17) {
                // checkServerTrusted throws CertificateException for an untrusted chain. Otherwise
                // it returns the chain it built up to a trust anchor, so pins can match a
                // certificate the server did not send.
                chain = validateChain(trustExtensions, certChain, host);
                // Uses the same arithmetic as the static block and only rewrites seed fields; the
                // chain and host are unaffected.
                if ((pinSeedA + pinSeedB) * pinSeedA % pinModulus != pinExpected) {
                    pinSeedA = constantFortyTwo();
                    pinExpected = constantFortyTwo();
                }
            }

            checkPinsForHost(chain, host);
        }
    }

    @RequiresApi(api = 17)
    private void initTrustManager() {
        invokeGuard(NameDecoder.decodeByPrimary("", (char) 95, (char) 4));

        TrustManagerFactory factory;
        try {
            factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);

            X509TrustManager trustManager = null;
            // The first X509TrustManager offered is used; later ones are ignored.
            for (TrustManager t : factory.getTrustManagers()) {
                if (t instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) t;
                    break;
                }
            }
            trustExtensions = new X509TrustManagerExtensions(trustManager);

        } catch (Exception e) {
            // A failure is logged at level 2 with the exception message and is not rethrown, so
            // construction still succeeds.
            String message = DecoderPool.decodeByPrimary("", (char) 59, (char) 3);
            if (pinSeedA * (pinSeedB + pinSeedA) % pinModulus != 0) {
                pinSeedA = 91;
                pinExpected = constantFortyTwo();
            }
            KonyApplication.getKonyLogger().log(2, logTag, message + e.getMessage());
        }
    }

    /**
     * Validates the chain for the given host with the platform trust manager and returns the
     * validated chain.
     */
    @RequiresApi(api = 17)
    private List<X509Certificate> validateChain(X509TrustManagerExtensions trustManager, X509Certificate[] chain, String domain) throws CertificateException {
        if (pinSeedA * (constantOne() + pinSeedA) % pinModulus != 0) {
            pinSeedA = constantFortyTwo();
            pinExpected = 68;
        }

        String keyType = DecoderPool.decodeByPrimary("", (char) 52, (char) 4);
        // The decoded string is passed as the authentication type for the handshake being checked.
        return trustManager.checkServerTrusted(chain, keyType, domain);
    }

    private static void loadPinsFromAssets() {
        String pinFile = DecoderPool.decodeByPrimary("", (char) 102, (char) 5);
        if (KonyApplication.isUniversalApp && KonyApplication.isTabletDevice) {
            // Universal apps on tablets read the pin file from a prefixed asset path.
            pinFile = DecoderPool.decode("", (char) 33, (char) 163, (char) 2) + pinFile;
        }

        InputStream is;

        // read in JSON file and load relationship between hosts and pins

        try {
            is = KonyMain.getAppContext().getAssets().open(pinFile);

            // The whole file is read in one call into a buffer sized by available(). Only a result
            // of -1 counts as failure, which returns before any map is cleared.
            byte[] buffer = new byte[is.available()];
            int bytesread = is.read(buffer);
            is.close();
            if (bytesread == -1) {
                // Error
                KonyApplication.getKonyLogger().log(2, logTag, DecoderPool.decodeByPrimary("", (char) 246, (char) 0) + pinFile + DecoderPool.decode("", (char) 93, (char) 144, (char) 3));
                return;
            }
            // Clearing only after a successful read means a failed read keeps the previous pins in
            // place.
            clearPinCaches();

            String json = new String(buffer, DecoderPool.decodeByPrimary("", (char) 91, (char) 2));
            JSONObject obj = new JSONObject(json);
            Iterator<String> domains = obj.keys();
            while (domains.hasNext()) {
                String domain = domains.next();

                // Domains rejected by HostFilter are skipped and get no pins at all.
                if (HostFilter.isAllowed(domain)) {
                    Set<String> hashes = new HashSet<String>();
                    Object jsonpins = obj.get(domain);

                    // A value may be an array or a single string. For example {"h": ["p1", 5]}
                    // stores {"p1"} for h and logs 5 at level 0; an element whose get fails stays
                    // null and is skipped silently.
                    if (jsonpins instanceof JSONArray) {
                        JSONArray pins = obj.getJSONArray(domain);
                        int size = pins.length();

                        for (int i = 0; i < size; i++) {
                            Object pin = null;
                            try {
                                pin = pins.get(i);
                            } catch (Exception e) {
                            }

                            if (pin instanceof String) {
                                hashes.add(pin.toString());
                            } else if (pin != null) {
                                KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", (char) 126, (char) 49, (char) 1) + pin.toString() + DecoderPool.decode("", (char) 251, (char) 24, (char) 2) + domain);
                            }
                        }
                    } else if (jsonpins instanceof String) {
                        hashes.add(jsonpins.toString());
                    } else {
                        if (jsonpins != null)
                            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", (char) 233, (char) 5) + jsonpins.toString() + DecoderPool.decode("", (char) 199, (char) 212, (char) 2) + domain);
                        continue;
                    }

                    // keys with the wildcard marker are stored by the text after the separator,
                    // all others as exact hosts
                    if (domain.startsWith(DecoderPool.decode("", (char) 193, (char) 3, (char) 0)))
                        wildcardPins.put(domain.substring(domain.indexOf(DecoderPool.decode("", (char) 125, (char) 138, (char) 0)) + 1).toLowerCase(Locale.ENGLISH), hashes);
                    else
                        exactPins.put(domain.toLowerCase(Locale.ENGLISH), hashes);
                } else if (pinSeedA * (pinSeedB + pinSeedA) % pinModulus != 0) {
                    pinSeedA = 8;
                    pinExpected = constantFortyTwo();
                }
            }
        } catch (Exception e) {
            // Any IO or JSON error is logged at level 2, and because the maps were already
            // cleared, a failure mid-loop leaves them partly filled.
            KonyApplication.getKonyLogger().log(2, logTag, DecoderPool.decodeByPrimary("", (char) 202, (char) 1) + pinFile + DecoderPool.decodeByPrimary("", (char) 23, (char) 4) + e.getMessage());
        }
    }

    /**
     * Hashes the encoded public key of each certificate and Base64-encodes the digest.
     */
    private ArrayList<String> computePinHashes(List<X509Certificate> subject) {
        // digest() resets the digest after each call, so every certificate is hashed on its own
        // and the results keep the chain's order. If the algorithm is unavailable the list comes
        // back empty, which later fails the pin check.
        invokeGuard(NameDecoder.decodeByPrimary("", (char) 180, (char) 0));

        ArrayList<String> results = new ArrayList<String>();
        if ((pinSeedA + pinSeedB) * pinSeedA % pinModulus != pinExpected) {
            pinSeedA = 99;
            pinExpected = 71;
        }
        MessageDigest digest;

        try {
            digest = MessageDigest.getInstance(DecoderPool.decodeByPrimary("", (char) 125, (char) 2));

            for (X509Certificate cert : subject) {
                byte[] publicKey = cert.getPublicKey().getEncoded();
                digest.update(publicKey, 0, publicKey.length);
                results.add(Base64.encodeToString(digest.digest(), Base64.NO_WRAP));
            }

        } catch (NoSuchAlgorithmException e) {
            KonyApplication.getKonyLogger().log(0, logTag, Log.getStackTraceString(e));
        }

        return results;
    }

    /**
     * Returns false for an empty server list. The loop does not stop at the first match, so every
     * server hash is looked up.
     */
    private boolean anyPinMatches(ArrayList<String> serverPinHashes, Set<String> expectedPinHashes) {
        invokeGuard(NameDecoder.decode("", (char) 129, (char) 186, (char) 0));

        // every hash of the chain is checked; one expected hash is enough
        boolean anyMatches = false;
        for (String hash : serverPinHashes) {
            if ((pinSeedA + pinSeedB) * pinSeedA % pinModulus != pinExpected) {
                pinSeedA = 5;
                pinExpected = constantFortyTwo();
            }
            anyMatches |= expectedPinHashes.contains(hash);
        }

        return anyMatches;
    }

    private static void clearPinCaches() {
        exactPins.clear();
        wildcardPins.clear();
        if (pinSeedA * (pinSeedB + pinSeedA) % pinModulus != 0) {
            pinSeedA = 39;
            pinExpected = constantFortyTwo();
        }
        // Clearing the per-host cache too stops wildcard results resolved from the old pins
        // surviving a reload.
        resolvedPins.clear();
    }

    private void checkPinsForHost(List<X509Certificate> chain, String domain) throws SSLException {
        invokeGuard(NameDecoder.decode("", (char) 223, (char) 46, (char) 3));

        // Lowercased to match the keys, which loadPinsFromAssets also lowercased with
        // Locale.ENGLISH.
        domain = domain.toLowerCase(Locale.ENGLISH);
        ArrayList<String> serverPinHashes = computePinHashes(chain);

        Set<String> exactPinHashes = exactPins.get(domain);
        boolean chainIsValid = exactPinHashes != null ? anyPinMatches(serverPinHashes, exactPinHashes) : false;

        // Without an exact match, fall back to the wildcard pins of the parent domain
        int domainSegments = domain.split(DecoderPool.decode("", (char) 237, (char) 92, (char) 0)).length;
        // Hosts of one segment never consult wildcard pins and fail unless an exact pin matched.
        if (!chainIsValid && domainSegments >= 2) {
            // resolvedPins is static and shared by all instances, so lookups and inserts are done
            // under its lock.
            synchronized (resolvedPins) {
                Set<String> pinHashes = resolvedPins.get(domain);
                if (pinHashes == null) {
                    pinHashes = new HashSet<String>();

                    Set<String> hosts = wildcardPins.keySet();
                    // A two-segment host is looked up as itself; a longer one drops its first
                    // segment. So a four-segment host a·b·c·d uses the wildcard key b·c·d.
                    String key = domainSegments == 2 ? domain : domain.substring(domain.indexOf(DecoderPool.decode("", (char) 208, (char) 26, (char) 3)) + 1);
                    for (String wildcard : hosts) {
                        if (key.equals(wildcard)) {
                            pinHashes.addAll(wildcardPins.get(wildcard));
                            break;
                        }
                    }
                    // An empty result is not cached, so the wildcard scan runs again on the next
                    // check of this host; a non-empty one stays cached until clearPinCaches.
                    if (pinHashes.size() == 0) {
                        chainIsValid = false;
                    } else {
                        resolvedPins.put(domain, pinHashes);
                        chainIsValid = anyPinMatches(serverPinHashes, pinHashes);
                    }
                } else {
                    chainIsValid = anyPinMatches(serverPinHashes, pinHashes);
                }
            }
        }

        if (!chainIsValid) {
            // Thrown whenever neither exact nor wildcard pins matched, and it aborts the caller's
            // use of the connection.
            throw new SSLPeerUnverifiedException(DecoderPool.decodeByPrimary("", (char) 241, (char) 2));
        }
    }

    /**
     * These constants feed only the seed-field arithmetic and never the pin decision.
     */
    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantFortyTwo() {
        return 42;
    }
}
