package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class AnimationLibrary extends JSLibrary {

    private static String decodedString1 = "";
    private static String decodedString2 = "";
    private static String decodedString3 = "";
    private static String decodedString4 = "";
    private static String decodedString5 = "";
    private static String decodedString6 = "";
    private static String decodedString7 = "";


    @Override
    public Object createInstance(Object args[], long libId) {
        return new AnimationController(args, libId);
    }

    public static final String[] methodNames;

    @Override
    public Object[] execute(int methodId, Object args[]) {
        KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00b9', '\u0003'), StringDecoder.decode("", '1', '\u0004') + getMethods()[methodId]);
        AnimationController instance = args == null || args.length == 0 ? null : ((AnimationController) args[0]);

        if (instance == null) {
            KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00a1', '\u0002'), StringDecoder.decodeWithKey("", '\u00c6', 'o', '\u0002') + getMethods()[methodId] + StringDecoder.decode("", '\u007f', '\u0001'));
            return null;
        }
        switch (methodId) {
            case 0: {
                if (args.length > 1 && args[1] != null && args[1] != LuaNil.nil) {
                    Object val = MethodIndexBuilder.convertValue(args[1], 1);
                    if (val == null) {
                        KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u0084', '\u0001'), StringDecoder.decode("", '2', '\u0005') + getMethods()[methodId] + StringDecoder.decode("", ' ', '\u0004'));
                        throw new LuaError(100, StringDecoder.decode("", '\b', '\u0003'), StringDecoder.decode("", 's', '\u0003'));
                    }

                    int count = ((Double) val).intValue();
                    instance.setRepeatCount(count > -1 ? count : -1);
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u001e', '\u0001'), StringDecoder.decode("", '\u0093', '\u0002') + getMethods()[methodId]);
                } else {
                    instance.setRepeatCount(1);
                }
                break;
            }
            case 1: {
                instance.start();
                KonyApplication.getKonyLogger().log(1, StringDecoder.decodeWithKey("", '\u00d0', '\u0096', '\u0003'), StringDecoder.decode("", '\u00b1', '\u0004') + getMethods()[methodId]);
                break;
            }
            case 2: {
                instance.stop();
                KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00c8', '\u0005'), StringDecoder.decode("", '\u0013', '\u0003') + getMethods()[methodId]);
                break;
            }
            case 3: {
                if (args.length > 1 && args[1] != null && args[1] != LuaNil.nil) {
                    Object val = MethodIndexBuilder.convertValue(args[1], 1);
                    if (val == null) {
                        KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u008c', '\u0001'), StringDecoder.decode("", '\u00b1', '\0') + getMethods()[methodId] + StringDecoder.decode("", 'Q', '\u0004'));
                        throw new LuaError(100, StringDecoder.decode("", 'n', '\u0002'), StringDecoder.decodeWithKey("", '\u00bc', '!', '\u0002'));
                    }
                    instance.setRepeatMode(((Double) val).intValue());
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00f5', '\u0002'), StringDecoder.decode("", 'A', '\u0001') + getMethods()[methodId]);
                } else {
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", 't', '\0'), StringDecoder.decodeWithKey("", '\u001c', '9', '\0') + getMethods()[methodId] + StringDecoder.decodeWithKey("", '\u00d2', '\u00ce', '\u0001'));
                    throw new LuaError(100, StringDecoder.decodeWithKey("", '7', 't', '\u0002'), StringDecoder.decode("", '\u00b5', '\u0002'));
                }
                break;
            }
            case 4: {
                instance.cancel();
                KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u009d', '\u0003'), StringDecoder.decode("", '\u0082', '\u0003') + getMethods()[methodId]);
                break;
            }
            case 5: {
                if (args.length > 1 && args[1] != null && args[1] instanceof LuaTable) {
                    LuaTable tbl = (LuaTable) args[1];
                    Object start = tbl.getTable(StringDecoder.decode("", '-', '\u0003'));
                    Object end = tbl.getTable(StringDecoder.decodeWithKey("", '\u0018', '\u00e8', '\u0001'));
                    Object repeat = tbl.getTable(StringDecoder.decodeWithKey("", 'F', '@', '\u0001'));
                    if (start != LuaNil.nil && !(start instanceof Function)) {
                        throw new LuaError(100, StringDecoder.decode("", '\u0013', '\u0004'), StringDecoder.decode("", '\u00ce', '\u0003'));
                    } else if (end != LuaNil.nil && !(end instanceof Function)) {
                        throw new LuaError(100, StringDecoder.decodeWithKey("", '\u00cf', '\u0085', '\0'), StringDecoder.decode("", '\u0018', '\u0005'));
                    } else if (repeat != LuaNil.nil && !(repeat instanceof Function)) {
                        throw new LuaError(100, StringDecoder.decode("", 'E', '\u0005'), StringDecoder.decode("", 'T', '\u0003'));
                    }
                    instance.setListeners(start, end, repeat);
                    KonyApplication.getKonyLogger().log(1, StringDecoder.decodeWithKey("", '=', '\u00f7', '\u0002'), StringDecoder.decode("", '\u00e1', '\0') + getMethods()[methodId]);
                }
                break;
            }
            default:
                break;
        }
        return null;
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return StringDecoder.decodeWithKey("", '\u0084', '(', '\u0003');
    }
    static {
        decodedString1 = StringDecoder.decode(decodedString1, '<', '\u0005');
        decodedString2 = StringDecoder.decodeWithKey(decodedString2, '\u00b3', '1', '\u0003');
        decodedString3 = StringDecoder.decode(decodedString3, 'x', '\u0005');
        decodedString4 = StringDecoder.decode(decodedString4, '[', '\u0004');
        decodedString5 = StringDecoder.decode(decodedString5, '\u00ce', '\u0002');
        decodedString6 = StringDecoder.decode(decodedString6, '\u0097', '\u0001');
        decodedString7 = StringDecoder.decode(decodedString7, '(', '\u0001');
        methodNames = new String[]{StringDecoder.decode("", '_', '\0'),
                StringDecoder.decodeWithKey("", '\u0002', '\u00a9', '\u0002'),
                StringDecoder.decode("", '\u00c4', '\u0001'),
                StringDecoder.decode("", '\u000b', '\0'),
                StringDecoder.decodeWithKey("", '\u00d2', '9', '\0'),
                StringDecoder.decode("", '\u0094', '\u0002')};
    }
}
