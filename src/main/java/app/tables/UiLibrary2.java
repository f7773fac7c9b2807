package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class UiLibrary2 implements Library {
    private static Library library = null;
    private static HashMap<java.lang.String, java.lang.Integer> methodIndex;
    public final static java.lang.String methodNames[] = {
            DecoderPool.decodeByPrimary("", 'j', '\u0004'),
        DecoderPool.decodeByPrimary("", '8', '\u0003'),
        DecoderPool.decodeByPrimary("", '\u00ec', '\u0004'),
        DecoderPool.decode("", 'Ê', 'S', '\u0001'),
        DecoderPool.decode("", 'q', 'Ç', '\u0001'),
        DecoderPool.decode("", '÷', 'Q', '\u0000'),
        DecoderPool.decode("", 'ù', 'Ù', '\u0001'),
        DecoderPool.decode("", 'ß', '\u0004', '\u0003'),
        DecoderPool.decode("", '\u0087', '.', '\u0003'),
        DecoderPool.decodeByPrimary("", 'ä', '\u0005'),
        DecoderPool.decodeByPrimary("", '\u0084', '\u0004'),
        DecoderPool.decodeByPrimary("", 'ë', '\u0000'),
        DecoderPool.decodeByPrimary("", '¸', '\u0004')
    };

    public UiLibrary2() {
        if (library != null) {
            return;
        }
        library = new StringLibrary();
        methodIndex = MethodIndexBuilder.buildIndex(library);
    }

    // Resolves the backing library's method name for the index and forwards the call
    @Override
    public Object[] execute(int methodIndex, Object[] params) throws IllegalAccessException, NoSuchMethodException {
        java.lang.String index;
        switch (methodIndex) {
            case 0:
                index = DecoderPool.decode("", '\u00a1', '\u0090', '\u0003');
                break;
            case 1:
                index = DecoderPool.decode("", 'z', '\u0088', '\u0002');
                break;
                case 2:
                    index = DecoderPool.decodeByPrimary("", '*', '\u0002');
                    break;
                case 3:
                    index = DecoderPool.decode("", 'é', 'Ü', '\u0003');
                    break;
                case 4:
                    index = DecoderPool.decode("", '=', '!', '\u0001');
                    break;
                case 5:
                    index = DecoderPool.decodeByPrimary("", 'V', '\u0001');
                    break;
                case 6:
                    index = DecoderPool.decodeByPrimary("", '\u0080', '\u0002');
                    break;
                case 7:
                    index = DecoderPool.decode("", 'ÿ', '\u0089', '\u0003');
                    break;
                case 8:
                    index = DecoderPool.decode("", '©', '\u0018', '\u0003');
                    break;
                case 9:
                    index = DecoderPool.decode("", '1', 'Ö', '\u0001');
                    break;
                case 10:
                    index = DecoderPool.decode("", '\'', '\u0088', '\u0002');
                    break;
                case 11:
                    index = DecoderPool.decodeByPrimary("", 'û', '\0');
                    break;
                case 12:
                    index = DecoderPool.decode("", 'ï', 'h', '\u0003');
                    break;
            default:
                return null;
        }
        int methodIndexValue = UiLibrary2.methodIndex.get(index).intValue();
        return library.execute(methodIndexValue, params);
    }

    @Override
    public java.lang.String[] getMethods() {
        return methodNames;
    }

    @Override
    public java.lang.String getNameSpace() {
        return DecoderPool.decodeByPrimary("", '3', '\0');
    }
}
