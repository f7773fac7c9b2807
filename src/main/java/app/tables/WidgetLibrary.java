package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.HashMap;
import java.util.Vector;

public class WidgetLibrary extends JSLibrary {
    private String namespace;
    private String moduleName;
    private String uniqueKey;
    private boolean exposed = false;
    public static String sharedKey = "";
    public static final String[] methodNames;
    public static final String[] propertyNames;
    private static final Vector registeredNames;

    static {
        WidgetLibrary.sharedKey = DecoderPool.decodeByPrimary(WidgetLibrary.sharedKey, '\u00ca', '\u0001');
        methodNames = new String[]{DecoderPool.decodeByPrimary("", '\u0007', '\u0005'), DecoderPool.decodeByPrimary("", '\u008d', '\u0004'), DecoderPool.decodeByPrimary("", '{', '\u0001'), DecoderPool.decode("", '\u00a4', '\u00b3', '\u0003'), DecoderPool.decodeByPrimary("", '\u009f', '\u0003')
            , DecoderPool.decode("", '=', '\"', '\u0001'), DecoderPool.decode("", '\u0003', '\u00c3', '\u0002'), DecoderPool.decodeByPrimary("", '\u00b0', '\u0001'), DecoderPool.decodeByPrimary("", '\u00eb', '\u0003'), DecoderPool.decodeByPrimary("", 'v', '\u0001')};
        propertyNames = new String[]{DecoderPool.decode("", 'R', '6', '\u0003'), DecoderPool.decode("", '\u009d', '\u00f8', '\u0002'), DecoderPool.decode("", '\u00b2', '\u00bb', '\u0001'), DecoderPool.decodeByPrimary("", '^', '\u0001'), DecoderPool.decode("", '$', '\u00db', '\u0001')
            , DecoderPool.decode("", 'S', '\u00dd', '\u0002'), DecoderPool.decodeByPrimary("", '\u00da', '\u0003'), DecoderPool.decodeByPrimary("", 'L', '\u0001'), DecoderPool.decode("", '\u0095', '\u0080', '\u0000'), DecoderPool.decode("", '\r', '\u000f', '\u0001'), DecoderPool.decodeByPrimary("", '\u00bd', '\u0004'), DecoderPool.decodeByPrimary("", '\u00c5', '\u0002'), DecoderPool.decodeByPrimary("", '\f', '\u0003'), DecoderPool.decodeByPrimary("", '/', '\u0004'), DecoderPool.decodeByPrimary("", '#', '\u0001')
            , DecoderPool.decode("", '\u00f3', '\u0086', '\u0002'), DecoderPool.decode("", 'R', '[', '\u0000'), DecoderPool.decodeByPrimary("", '\u00b7', '\u0003'), DecoderPool.decodeByPrimary("", '2', '\u0004'), DecoderPool.decode("", '\u0017', '\u00a1', '\u0000'), DecoderPool.decodeByPrimary("", '\u00bd', '\u0000'), DecoderPool.decode("", '\u0018', '\u00f6', '\u0000'), DecoderPool.decodeByPrimary("", '\u00c8', '\u0002'), DecoderPool.decodeByPrimary("", '+', '\u0005'), DecoderPool.decode("", '\u00f3', '\u008c', '\u0000'), DecoderPool.decodeByPrimary("", '`', '\u0005'), DecoderPool.decodeByPrimary("", 'T', '\u0005'), DecoderPool.decodeByPrimary("", ']', '\u0004')};
        registeredNames = new Vector();
    }
    
    public WidgetLibrary() {
    }
    
    public WidgetLibrary(final String namespace, final String moduleName, final String uniqueKey, final boolean exposed) {
        this.namespace = namespace;
        this.moduleName = moduleName;
        this.uniqueKey = uniqueKey;
        this.exposed = exposed;
    }
    
    public static void clearRegistry() {
        AssetBundleLoader.pendingCallbacks.clear();
        WidgetLibrary.registeredNames.clear();
    }
    
    public static Object[] dispatch(final WidgetLibrary widgetLibrary, final int n, final Object[] array) {
        return widgetLibrary.invokeOperation(n, array);
    }
    
    private Object[] invokeOperation(final int n, final Object[] array) {
        switch (n) {
            case 0: {
                KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '5', '\u00dd', '\u0002'), DecoderPool.decodeByPrimary("", '\u00b5', '\u0005'));
                if (array.length == 0 || array[0] == null) {
                    throw new LuaError(DecoderPool.decodeByPrimary("", 'Z', '\u0000'), 900);
                }
                if (array.length > 2) {
                    ((LibraryWidget)array[0]).setVisibilityWithConfig(((Boolean)array[1]).booleanValue(), array[2]);
                    break;
                } else {
                    ((LibraryWidget)array[0]).setVisibility(((Boolean)array[1]).booleanValue());
                    break;
                }
            }
            case 1: {
                KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '\u00ad', '\u00da', '\u0000'), DecoderPool.decodeByPrimary("", 'x', '\u0000'));
                if (array.length == 0 || array[0] == null) {
                    throw new LuaError(DecoderPool.decodeByPrimary("", '\u0088', '\u0002'), 900);
                }
                ((LibraryWidget)array[0]).setFocus();
                break;
            }
            case 2: {
                KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u0096', '\u0005'), DecoderPool.decodeByPrimary("", '3', '\u0000'));
                if (array.length == 0 || array[0] == null) {
                    throw new LuaError(DecoderPool.decodeByPrimary("", '$', '\u0000'), 900);
                }
                if (array.length == 2) {
                    ((LibraryWidget)array[0]).setEnabled(((Boolean)array[1]).booleanValue());
                    break;
                } else if (!(boolean)array[1]) {
                    final NetworkMonitor monitor = NetworkMonitor.getInstance();
                    final Object table = ((LuaTable)array[2]).getTable(DecoderPool.decode("", ';', '\u0089', '\u0001'));
                    if (table != LuaNil.nil) {
                        monitor.setMessage(table.toString());
                    }
                    monitor.start();
                    break;
                } else {
                    NetworkMonitor.stop();
                    break;
                }
            }
            case 3:
            case 4: {
                if (array[0] == null || array.length < 4) {
                    throw new LuaError(DecoderPool.decodeByPrimary("", '\n', '\u0003'), 900);
                }
                final int n2 = (int)Double.parseDouble(array[1].toString());
                if (array[0] instanceof LibraryWidget) {
                    return new Object[] { ((LibraryWidget)array[0]).callByIndex(n2, array[2], array[3]) };
                }
                break;
            }
            case 5: {
                if (array[0] == null || array.length < 2) {
                    throw new LuaError(DecoderPool.decode("", '\u0099', '\u0082', '\u0000'), 900);
                }
                if (array[0] instanceof LibraryWidget) {
                    ((LibraryWidget)array[0]).applySettings(array[1]);
                }
                break;
            }
            case 6: {
                KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u0099', '\u0002'), DecoderPool.decode("", '\u00cb', '\u00d4', '\u0000'));
                if (array[0] == null || array.length == 1) {
                    throw new LuaError(DecoderPool.decodeByPrimary("", '\u00db', '\u0000'), 900);
                }
                Object nil = LuaNil.nil;
                Object nil2 = LuaNil.nil;
                if (array.length >= 3) {
                    nil = array[2];
                }
                if (array.length >= 4) {
                    nil2 = array[3];
                }
                ((LibraryWidget)array[0]).runAction(array[1], nil, nil2);
                break;
            }
            case 7: {
                KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '6', 'V', '\u0003'), DecoderPool.decode("", '\u00be', '\u00c1', '\u0003'));
                if (array[0] == null) {
                    throw new LuaError(DecoderPool.decodeByPrimary("", '\u000e', '\u0000'), 900);
                }
                return new Object[] { ((LibraryWidget)array[0]).getValue() };
            }
            case 8: {
                KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '\u001f', 'W', '\u0000'), DecoderPool.decodeByPrimary("", 'Z', '\u0003'));
                if (array == null || array.length != 3) {
                    throw new LuaError(DecoderPool.decodeByPrimary("", 'l', '\u0000'), 11001);
                }
                return new Object[] { ((LibraryWidget)array[0]).evaluate(array[1], array[2]) };
            }
            case 9: {
                KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u0095', '\u0003'), DecoderPool.decodeByPrimary("", '\u00df', '\u0002'));
                if (array == null || array.length != 3) {
                    throw new LuaError(DecoderPool.decodeByPrimary("", '@', '\u0002'), 11001);
                }
                return new Object[] { ((LibraryWidget)array[0]).evaluateAlternate(array[1], array[2]) };
            }
            default: {
                break;
            }
        }
        return null;
    }
    
    public Vector getRegistry() {
        Vector<Object> vector;
        if (KonyMain.getAppType() == 3) {
            vector = AssetBundleLoader.pendingCallbacks;
        }
        else {
            vector = WidgetLibrary.registeredNames;
        }
        return vector;
    }
    
    public void register(final Object[] array) {
        if (array == null || array.length == 0 || (array[0] instanceof LuaTable && ((LuaTable)array[0]).hashSize() < 3)) {
            throw new LuaError(100, DecoderPool.decode("", 'S', '\f', '\u0001'), DecoderPool.decodeByPrimary("", '\u00f3', '\u0000'));
        }
        final LuaTable luaTable = (LuaTable)array[0];
        if (!luaTable.map.containsKey(LibraryWidget.KEY_NAMESPACE) || !luaTable.map.containsKey(LibraryWidget.KEY_MODULE_NAME) || !luaTable.map.containsKey(LibraryWidget.KEY_UNIQUE)) {
            throw new LuaError(102, DecoderPool.decodeByPrimary("", '\u00dd', '\u0005'), DecoderPool.decode("", 'c', '\u0007', '\u0002'));
        }
        final Object table = luaTable.getTable(LibraryWidget.KEY_NAMESPACE);
        final Object table2 = luaTable.getTable(LibraryWidget.KEY_MODULE_NAME);
        final Object table3 = luaTable.getTable(LibraryWidget.KEY_UNIQUE);
        if (!(table instanceof String) || !(table2 instanceof String) || !(table3 instanceof String)) {
            throw new LuaError(101, DecoderPool.decode("", '\u00a3', 'B', '\u0003'), DecoderPool.decodeByPrimary("", '\u00ca', '\u0001'));
        }
        this.uniqueKey = (String)table3;
        this.namespace = (String)table;
        this.moduleName = (String)table2;
        if (this.namespace.isEmpty() || this.moduleName.isEmpty() || this.uniqueKey.isEmpty()) {
            throw new LuaError(101, DecoderPool.decode("", '\u0082', '$', '\u0001'), DecoderPool.decodeByPrimary("", 'D', '\u0003'));
        }
        if (this.getRegistry().contains(this.uniqueKey)) {
            throw new LuaError(103, DecoderPool.decodeByPrimary("", '{', '\u0002'), this.uniqueKey + DecoderPool.decodeByPrimary("", '\u0099', '\u0005'));
        }
        KonyMain.getBridge().initLibrary(this, 2, false);
        this.getRegistry().add(this.uniqueKey);
        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", ';', '\u0003'), DecoderPool.decodeByPrimary("", '1', '\u0003'));
    }
    
    @Override
    public Object[] execute(final int n, final Object[] array) {
        final HashMap<String, Integer> methodIndex = MethodIndexBuilder.buildIndex(this);
        // These four methods run directly; all others are posted to the UI thread
        if (n == methodIndex.get(DecoderPool.decodeByPrimary("", 'n', '\u0001')) || n == methodIndex.get(DecoderPool.decode("", '\u008f', '\u000f', '\u0002')) || n == methodIndex.get(DecoderPool.decode("", 'Z', '\u00d1', '\u0001')) || n == methodIndex.get(DecoderPool.decode("", '\u00ab', 'c', '\u0000'))) {
            return this.invokeOperation(n, array);
        }
        if (n == 0 && array.length > 1 && array[0] != null) {
            ((LibraryWidget)array[0]).setTable(LibraryWidget.ATTR_VISIBLE, (boolean)array[1]);
        }
        KonyMain.postToMainThread(new Runnable() {
            @Override
            public void run() {
                dispatch(WidgetLibrary.this, n, array);
            }
        });
        return null;
    }
    
    @Override
    public Object createInstance(final Object[] array, final long n) {
        final LuaTable luaTable = (LuaTable)array[0];
        final Object table = luaTable.getTable(DecoderPool.decodeByPrimary("", '\u00e2', '\u0005'));
        LibraryWidget viewHolder = null;
        if (table != LuaNil.nil) {
            final Object resolved = MethodIndexBuilder.convertValue(table, 2);
            if (resolved != null) {
                viewHolder = new LibraryWidget((WidgetDelegate) PreferenceReset.create(this.uniqueKey, resolved, array), array);
                viewHolder.setJSObject(n);
            }
        }
        return viewHolder;
    }
    
    @Override
    public void configureInstance(final Object o) {
        PreferenceReset.configure(o);
    }
    
    @Override
    public Library[] getClasses() {
        return new Library[] { new WidgetLibrary(this.moduleName, this.moduleName, this.uniqueKey, true) };
    }
    
    @Override
    public String[] getMethods() {
        if (this.exposed) {
            return WidgetLibrary.methodNames;
        }
        return null;
    }
    
    @Override
    public String getNameSpace() {
        return this.namespace;
    }
    
    @Override
    public String[] getProperties() {
        if (this.exposed) {
            return WidgetLibrary.propertyNames;
        }
        return null;
    }
}
