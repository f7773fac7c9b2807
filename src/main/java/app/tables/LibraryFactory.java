/*
 * Serves the script namespace "activity" with three functions, picked by their index in the
 * method-name array: reading the activity's title, setting it on the UI thread, and finishing the
 * activity. The context is fixed at construction; the no-argument constructor takes
 * KonyMain.getActContext() at that moment. The static create methods build a new library object on
 * each call, so a caller that wants one shared instance has to keep the one it got.
 */
package app.tables;

import android.app.Activity;
import android.content.Context;

import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;

/**
 * Creates the script libraries that the engines and the forwarding libraries take, and is itself
 * the library of the app's activity: its title (read and set) and finishing it.
 */
public class LibraryFactory implements Library {
	/**
	 * Each name's position is the index execute receives: 0 getTitle, 1 setTitle, 2 finish;
	 * reordering the array changes what each script function does.
	 */
	private static final String[] methods = {"getTitle", "setTitle", "finish"};
	private final Context context;

	public LibraryFactory() {
		// The activity context is read once here, so this object keeps using that context even
		// after a different activity becomes current.
		this(KonyMain.getActContext());
	}

	public LibraryFactory(Context context) {
		this.context = context;
	}

	@Override
	public Object[] execute(int index, Object[] args) {
		// With a context that is not an Activity, including null, every function does nothing and
		// returns null.
		if (!(context instanceof Activity)) {
			return null;
		}
		final Activity activity = (Activity) context;
		switch (index) {
		case 0:
			// String.valueOf turns a null title into the text "null" instead of failing.
			return new Object[] {String.valueOf(activity.getTitle())};
		case 1:
			// A missing first argument sets an empty title; any other value is set as its
			// String.valueOf text, e.g. the number 3.0 becomes "3.0".
			final String title = args != null && args.length > 0 ? String.valueOf(args[0]) : "";
			// The title change is posted to the UI thread, so execute returns null before the
			// title has actually changed.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.setTitle(title);
				}
			});
			return null;
		case 2:
			activity.finish();
			return null;
		// Any index past 2 is ignored and returns null.
		default:
			return null;
		}
	}

	@Override
	public String[] getMethods() {
		return methods;
	}

	@Override
	public String getNameSpace() {
		return "activity";
	}

	// The libraries the Java script VM is given (LuaBootstrap.isReady) beside those it creates itself.
	public static Library createLibrary6() { return new TableLibrary(); }
	public static Library createLibrary7() { return new TableLibrary2(); }
	public static Library createLibrary8() { return new TableBindLibrary(); }
	public static Library createLibrary12() { return new TableBindLibrary2(); }
	public static Library createLibrary13() { return new TableCheckLibrary(); }
	public static Library createLibrary14() { return new TableForEachLibrary(); }
	public static Library createLibrary15() { return new PairedTableLibrary(); }
	public static Library createLibrary16() { return new StringListLibrary(); }
	public static Library createLibrary17() { return new CallbackLibrary2(); }
	public static Library createLibrary18() { return new CallbackLibrary3(); }
	public static Library createLibrary19() { return new ActionLibrary(); }
	public static Library createLibrary20() { return new LoggingLibrary(); }
	public static Library createLibrary21() { return new LoggingLibrary2(); }
	public static Library createLibrary22() { return new ScriptLibrary(); }
	public static Library createLibrary39() { return new WorkerLibrary(); }

	// The libraries that forwarding libraries hand their calls to.
	public static Library create() { return new TextLibrary(); }
	/**
	 * Like every create method here, each call returns a fresh instance; nothing is cached.
	 */
	public static Library createPrimary() { return new UiLibrary(); }
	public static Library createSecondary() { return new UiLibrary2(); }
	public static Library createDelegate() { return new AnimationLibrary(); }
	public static Library createLibrary() { return new SlotLibrary(); }
	public static Library createRoute() { return new BoundsLibrary(); }
	public static Library createAppLayoutLibrary() { return new IndexedListLibrary(); }
	public static Library createConfig() { return new VersionGatedLibrary(); }
	public static Library createStorage() { return new StorageLibrary(); }
	public static Library createNetwork() { return new HttpBridgeLibrary(); }
	public static Library createAsset() { return new FileLibrary(); }
	public static Library createAsset2() { return new ImageLibrary(); }
}
