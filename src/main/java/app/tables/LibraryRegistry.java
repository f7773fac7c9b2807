/*
 * Builds the engine's library array the first time it is asked for and returns that same array on
 * every later call. Most entries are constructed directly, several with the application context;
 * the rest come from LibraryFactory's create methods, and the LibraryFactory entry itself holds
 * the activity context read when the array is built. Because the array is kept, a context captured
 * on the first call stays in use for the life of the process.
 */
package app.tables;

import com.solvavo.android.KonyMain;
import com.solvavo.api.TableLib;
import com.solvavo.libintf.Library;

/**
 * The script libraries the app hands the JavaScript engine (KonyJavaScriptVM.init -> initVM):
 * every library of the app, created as LuaBootstrap.isReady() creates them for the Java script VM.
 * They are created once; later calls (disposeContext on restart) get the same libraries.
 */
public final class LibraryRegistry {

    /**
     * Null until the first getLibraries call; no shown code sets it back, so the array is built at
     * most once.
     */
    private static Library[] libraries;

    private LibraryRegistry() {
    }

    /**
     * Synchronized so that two threads asking at the same time cannot each build their own array
     * and hand out different library objects.
     */
    public static synchronized Library[] getLibraries() {
        if (libraries == null) {
            // Every context is read here, on the first call only; the array's order is the order
            // the libraries are handed to the engine.
            libraries = new Library[] {
                    new ContextLibrary(KonyMain.getAppContext()),
                    new TableLib(),
                    new StringLibrary(),
                    new BuildInfo(),
                    new MathLibrary(),
                    new LibraryFactory(KonyMain.getActContext()),
                    LibraryFactory.createLibrary6(),
                    LibraryFactory.createLibrary7(),
                    LibraryFactory.createLibrary8(),
                    new AudioLibrary(KonyMain.getAppContext()),
                    new StorageLib(KonyMain.getAppContext()),
                    new NetworkLibrary(KonyMain.getAppContext()),
                    LibraryFactory.createLibrary12(),
                    LibraryFactory.createLibrary13(),
                    LibraryFactory.createLibrary14(),
                    LibraryFactory.createLibrary15(),
                    LibraryFactory.createLibrary16(),
                    LibraryFactory.createLibrary17(),
                    LibraryFactory.createLibrary18(),
                    LibraryFactory.createLibrary19(),
                    LibraryFactory.createLibrary20(),
                    LibraryFactory.createLibrary21(),
                    LibraryFactory.createLibrary22(),
                    new ConstantsLibrary(),
                    new CacheLibrary(),
                    new LocaleLibrary(KonyMain.getAppContext()),
                    new TimerLibrary(),
                    new ContactsLibrary(KonyMain.getAppContext()),
                    new CipherLibrary(KonyMain.getAppContext()),
                    new MediaCacheLibrary(KonyMain.getAppContext()),
                    new BlockingLibrary(),
                    new ErrorCodeLibrary(),
                    new DelegateLibrary(),
                    new SqliteStore(),
                    new PhoneLib(),
                    new SensorLib(),
                    new LocationLib(),
                    new ContactLib(),
                    new LuaBridge2(),
                    LibraryFactory.createLibrary39()
            };
        }
        // The stored array itself is returned, not a copy, so a caller that writes into it changes
        // what every later caller receives.
        return libraries;
    }
}
