/*
 * Static facade that lazily builds a single layout library and forwards header and footer calls to
 * it. Each call looks up its method index by lowercase name. initialize must run first, or the
 * static library is still null.
 */
package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class AppLayoutApi {
    private static Library library = null;
    private static HashMap<java.lang.String, java.lang.Integer> methodIndex;

    private AppLayoutApi() {
    }

    public static final TableRegistry componentCatalog = TableRegistry.getInstance();
    public static final WidgetTableRegistry styleCatalog = WidgetTableRegistry.getInstance();

    public static void setAppFooters(Object[] params) throws IllegalAccessException, NoSuchMethodException {
        // An absent name makes get return null and intValue throw, so the key must match the index
        // built in initialize.
        library.execute(methodIndex.get("setappfooters").intValue(), params);
    }

    /**
     * Later calls return early, so the library and its index are built only once.
     */
    public static void initialize() {
        if (library != null) {
            return;
        }
        library = LibraryFactory.createAppLayoutLibrary();
        methodIndex = MethodIndexBuilder.buildIndex(library);
    }

    public static void setAppHeaders(Object[] params) throws
            IllegalAccessException, NoSuchMethodException {
        library.execute(methodIndex.get("setappheaders").intValue(), params);
    }
}
