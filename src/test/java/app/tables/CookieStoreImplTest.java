/*
 * Checks URL and path matching in CookieStoreImpl, a java.net CookieStore. Cookies added under
 * different URLs are each listed once, a cookie is removed by the URL it was added for, a URL with
 * no path matches root cookies, and a cookie stored for a URL with no path is returned for paths
 * under it.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpCookie;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CookieStoreImplTest {

	/**
	 * All helper cookies share the domain a.com; only name and path differ.
	 */
	private static HttpCookie cookie(String name, String path) {
		HttpCookie c = new HttpCookie(name, "v");
		c.setDomain("a.com");
		c.setPath(path);
		return c;
	}

	@Test
	public void getCookiesListsEachCookieOnce() throws Exception {
		CookieStoreImpl store = new CookieStoreImpl();
		store.add(new URI("http://a.com/"), cookie("top", "/"));
		store.add(new URI("http://a.com/x"), cookie("sub", "/x"));
		// Two adds give two cookies, though the root cookie's "/" path also covers "/x".
		assertEquals(2, store.getCookies().size());
	}

	@Test
	public void aCookieIsRemovedWithTheUrlItWasAddedFor() throws Exception {
		CookieStoreImpl store = new CookieStoreImpl();
		store.add(new URI("http://www.a.com/x/page"), cookie("sub", "/x"));
		assertTrue(store.remove(new URI("http://www.a.com/x/page"), cookie("sub", "/x")));
		assertEquals(0, store.getCookies().size());
	}

	@Test
	public void getForAUrlWithoutPathFindsTheRootCookies() throws Exception {
		CookieStoreImpl store = new CookieStoreImpl();
		store.add(new URI("http://a.com/"), cookie("top", "/"));
		assertEquals(1, store.get(new URI("http://a.com")).size());
	}

	@Test
	public void aCookieStoredForAUrlWithoutPathIsSentToItsPaths() throws Exception {
		CookieStoreImpl store = new CookieStoreImpl();
		// This cookie has no domain or path of its own, so only the URL it was added for places
		// it.
		store.add(new URI("http://a.com"), new HttpCookie("top", "v"));
		assertEquals(1, store.get(new URI("http://a.com/x")).size());
	}
}
