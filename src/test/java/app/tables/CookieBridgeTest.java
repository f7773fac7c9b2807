/*
 * Checks CookieBridge's three removal paths: removing named cookies from the Apache cookie store
 * it returns for a URL, clearing WebView session cookies, and pruning the cookies of a host. setUp
 * clears the store before each test so cookies added by one test do not carry into the next.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.webkit.CookieManager;

import com.solvavo.android.KonyApplication;

import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import org.apache.http.HttpHost;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CookieBridgeTest {
	private CookieStore store;

	@Before
	public void setUp() {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(org.robolectric.RuntimeEnvironment.getApplication());
		store = CookieBridge.getCookieStore("http://a.com/");
		// Clearing here gives each test an empty store to start from.
		store.clear();
	}

	private void add(String name, String domain) {
		// The value is the same for every cookie; the tests compare names only.
		BasicClientCookie c = new BasicClientCookie(name, "v");
		c.setDomain(domain);
		c.setPath("/");
		store.addCookie(c);
	}

	private String names() {
		StringBuilder b = new StringBuilder();
		for (Cookie c : store.getCookies()) {
			b.append(c.getName()).append(' ');
		}
		// Names joined by spaces; trim drops the last space, so an empty store gives "".
		return b.toString().trim();
	}

	@Test
	public void removeCookiesByNameKeepsTheOthers() {
		add("x", "a.com");
		add("y", "a.com");
		add("z", "b.com");
		// Only "x" is named, so "y" on a.com and "z" on b.com both stay.
		CookieBridge.removeCookies("http://a.com/", new Vector<String>(Arrays.asList("x")));
		assertEquals("y z", names());
	}

	@Test
	public void removeSessionCookiesBeforeAnyRestore() {
		CookieManager.getInstance().setCookie("http://a.com/", "s=1");
		CookieBridge.removeSessionCookies();
		// After removeSessionCookies the WebView cookie manager holds nothing for the URL.
		assertNull(CookieManager.getInstance().getCookie("http://a.com/"));
	}

	@Test
	public void pruneForeignCookiesDropsEveryCookieOfTheHost() {
		add("x", "a.com");
		// The a.com cookie goes when a.com is the host given, leaving the store empty.
		CookieBridge.pruneForeignCookies(new HttpHost("a.com"));
		assertEquals("", names());
	}
}
