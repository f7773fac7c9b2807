package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class DispatchLibrary6 implements Library {
    public static final String[] methodNames;
    private static HashMap<String, Integer> methodIndex;
    private static Library delegate;
    private static String decodeSeed = "";

    static {
        decodeSeed = DecoderPool.decode(decodeSeed, '\u00b7', '\u00f6', '\0');

        // result is never used
        int opaque = (DispatchLibrary6.constantSeventySix() + DispatchLibrary6.constantOne()) * DispatchLibrary6.constantSeventySix() % DispatchLibrary6.constantTwo();
        DispatchLibrary6.constantZero();

        methodNames = new String[] {
                DecoderPool.decodeByPrimary("", '\u009a', '\u0001'),
                DecoderPool.decode("", '\n', '5', '\u0001'),
                DecoderPool.decodeByPrimary("", '\n', '\u0002'),
                DecoderPool.decode("", '$', 'O', '\u0003'),
                DecoderPool.decode("", ':', '\u00e5', '\u0003'),
                DecoderPool.decode("", 'R', '\u001f', '\u0001'),
                DecoderPool.decodeByPrimary("", '/', '\u0001'),
                DecoderPool.decode("", '\u000b', '\u00b0', '\0'),
                DecoderPool.decodeByPrimary("", '[', '\u0004'),
                DecoderPool.decode("", '\u0018', '\u00e7', '\u0003'),
                DecoderPool.decodeByPrimary("", '\\', '\0'),
                DecoderPool.decodeByPrimary("", '\u001c', '\u0003'),
                DecoderPool.decodeByPrimary("", '\u00b1', '\u0002')
                };
    }

    public DispatchLibrary6() {
        if(DispatchLibrary6.delegate == null) {
            DispatchLibrary6.delegate = new BuildInfo();
            DispatchLibrary6.methodIndex = MethodIndexBuilder.buildIndex(DispatchLibrary6.delegate);
        }

    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantSeventySix() {
        return 76;
    }

    public static int constantZero() {
        return 0;
    }

    @Override
    public Object[] execute(int id, Object[] paramArrayOfObject) throws IllegalAccessException, NoSuchMethodException {
        Method method = RuntimeProbe.class.getMethod(ErrorDecoder.decodeMethodName("", '{', '\u00bc', '\u0001'));
        Object noArgs[] = new Object[0];
        Object result[] = null;
        try {
            method.invoke(null, noArgs);
        } catch( InvocationTargetException e) {
            throw rethrow(e.getCause());
        }
        switch(id) {
            case 0: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u009b', '\u0003'),  DecoderPool.decodeByPrimary("", '\u0013', '\u0002'));
                result = DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get( DecoderPool.decode("", 'X', '\u007f', '\0')).intValue(), paramArrayOfObject);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00c8', '\u0001'), DecoderPool.decodeByPrimary("", '\b', '\u0005'));
            } break;
            case 1: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'j', '\u0003'),  DecoderPool.decodeByPrimary("", 'F', '\u0001'));
                result = DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decodeByPrimary("", '+', '\u0003')).intValue(), paramArrayOfObject);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00e4', '\u009d', '\0'), DecoderPool.decodeByPrimary("", ')', '\0'));
            } break;
            case 2: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0018', '\u0001'),  DecoderPool.decode("", '\u009f', '\u00b5', '\0'));
                result = DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decodeByPrimary("", '\u00a7', '\u0002')).intValue(), paramArrayOfObject);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'n', '\u0004'), DecoderPool.decodeByPrimary("", '>', '\0'));
            } break;
            case 3: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00e2', 'B', '\u0003'),  DecoderPool.decodeByPrimary("", '%', '\u0001'));
                result = DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decode("", '[', '\u008d', '\u0001')).intValue(), paramArrayOfObject);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '"', '\u00c0', '\u0003'), DecoderPool.decodeByPrimary("", '\u00d1', '\u0003'));
            } break;
            case 4: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0098', '6', '\u0003'),  DecoderPool.decode("", 'j', ')', '\u0003'));
                result = DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decodeByPrimary("", '\u00be', '\u0003')).intValue(), paramArrayOfObject);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'q', '\u00a8', '\0'), DecoderPool.decode("", '\u001b', '\u00dc', '\u0002'));
            } break;
            case 5: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'M', '\u0003'),  DecoderPool.decode("", '"', '\u00e2', '\0'));
                result = new Object[] {((LuaTable)DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decode("", '\u00ca', '\u0088', '\0')).intValue(), paramArrayOfObject)[0]).getTable(DecoderPool.decodeByPrimary("", '\u00be', '\u0005'))};
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0090', '\u00c1', '\u0003'), DecoderPool.decode("", 'V', 'e', '\u0002'));
            } break;
            case 6: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'a', '\u0003'),  DecoderPool.decode("", '\u00a1', '\u00a2', '\u0002'));
                result = new Object[] {((LuaTable)DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decode("", '\u00ac', '\u0086', '\u0003')).intValue(), paramArrayOfObject)[0]).getTable(DecoderPool.decode("", '\u00c8', '\u00d9', '\0'))};
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0002', '\u0003'), DecoderPool.decodeByPrimary("", '+', '\u0005'));
            } break;
            case 7: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", ';', '\u0002'),  DecoderPool.decode("", '\u00ea', '\u00cf', '\u0003'));
                result = new Object[] {((LuaTable)DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decodeByPrimary("", 'a', '\0')).intValue(), paramArrayOfObject)[0]).getTable(DecoderPool.decodeByPrimary("", '\u00ce', '\u0005'))};
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '}', '"', '\u0001'), DecoderPool.decodeByPrimary("", '\u00a7', '\u0001'));
            } break;
            case 8: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0084', '\u0004'),  DecoderPool.decodeByPrimary("", '9', '\u0001'));
                result = new Object[] {((LuaTable)DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decode("", '\u00c3', '\u009e', '\u0002')).intValue(), paramArrayOfObject)[0]).getTable(DecoderPool.decodeByPrimary("", '\u009a', '\u0003'))};
                // result is never used
                int opaque = (DispatchLibrary6.constantSeventySix() + DispatchLibrary6.constantOne()) * DispatchLibrary6.constantSeventySix() % DispatchLibrary6.constantTwo();
                DispatchLibrary6.constantZero();
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00ce', '\u0002'),  DecoderPool.decodeByPrimary("", '\u00ba', '\u0001'));
            } break;
            case 9: {
                // result is never used
                int opaque = DispatchLibrary6.constantSeventySix() * (DispatchLibrary6.constantOne() + DispatchLibrary6.constantSeventySix()) % DispatchLibrary6.constantTwo();
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u001e', '\u0081', '\0'),  DecoderPool.decode("", '\u00da', 'X', '\u0002'));
                result = DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decode("", '\u001d', '\u00fe', '\u0003')).intValue(), paramArrayOfObject);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0002', '\u00c5', '\u0002'), DecoderPool.decode("", '\u00ac', '`', '\0'));
            } break;
            case 10: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0081', '\u0001'),  DecoderPool.decodeByPrimary("", '\u00f8', '\u0002'));
                result = new Object[] {((LuaTable)DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decode("", '\u007f', '$', '\0')).intValue(), paramArrayOfObject)[0]).getTable(DecoderPool.decode("", '\u00c4', 'k', '\u0001'))};
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0006', '\u00ff', '\0'),  DecoderPool.decode("", '\u00f2', 'g', '\0'));
            } break;
            case 11: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '2', '\0'),  DecoderPool.decodeByPrimary("", 'H', '\u0003'));
                DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decode("", 'W', '\u00f8', '\0')).intValue(), paramArrayOfObject);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00ee', '\u00b0', '\u0001'), DecoderPool.decodeByPrimary("", 'j', '\0'));
            } break;
            case 12: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '9', '<', '\u0002'),  DecoderPool.decodeByPrimary("", '\u0003', '\u0001'));
                DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decode("", '\u00d9', '\u00f7', '\0')).intValue(), paramArrayOfObject);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'N', '\u0005'), DecoderPool.decode("", '\u0015', '9', '\u0002'));
            } break;
            case 13: {
                return DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decodeByPrimary("", '\u008b', '\0')).intValue(), paramArrayOfObject);
            }
            case 14: {
                return DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decodeByPrimary("", '0', '\u0001')).intValue(), paramArrayOfObject);
            }
            case 15: {
                DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decodeByPrimary("", '\u009f', '\u0003')).intValue(), paramArrayOfObject);
                return result;
            }
            case 16: {
                DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decodeByPrimary("", '\u00be', '\u0005')).intValue(), paramArrayOfObject);
                return result;
            }
            case 17: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00a1', '\u00d3', '\u0001'),  DecoderPool.decode("", 'R', '\u00a3', '\u0001'));
                result = DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decodeByPrimary("", '\u00c7', '\u0002')).intValue(), paramArrayOfObject);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'B', '\u0093', '\0'), DecoderPool.decodeByPrimary("", '\u00a7', '\u0002'));
            } break;
            case 18: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '#', '\u0002'),  DecoderPool.decodeByPrimary("", ',', '\u0001'));
                result = DispatchLibrary6.delegate.execute(DispatchLibrary6.methodIndex.get(DecoderPool.decodeByPrimary("", '\u00af', '\u0002')).intValue(), paramArrayOfObject);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00ef', '\u0002'),  DecoderPool.decodeByPrimary("", '_', '\0'));
            } break;
            default: {
            } break;
        }

        return result;
    }

    @Override
    public String[] getMethods() {
        return DispatchLibrary6.methodNames;
    }

    @Override
    public String getNameSpace() {
        // result is never used
        int opaque = DispatchLibrary6.constantSeventySix() * (DispatchLibrary6.constantOne() + DispatchLibrary6.constantSeventySix()) % DispatchLibrary6.constantTwo();
        return DecoderPool.decodeByPrimary("", '\'', '\u0004');
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
