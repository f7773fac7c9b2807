package app.tables;

import static org.junit.Assert.assertEquals;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the key chain.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyChainManagerTest {

	// Robolectric has no AndroidKeyStore provider: KeyStore.getInstance (KeyChainManager.java:108) throws
	// KeyStoreException, so a save answers -26275 and keeps nothing; get and remove then find no entry.
	@Test
	public void keystoreMissingUnderRobolectric() {
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		assertEquals(KeyChainManager.CIPHER_FAILED, KeyChainManager.storeEncrypted("token", "s3cret"));
		LuaTable entry = (LuaTable) KeyChainManager.getEntryTable("token");
		assertEquals((double) KeyChainManager.ITEM_NOT_FOUND, entry.getTable("status"));
		assertEquals(KeyChainManager.ITEM_NOT_FOUND, KeyChainManager.removeEntry("token"));
	}
}
