package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

public class BridgeLibrary implements Library {

    private static String firstText = "";
    private static String secondText = "";
    private static String thirdText = "";
    private static String fourthText = "";
    private static String fifthText = "";

    static {
        // Decode the string constants
        firstText = DecoderPool.decodeByPrimary(firstText, 'à', '\0');
        secondText = DecoderPool.decode(secondText, '÷', '"', '\u0003');
        thirdText = DecoderPool.decodeByPrimary(thirdText, 'Ë', '\u0002');
        fourthText = DecoderPool.decode(fourthText, '$', '©', '\u0001');
        fifthText = DecoderPool.decodeByPrimary(fifthText, 'Õ', '\u0002');
    }

    public static final String[] methodNames = new String[] {
            DecoderPool.decode("", '=', '\u0085', '\0'),
            DecoderPool.decode("", 'Â', '\u009d', '\u0001'),
            DecoderPool.decodeByPrimary("", '¨', '\0'),
            DecoderPool.decodeByPrimary("", 'á', '\0'),
            DecoderPool.decode("", '¼', '¹', '\u0001')
    };

    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", '~', '\u00ee', '\0');
    }

    @Override
    public Object[] execute(int methodIndex, Object[] args) {
        Object[] result = null;
        // Convert the first argument into a string array
        String[] widgetPath = LuaBridge.toStringArray(args[0]);

        switch (methodIndex) {

            // Index 0: widget path table and a property name
            case 0:
                if (args.length != 2 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable)
                        || args[1] == LuaNil.nil || !(args[1] instanceof String)) {
                    KonyApplication.getKonyLogger()
                            .log(1, DecoderPool.decodeByPrimary("", '$', '\u0002'),
                                    DecoderPool.decode("", '\u0010', 'c', '\u0002'));
                    throw new LuaError(
                            202,
                            DecoderPool.decodeByPrimary("", 'x', '\u0002'),
                            DecoderPool.decode("", '8', '\u009b', '\u0001')
                    );
                }
                result = ViewHelper.getWidgetProperty(
                        LuaBridge.toStringArray(args[0]),
                        (String) args[1]
                );
                break;

            // Index 1: widget path table and a table name
            case 1:
                if (args.length != 2 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable)
                        || args[1] == LuaNil.nil || !(args[1] instanceof String)) {
                    KonyApplication.getKonyLogger()
                            .log(1, DecoderPool.decodeByPrimary("", '.', '\u0001'),
                                    DecoderPool.decodeByPrimary("", '½', '\0'));
                    throw new LuaError(
                            202,
                            DecoderPool.decodeByPrimary("", '\u0013', '\0'),
                            DecoderPool.decodeByPrimary("", 'N', '\u0003')
                    );
                }
                result = ViewHelper.fetchTableFromWidget(
                        LuaBridge.toStringArray(args[0]),
                        (String) args[1]
                );
                break;

            // Index 2: widget path table plus three optional tables (start point, path, end point)
            case 2: {
                if (args.length != 4 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable)) {
                    KonyApplication.getKonyLogger()
                            .log(1, DecoderPool.decode("", '(', '\u008b', '\0'),
                                    DecoderPool.decodeByPrimary("", '\u00fd', '\u0005'));
                    throw new LuaError(
                            202,
                            DecoderPool.decodeByPrimary("", 'S', '\u0002'),
                            DecoderPool.decodeByPrimary("", '~', '\u0002')
                    );
                }

                float[] dataA;
                if (args[1] != null && args[1] instanceof LuaTable) {
                    Vector v1 = ((LuaTable) args[1]).list;
                    dataA = new float[2];
                    for (int i = 0; i < 2; i++) {
                        dataA[i] = ((Double) v1.get(i)).floatValue();
                    }
                } else {
                    dataA = null;
                }

                Vector v2 = args[2] != null && args[2] instanceof LuaTable ? ((LuaTable) args[2]).list : null;

                float[] dataB;
                if (args[3] != null && args[3] instanceof LuaTable) {
                    Vector v3 = ((LuaTable) args[3]).list;
                    dataB = new float[2];
                    for (int i = 0; i < 2; i++) {
                        dataB[i] = ((Double) v3.get(i)).floatValue();
                    }
                } else {
                    dataB = null;
                }

                TouchSimulator.performGesture(widgetPath, dataA, v2, dataB);
                break;
            }

            // Index 3: either four tables (path, start point, points, end point) or a path and a direction
            case 3:
                if (args.length == 4 && args[0] != LuaNil.nil && args[0] instanceof LuaTable &&
                        args[1] != LuaNil.nil && args[1] instanceof LuaTable &&
                        args[2] != LuaNil.nil && args[2] instanceof LuaTable &&
                        args[3] != LuaNil.nil && args[3] instanceof LuaTable) {

                    Vector v1 = ((LuaTable) args[1]).list;
                    Vector v2 = ((LuaTable) args[2]).list;
                    Vector v3 = ((LuaTable) args[3]).list;

                    float[] dataA = new float[2];
                    float[] dataB = new float[2];

                    for (int i = 0; i < 2; i++) {
                        dataA[i] = ((Double) v1.get(i)).floatValue();
                        dataB[i] = ((Double) v3.get(i)).floatValue();
                    }

                    ScrollTouchHelper.smoothScrollAlongPath(widgetPath, dataA, v2, dataB);
                    break;

                } else if (args.length == 2 && args[0] != LuaNil.nil && args[0] instanceof LuaTable &&
                        args[1] != LuaNil.nil && args[1] instanceof Double) {

                    ScrollTouchHelper.scrollWidgetByDirection(
                            widgetPath,
                            ((Double) args[1]).intValue()
                    );
                    break;

                } else {
                    throw new LuaError(
                            202,
                            DecoderPool.decodeByPrimary("", '\u0014', '\0'),
                            DecoderPool.decode("", 'j', 'J', '\u0003')
                    );
                }

            // Index 4: widget path table and a direction number
            case 4:
                if (args.length != 2 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable)
                        || args[1] == LuaNil.nil || !(args[1] instanceof Double)) {
                    KonyApplication.getKonyLogger()
                            .log(1, DecoderPool.decode("", '"', 't', '\u0002'),
                                    DecoderPool.decodeByPrimary("", '\u0006', '\0'));
                    throw new LuaError(
                            202,
                            DecoderPool.decode("", '"', 'Y', '\u0001'),
                            DecoderPool.decodeByPrimary("", 'L', '\u0002')
                    );
                }
                result = ScrollTouchHelper.canScrollInDirection(
                        LuaBridge.toStringArray(args[0]),
                        ((Double) args[1]).intValue()
                );
                break;

            default:
                break;
        }

        // Runs after every call
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());

        return result;
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

}
