package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;

public class LoggingLibrary2 implements Library {

    public static String tag = "";

    static {
        tag = "";
        tag = StringDecoder.decode(tag, '^', '\u00d9', '\u0003');
    }

    public static final String[] methodNames =
            new String[]{
                StringDecoder.decodeByPrimary("", '\u0006', '\u0000'),
                StringDecoder.decode("", '\u0080', '\u00d2', '\u0001'),
                StringDecoder.decode("", '\u001d', '"', '\u0001'),
                StringDecoder.decode("", '.', '}', '\u0002')
            };
    public static boolean value = false;

    public LoggingLibrary2() {}

    @Override
    public final Object[] execute(int index, Object[] args) {
        KonyApplication.getKonyLogger()
                .log(
                        1,
                        StringDecoder.decode("", '\u00bc', '\u00fb', '\u0002'),
                        StringDecoder.decodeByPrimary("", 't', '\u0005') + getMethods()[index]);
        switch (index) {
            case 0: {
                ArgUtils.readFirst(args);
                KonyApplication.getKonyLogger()
                        .log(
                                1,
                                StringDecoder.decodeByPrimary("", '\u00bb', '\u0005'),
                                StringDecoder.decodeByPrimary("", 'd', '\u0005') + getMethods()[index]);
                return null;
            }
            case 1: {
                Object[] result = new Object[] {ArgUtils.readSecond(args)};
                KonyApplication.getKonyLogger()
                        .log(
                                1,
                                StringDecoder.decodeByPrimary("", '\u00c4', '\u0000'),
                                StringDecoder.decode("", '\u00a2', '\u00fd', '\u0003') + getMethods()[index]);
                return result;
            }
            case 2: {
                Object[] result = new Object[] {ArgUtils.readThird(args)};
                KonyApplication.getKonyLogger()
                        .log(
                                1,
                                StringDecoder.decodeByPrimary("", 'w', '\u0004'),
                                StringDecoder.decodeByPrimary("", 'u', '\u0001') + getMethods()[index]);
                return result;
            }
            case 3: {
                Object[] result = new Object[] {ArgUtils.readFourth(args)};
                KonyApplication.getKonyLogger()
                        .log(
                                1,
                                StringDecoder.decodeByPrimary("", 'X', '\u0000'),
                                StringDecoder.decode("", '\u00d9', '\u008c', '\u0003') + getMethods()[index]);
                return result;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return StringDecoder.decodeByPrimary("", '8', '\u0004');
    }
}
