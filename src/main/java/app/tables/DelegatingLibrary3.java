package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class DelegatingLibrary3 implements Library {

    public static String tag = "";
    private static Library delegate;
    private static HashMap<String, Integer> methodIndex;

    static {
        tag = "";
        tag = StringDecoder.decodeByPrimary(tag, '\u00f2', '\u0002');
    }

    public static final String[] methodNames =
            new String[]{
                StringDecoder.decode("", '\u00f1', '\u008e', '\u0000'),
                StringDecoder.decodeByPrimary("", ']', '\u0005'),
                StringDecoder.decode("", '\u00e6', '\u0090', '\u0002'),
                StringDecoder.decodeByPrimary("", ':', '\u0003'),
                StringDecoder.decodeByPrimary("", '~', '\u0001')
            };

    public DelegatingLibrary3() {

        // The delegate and its method index are shared and created only once.
        if (delegate != null) return;
        delegate = LibraryFactory.createPrimary();
        methodIndex = MethodIndexBuilder.buildIndex(delegate);
    }

    @Override
    public Object[] execute(int index, Object[] args) throws IllegalAccessException,
            NoSuchMethodException {
        switch (index) {
            case 0: {
                return delegate.execute(methodIndex.get(StringDecoder.decode("", '\u00a8', '\u00e9', '\u0002')).intValue(), args);
            }
            case 1: {
                return delegate.execute(methodIndex.get(StringDecoder.decodeByPrimary("", 'A', '\u0003')).intValue(), args);
            }
            case 2: {
                return delegate.execute(methodIndex.get(StringDecoder.decodeByPrimary("", '\u00fb', '\u0005')).intValue(), args);
            }
            case 3: {
                return delegate.execute(methodIndex.get(StringDecoder.decode("", '\u00c8', 'C', '\u0000')).intValue(), args);
            }
            case 4: {
                return delegate.execute(methodIndex.get(StringDecoder.decodeByPrimary("", 'Z', '\u0000')).intValue(), args);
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
        return StringDecoder.decode("", 'L', '\u00fc', '\u0001');
    }
}
