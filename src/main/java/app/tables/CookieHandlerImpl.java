package app.tables;

import com.solvavo.vm.LuaError;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The cookie handler of the HttpURLConnection stack: a CookieManager over the app's one
 * CookieStoreImpl, made the process's cookie handler before a request so the connection stores
 * and sends cookies through it; the network API reads, removes and clears them here.
 */
public class CookieHandlerImpl extends CookieManager {

    private static final CookieStoreImpl cookieStore = new CookieStoreImpl();
    private static boolean webViewCookiesTaken = false;

    public CookieHandlerImpl(CookieStore store, CookiePolicy policy) {
        super(store, policy);
    }

    /** The app's cookie store; the web view's cookies for the URL are taken into it on first use. */
    public static synchronized CookieStore getCookieStore(String url) {
        if (!webViewCookiesTaken) {
            try {
                storeCookies(new URI(url));
            } catch (URISyntaxException e) {
                return cookieStore;
            }
            webViewCookiesTaken = true;
        }
        return cookieStore;
    }

    /** Takes the cookies the web view holds for the URI into the store before a request to it. */
    public static void storeCookies(URI uri) {
        String cookies = android.webkit.CookieManager.getInstance().getCookie(uri.toString());
        if (cookies == null || cookies.length() == 0) {
            return;
        }
        for (String pair : cookies.split(";")) {
            String[] nameValue = pair.trim().split("=", 2);
            if (nameValue[0].length() == 0) {
                continue;
            }
            HttpCookie cookie = new HttpCookie(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            cookie.setDomain(uri.getHost());
            cookie.setPath("/");
            cookieStore.add(uri, cookie);
        }
    }

    /** The cookies sent to the URL as name=value texts, or null when there are none. */
    public static Object getCookieHeaders(String url) {
        List<HttpCookie> cookies;
        try {
            cookies = cookieStore.get(new URI(url));
        } catch (URISyntaxException e) {
            return null;
        }
        if (cookies.isEmpty()) {
            return null;
        }
        Vector<String> headers = new Vector<String>();
        for (HttpCookie cookie : cookies) {
            headers.add(cookie.getName() + "=" + cookie.getValue());
        }
        return headers;
    }

    /** Removes the cookies that last only for the session (those without an expiry). */
    public static void removeSessionCookies() {
        for (URI uri : cookieStore.getURIs()) {
            for (HttpCookie cookie : new ArrayList<HttpCookie>(cookieStore.get(uri))) {
                if (cookie.getMaxAge() == -1) {
                    cookieStore.remove(uri, cookie);
                }
            }
        }
    }

    /**
     * Removes the cookies sent to the URL (only those named, when names are given); with no URL,
     * every cookie.
     */
    public static void removeCookies(String url, Vector<String> names) {
        if (url == null) {
            clearAllCookies();
            return;
        }
        URI uri;
        try {
            uri = new URL(url).toURI();
        } catch (MalformedURLException | URISyntaxException e) {
            throw new LuaError(e.getMessage(), 1005);
        }
        for (HttpCookie cookie : new ArrayList<HttpCookie>(cookieStore.get(uri))) {
            if (names == null || names.contains(cookie.getName())) {
                for (URI stored : cookieStore.getURIs()) {
                    cookieStore.remove(stored, cookie);
                }
            }
        }
    }

    public static void clearAllCookies() {
        cookieStore.removeAll();
    }
}
