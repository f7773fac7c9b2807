package app.tables;

/**
 * Holds the check KonyJavaScriptVM.init runs before the engine starts; init finds it by reflection
 * under an encoded method name (see the hidden-string decoders), so no caller names its members.
 */
public final class DebugChecker {

    private DebugChecker() {
    }
}
