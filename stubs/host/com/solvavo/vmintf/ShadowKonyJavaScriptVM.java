package com.solvavo.vmintf;

import com.solvavo.libintf.Library;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the host's native JavaScript engine (a Robolectric shadow of KonyJavaScriptVM's
 * native methods; the engine itself is not rebuilt). It keeps the Library[] the app hands it
 * (KonyJavaScriptVM.init -> initVM(new Object[]{libraries, bundleMode, debugAgent})) and lets a
 * caller call a library function by library and function index with script values, as the
 * engine would, returning what the library returned. Tests use @Config(shadows = ShadowKonyJavaScriptVM.class).
 */
@Implements(KonyJavaScriptVM.class)
public class ShadowKonyJavaScriptVM {

    private static Library[] libraries;

    @Implementation
    protected void initVM(Object[] params) {
        libraries = (Library[]) params[0];
    }

    @Implementation
    protected void exitVM() {
        libraries = null;
    }

    /** The libraries the app handed the engine, or null before initVM. */
    public static Library[] getLibraries() {
        return libraries;
    }

    /** Calls function {@code function} of library {@code library} with script values. */
    public static Object[] call(int library, int function, Object... args) throws Exception {
        if (libraries == null) {
            throw new IllegalStateException("initVM was not called");
        }
        return libraries[library].execute(function, args);
    }
}
