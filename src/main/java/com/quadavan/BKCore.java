package com.quadavan;

/**
 * The SDK's shared state: the UI preferences the app installs to style the SDK's screens
 * (null while the app sets none, and the screens keep their own look).
 */
public final class BKCore {

    private static final BKCore instance = new BKCore();

    public BKUIPrefComponents uiPreferences;

    private BKCore() {
    }

    public static BKCore getInstance() {
        return instance;
    }
}
