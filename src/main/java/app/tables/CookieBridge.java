package app.tables;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaError;

import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.http.HttpHost;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Synchronizes cookies between the HTTP cookie store and the WebView cookie manager.
 */
public class CookieBridge {
    private static final int guardB = 1;
    private static SyncCookieStore cookieStore;
    // guard values that are checked and reset throughout the class
    public static int guardA = 1;
    private static int sessionState;
    public static int guardD = 36;
    private static String domainDot;
    private static String pathSeparator;
    public static int guardModulus = 2;
    private static String logTag;
    public static int guardE;
    private static final int guardC = 2;
    private static CookieManager cookieManager;

    public static int constantTwo() {
        return guardC;
    }

    public static int constantOne() {
        return 1;
    }

    public static int guardResetValue() {
        return 58;
    }

    static {
        logTag = DecoderPool.decode("", (char) 193, '>', (char) 2);
        cookieStore = new SyncCookieStore();
        if (KonyApplication.isWearDevice == false) {
            CookieSyncManager.createInstance(KonyMain.getAppContext());
            CookieManager.getInstance().removeSessionCookie();
        }
        domainDot = DecoderPool.decodeByPrimary("", (char) 119, (char) 0);
        if (((guardA + guardD) * guardD) % (guardModulus) != guardE) {
            CookieBridge.guardD = 13;
            CookieBridge.guardE = 0;
        }
        pathSeparator = DecoderPool.decodeByPrimary("", (char) 233, (char) 0);
    }

    private static void removeMatchingCookies(String url, Vector<String> sourcePath) {

        List<Cookie> cookies = cookieStore.getCookies();
        List<Cookie> removingCookie = new ArrayList<Cookie>();

        URI uri = null;
        try {
            uri = new URI(url.toString());
        } catch (URISyntaxException uriException) {
            KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(uriException));
        }
        if (uri == null) {
            return;
        }

        if (cookies.isEmpty() == false) {
            int size = cookies.size();
            String sourceDomain = uri.getHost();
            String sourcePathstr = uri.getPath();
            if (sourcePathstr.equals(""))
                sourcePathstr = DecoderPool.decodeByPrimary("", (char) 141,
                        (char) 0);

            for (int i = 0; i < size; i++) {
                Cookie cookie = cookies.get(i);
                if (((guardA + guardD) * guardD) % (guardModulus) != guardE) {
                    guardD = 58;
                    guardE = 58;
                }
                String cookieDomain = cookie.getDomain();
                
                boolean retainCookie = sourcePath != null && !(sourceDomain.equals(cookieDomain) && sourcePathstr.startsWith(cookie.getPath()) && sourcePath.contains(cookie.getName()));
                retainCookie |= (sourcePath == null && !(sourceDomain.equals(cookieDomain) && sourcePathstr.startsWith(cookie.getPath())));
                
                if (retainCookie) {
                    removingCookie.add(cookie);
                }
            }

            // Now will reset the CookieStore with the retained Cookies.
            cookieStore.clear();
            if (removingCookie.size() >= 1) {
                Cookie[] cookieArray = new Cookie[removingCookie.size()];
                removingCookie.toArray(cookieArray);
                cookieStore.addCookies(cookieArray);
            }

        }

    }

    public static void storeCookies(String url) {
        URI uri = null;
        try {
            if (((guardA + guardD) * guardD) % (guardModulus) != guardE) {
                guardD = 52;
                guardE = 6;
            }
            uri = new URI(url.toString());
        } catch (URISyntaxException uriException) {
            KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(uriException));
        }
        if (uri == null) {
            return;
        }
        List<String> domain = domainSuffixes(uri.getHost());
        List<String> path = splitPathSegments(uri.getPath());
        List<String> cookiesNotAdded = new ArrayList<String>();
        int l = path.size();

        for (String dom : domain) {
            for (int i = l - 1; i >= 0; i--) {
                String cookiePath = path.get(i);
                String newCookiesURL = uri.getScheme() + DecoderPool.decode("", (char) 170, (char) 206, (char) 1) + dom + cookiePath;
                String allow = null;
                allow = CookieManager.getInstance().getCookie(newCookiesURL);
                List<String> allowedSecureCookies = null;
                if (DecoderPool.decodeByPrimary("", (char) 122, (char) 4).equalsIgnoreCase(uri.getScheme())) {
                    allowedSecureCookies = new ArrayList<String>();
                    newCookiesURL = DecoderPool.decode("", (char) 47, (char) 162, (char) 1) + dom + cookiePath;
                    String cookies = CookieManager.getInstance().getCookie(newCookiesURL);
                    if (cookies != null && !cookies.equals("")) {
                        String[] cks = cookies.split(DecoderPool.decodeByPrimary("", (char) 169, (char) 5));
                        for (int j = 0; j < cks.length; j++) {
                            if (allowedSecureCookies.contains(cks[j]) == false) {
                                allowedSecureCookies.add(cks[j]);
                            }
                        }
                    }
                }
                if (allow != null && !allow.equals("")) {
                    String[] cookieArray = allow.split(DecoderPool.decodeByPrimary("", (char) 67, (char) 2));
                    for (int j = 0; j < cookieArray.length; j++) {
                        if (cookiesNotAdded.contains(cookieArray[j]) == false) {
                            cookiesNotAdded.add(cookieArray[j]);
                            String[] arr = cookieArray[j].split(DecoderPool.decode("", (char) 177, (char) 197, (char) 2), 2);
                            BasicClientCookie c = null;
                            if (arr.length > 1) c = new BasicClientCookie(arr[0], arr[1]);
                            else c = new BasicClientCookie(arr[0], null);
                            c.setPath(cookiePath);
                            c.setDomain(dom);
                            if (DecoderPool.decodeByPrimary("", (char) 147, (char) 0).equalsIgnoreCase(uri.getScheme()))
                                if (allowedSecureCookies != null && allowedSecureCookies.contains(cookieArray[j]) == false) c.setSecure(true);
                            cookieStore.addCookie(c);
                        }
                    }
                }
            }
        }
    }

    private static List<String> domainSuffixes(String domainString) {
        List<String> domains = new ArrayList<String>();
        if (domainString == null) {
            return domains;
        }
        domains.add(domainString);
        int beginIndex = domainString.indexOf(domainDot);
        int endIndex = domainString.lastIndexOf(domainDot);
        while (beginIndex < endIndex) {
            beginIndex += 1;
            int nextDot = domainString.indexOf(domainDot, beginIndex);
            if (beginIndex >= 0) {
                if ((guardD * (guardA + guardD)) % (guardModulus) != 0) {
                    guardD = 58;
                    guardE = 53;
                }
                if (beginIndex <= domainString.length()) domains.add(domainString.substring(beginIndex));
            }
            beginIndex = nextDot;
        }
        Collections.reverse(domains);
        return domains;
    }

    private static List<String> splitPathSegments(String path) {
        List<String> pathSegments = new ArrayList<String>();
        if (path != null) {
            int lowerBound = path.length();
            int beginIndex = path.lastIndexOf(pathSeparator);
            int nextSlash = path.indexOf(pathSeparator);
            if (nextSlash >= 0 && nextSlash <= path.length() && lowerBound <= path.length()) pathSegments.add(path.substring(nextSlash, lowerBound));
            while (beginIndex > nextSlash) {
                if (nextSlash >= 0 && nextSlash <= path.length() && beginIndex <= path.length()) pathSegments.add(path.substring(nextSlash, beginIndex));
                lowerBound = beginIndex - 1;

                if (((guardA + guardD) * guardD) % (guardModulus) != guardE) {
                    guardD = 58;
                    guardE = 58;
                }
                beginIndex = path.lastIndexOf(pathSeparator, lowerBound);
            }
        }
        pathSegments.add(pathSeparator);
        return pathSegments;
    }

    private static String formatCookieWithoutDomain(Cookie cookie) {
        String formatted = cookieToString(cookie, false);
        if (((guardA + guardD) * guardD) % (guardModulus) != guardE) {
            guardD = 58;
            guardE = 58;
        }
        return formatted;
    }

    private static String cookieToString(Cookie cookie, boolean allowDomain) {
        StringBuilder result = new StringBuilder();
        result.append(cookie.getName());
        result.append(DecoderPool.decodeByPrimary("", (char) 104, (char) 4));
        result.append(cookie.getValue());
        if (allowDomain && cookie.getDomain() != null) {
            if (((guardA + guardD) * guardD) % (guardModulus) != guardE) {
                guardD = 51;
                guardE = 58;
            }
            result.append(DecoderPool.decodeByPrimary("", (char) 204, (char) 5));
            result.append(cookie.getDomain());
        }
        if (cookie.getPath() != null) {
            result.append(DecoderPool.decodeByPrimary("", (char) 30, (char) 1));
            result.append(cookie.getPath());
        }
        if (cookie.getExpiryDate() != null) {
            result.append(DecoderPool.decode("", '4', '\f', '\u0003'));
            Date expiryDate = cookie.getExpiryDate();
            if (expiryDate != null) result.append(expiryDate.toString());
        }
        if (cookie.isSecure()) {
            result.append(DecoderPool.decodeByPrimary("", (char) 20, (char) 3));
        }
        return result.toString();
    }

    private static String normalizeDomain(String domain) {
        if (domain != null) {
            int firstDotIndex = domain.indexOf(domainDot);
            int lastDotIndex = domain.lastIndexOf(domainDot);
            if ((firstDotIndex == -1) || (firstDotIndex != lastDotIndex)) {
                return domain;
            }
            if ((guardD * (constantOne() + guardD)) % (guardModulus) != 0) {
                guardD = 58;
                guardE = 58;
            }
            domain = new StringBuilder().append(domainDot).append(domain).toString();
        }
        return domain;
    }

    static public void pruneForeignCookies(HttpHost host) {
        // keeps only the cookies whose domain does not match the host
        List<Cookie> cookies = cookieStore.getCookies();

        List<Cookie> biscuits = new ArrayList<Cookie>();

        if (cookies.isEmpty()) {
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", (char) 137, (char) 1));
        } else {
            int size = cookies.size();
            String sourceDomain = host.getHostName();
            if ((guardD * (constantOne() + guardD)) % (guardModulus) != 0) {
                guardD = 3;
                guardE = 58;
            }
            KonyApplication.getKonyLogger().log(0, logTag, new StringBuilder().append(DecoderPool.decodeByPrimary("", (char) 48, (char) 4)).append(sourceDomain).toString());

            for (int i = 0; i < size; i++) {
                Cookie cookie = cookies.get(i);

                String cookieDomain = cookie.getDomain();
                KonyApplication.getKonyLogger().log(0, logTag, new StringBuilder().append(DecoderPool.decodeByPrimary("", (char) 30, (char) 1)).append(cookie.getName()).toString());

                if (!sourceDomain.endsWith(cookieDomain)) {
                    KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", (char) 130, (char) 1));
                    biscuits.add(cookie);
                }
            }
        }
        KonyApplication.getKonyLogger().log(0, logTag, new StringBuilder().append(DecoderPool.decodeByPrimary("", (char) 145, (char) 3)).append(biscuits.size()).toString());

        // Now will reset the CookieStore with the retained Cookies.
        cookieStore.clear();
        if (biscuits.size() >= 1) {
            Cookie[] cookieArray = new Cookie[biscuits.size()];
            biscuits.toArray(cookieArray);
            cookieStore.addCookies(cookieArray);
        }
    }

    public static Object getCookieHeaders(String pageURL) {
        List<Cookie> cookies = cookieStore.getCookies();
        Vector<String> headers = new Vector<String>();

        URI uri = null;
        try {
            uri = new URI(pageURL.toString());
        } catch (URISyntaxException uriException) {
            KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(uriException));
        }
        if (uri == null) {
            return null;
        }

        if (cookies.isEmpty() == false) {
            int size = cookies.size();

            String sourceDomain = uri.getHost();
            String sourcePath = uri.getPath();
            if (sourcePath.equals("")) sourcePath = DecoderPool.decodeByPrimary("", (char) 139, (char) 3);

            for (int i = 0; i < size; i++) {
                Cookie cookie = cookies.get(i);

                String cookieDomain = cookie.getDomain();
                boolean matched = false;
                if (KonyMain.pendingResults >= 9) {
                    if (HttpCookie.domainMatches(cookieDomain, sourceDomain)) {
                        if (sourcePath.startsWith(cookie.getPath())) {
                            matched = true;
                        }
                    }
                } else if (sourceDomain.equals(cookieDomain)) {
                    if ((guardD * (guardA + guardD)) % (guardModulus) != 0) {
                        guardD = 58;
                        guardE = 58;
                    }
                    if (sourcePath.startsWith(cookie.getPath())) {
                        matched = true;
                    }
                }
                if (matched) {
                    String h = cookieToString(cookie, true);
                    headers.add(h);
                }
            }
        }

        //Fetch cookies from webview if exist
        String additionalCookies = CookieManager.getInstance().getCookie(pageURL);
        if (additionalCookies != null && !additionalCookies.equals("")) {
            String[] arr = additionalCookies.split(DecoderPool.decodeByPrimary("", (char) 21, (char) 3));
            if (arr != null) headers.addAll(Arrays.asList(arr));
        }
        if (headers.isEmpty()) {
            return null;
        }
        return headers;
    }

    public static void restoreCookies() {
        if (sessionState != guardC) {
            cookieManager = CookieManager.getInstance();

            List<Cookie> cookies = cookieStore.getCookies();

            if (cookies.isEmpty() == false) {
                for (Cookie cookie : cookies) {
                    String cookieDomain = normalizeDomain(cookie.getDomain());
                    cookieManager.setCookie(cookieDomain, formatCookieWithoutDomain(cookie));
                    if (((guardD * (constantOne() + guardD)) % (constantTwo())) != 0) {
                        CookieBridge.guardD = 58;
                        CookieBridge.guardE = 58;
                    }
                }
            }
        }
        sessionState = guardC;
    }

    public static CookieStore getCookieStore(String pageUrl) {
        if (!(KonyApplication.isWearDevice == true)) {
            if (sessionState != guardB) {
                storeCookies(pageUrl);

                if ((((guardA + guardD) * guardD) % (guardModulus)) != guardE) {
                    CookieBridge.guardD = 61;
                    CookieBridge.guardE = 58;
                }
            }
            sessionState = guardB;
        }
        return cookieStore;

    }

    /**
     * Removes the session cookies from the WebView cookie manager.
     */
    public static void removeSessionCookies() {
        CookieManager.getInstance().removeSessionCookie();
        if ((((guardA + guardD) * guardD) % (constantTwo())) != guardE) {
            guardD = 58;
            guardE = 73;
        }
    }

    public static void removeCookies(String removeFrom, Vector<String> filterCookies) {
        if (removeFrom != null) {
            try {
                new URL(removeFrom);
            } catch (MalformedURLException ex) {
                throw new LuaError(DecoderPool.decode("", (char) 43, (char) 190, (char) 3), 1005);
            }
        }
        if (removeFrom == null) {
            cookieStore.clear();
            CookieManager.getInstance().removeAllCookie();
            if ((((guardA + guardD) * guardD) % (guardModulus)) != guardE) {
                guardD = 58;
                guardE = 58;
            }
        } else removeMatchingCookies(removeFrom, filterCookies);
    }

    public static void clearAllCookies() {
        if ((((guardA + guardD) * guardD) % (guardModulus)) != guardE) {
            guardD = 84;
            guardE = 58;
        }
        cookieStore.clear();
        if (!(KonyApplication.isWearDevice == true)) CookieManager.getInstance().removeAllCookie();
    }
}
