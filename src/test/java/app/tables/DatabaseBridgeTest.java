/*
 * Exercises DatabaseBridge against a real SQLite file under Robolectric. Statements run through
 * executeStatement with a Lua table of bound parameters, and rows are read back with rawQuery. A
 * DbSession runs a script transaction that either commits or rolls back. Before each test the
 * static application properties, the context and DatabaseBridge.basePath are reset, because these
 * carry over between tests. The helpers args, run and count wrap the bridge's calling shape, so
 * each test reads as a series of SQL steps.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvavo.android.KonyApplication;
import com.solvavo.api.db.IKonySQLCursor;
import com.solvavo.api.db.IKonySQLDatabase;
import com.solvavo.api.db.IKonySQLException;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the database.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseBridgeTest {
	@Before
	public void context() {
		KonyApplication.setProperties(new Properties());
		KonyApplication.setAppContext(RuntimeEnvironment.getApplication());
		// Resets the static basePath so a value left by an earlier test does not carry over into
		// this one.
		DatabaseBridge.basePath = null;
	}

	/**
	 * Builds the Lua argument table in call order, so args("apple", 1.5) fills the first ? with
	 * "apple" and the second with 1.5.
	 */
	private static LuaTable args(Object... values) {
		LuaTable t = new LuaTable();
		for (Object v : values) {
			t.add(v);
		}
		return t;
	}

	/**
	 * Copies the script call shape: an argument array of a leading 1.0, the SQL text and the
	 * parameter table (null when there are none), plus a statement compiled from the same SQL on
	 * the same connection.
	 */
	private static Object run(DatabaseBridge bridge, IKonySQLDatabase db, String sql, LuaTable args) {
		return bridge.executeStatement(db, new Object[] { 1.0, sql, args }, db.compileStatement(sql));
	}

	@Test
	public void statementsWithParameters() {
		DatabaseBridge bridge = new DatabaseBridge(new Object[] { "t7.db" });
		IKonySQLDatabase db = DatabaseBridge.getConnection(bridge, false);
		run(bridge, db, "CREATE TABLE item (id INTEGER PRIMARY KEY, name TEXT, price REAL)", null);
		run(bridge, db, "INSERT INTO item (name, price) VALUES (?, ?)", args("apple", 1.5));
		run(bridge, db, "INSERT INTO item (name, price) VALUES (?, ?)", args("pear", 2.0));
		run(bridge, db, "INSERT INTO item (name, price) VALUES (?, ?)", args("plum", 0.5));
		// The bound "1" is compared with REAL prices, so of 1.5, 2.0 and 0.5 only apple and pear
		// match, in insert order by id.
		IKonySQLCursor c = db.rawQuery("SELECT name, price FROM item WHERE price > ? ORDER BY id", new String[] { "1" });
		assertEquals(2, c.getCount());
		assertTrue(c.moveToNext());
		assertEquals("apple", c.getString(0));
		assertTrue(c.moveToNext());
		assertEquals("pear", c.getString(0));
		c.close();
		try {
			// A misspelt statement must come out as IKonySQLException carrying SQLite's syntax
			// error text.
			run(bridge, db, "SELEC name FRM item", null);
			fail();
		} catch (IKonySQLException e) {
			assertTrue(e.getMessage().contains("syntax error"));
		}
		// Rows do not come back through executeStatement: the insert prefix (DatabaseBridge.java:262) is a
		// hidden string, so every statement, a SELECT too, runs as an insert.
		try {
			run(bridge, db, "SELECT name FROM item", null);
			fail();
		} catch (IKonySQLException e) {
			assertTrue(e.getMessage().contains("rawQuery methods only"));
		}
		db.close();
	}

	/** A script callback: records each call's arguments and runs the given step. */
	private static class Callback extends Function {
		/**
		 * Each execute call appends its argument array here, so a test can count how often each
		 * callback ran.
		 */
		final List<Object[]> calls = new ArrayList<Object[]>();
		/**
		 * Optional work run inside the callback; the transaction test uses it to queue statements
		 * while the session is calling back.
		 */
		Runnable step;

		@Override
		public Object[] execute(Object[] args) {
			calls.add(args);
			if (step != null) {
				step.run();
			}
			return null;
		}
	}

	/**
	 * Opens its own connection with the flag set to true, reads count(*) and then closes both the
	 * cursor and the connection.
	 */
	private static int count(DatabaseBridge bridge) {
		IKonySQLDatabase db = DatabaseBridge.getConnection(bridge, true);
		IKonySQLCursor c = db.rawQuery("SELECT count(*) FROM item", null);
		c.moveToNext();
		// getLong yields a Double here, hence the cast before narrowing to int.
		int n = ((Double) c.getLong(0)).intValue();
		c.close();
		db.close();
		return n;
	}

	@Test
	public void aKeyThatNoEncryptedDatabaseCanTakeIsAnError() {
		// The fifth constructor argument supplies a key, and the test expects connecting with it
		// to throw IKonySQLException.
		DatabaseBridge bridge = new DatabaseBridge(new Object[] { "t7key.db", null, null, null, "secret" });
		try {
			DatabaseBridge.getConnection(bridge, false);
			fail();
		} catch (IKonySQLException e) {
			// nothing was stored unencrypted
		}
	}

	@Test
	public void transactionCommitsOrRollsBack() {
		final DatabaseBridge bridge = new DatabaseBridge(new Object[] { "t7tx.db" });
		// the session runs its callbacks on the calling thread
		bridge.cacheColumnTypes = true;
		Callback tx = new Callback(), error = new Callback(), success = new Callback();
		// DbSession is an inner class, so it is created through bridge.new and given the
		// transaction, error and success callbacks.
		final DatabaseBridge.DbSession session = bridge.new DbSession(bridge, tx, error, success, false);
		tx.step = new Runnable() {
			public void run() {
				session.queueOperation(new Object[] { 1.0, "CREATE TABLE item (name TEXT)" });
				for (String name : new String[] { "a", "b", "c" }) {
					session.queueOperation(new Object[] { 1.0, "INSERT INTO item VALUES (?)", args(name) });
				}
			}
		};
		// closeSession drives the whole transaction: tx runs once and its step queues the CREATE
		// and three INSERTs, then success runs once and error never, leaving 3 rows.
		session.closeSession();
		assertEquals(1, tx.calls.size());
		assertEquals(1, success.calls.size());
		assertEquals(0, error.calls.size());
		assertEquals(3, count(bridge));

		Callback tx2 = new Callback(), error2 = new Callback(), success2 = new Callback();
		final DatabaseBridge.DbSession failing = bridge.new DbSession(bridge, tx2, error2, success2, false);
		tx2.step = new Runnable() {
			public void run() {
				failing.queueOperation(new Object[] { 1.0, "INSERT INTO item VALUES (?)", args("d") });
				// This insert targets a table that does not exist, so the session rolls back:
				// error runs once, success never, and the earlier "d" row is dropped, so the count
				// stays 3.
				failing.queueOperation(new Object[] { 1.0, "INSERT INTO nowhere VALUES (1)" });
			}
		};
		failing.closeSession();
		assertEquals(0, success2.calls.size());
		assertEquals(1, error2.calls.size());
		assertEquals(3, count(bridge));
		try {
			failing.queueOperation(new Object[] { 1.0, "INSERT INTO item VALUES ('e')" });
			fail();
		} catch (IKonySQLException e) {
			// a finished session takes no more statements
		}
	}
}
