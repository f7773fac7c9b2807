package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class DispatchLibrary7 implements Library {

    public static String tag = "";

    static {
        tag = "";
        tag = StringDecoder.decode(tag, '\u0091', 'W', '\u0003');
    }

    public static final String[] methodNames =
            new String[]{
                StringDecoder.decodeByPrimary("", '\u0011', '\u0002'),
                StringDecoder.decodeByPrimary("", '\u00cd', '\u0003'),
                StringDecoder.decode("", '\u0097', '\u00d0', '\u0000'),
                StringDecoder.decodeByPrimary("", '\u00df', '\u0002'),
                StringDecoder.decodeByPrimary("", '\u00fc', '\u0000'),
                StringDecoder.decode("", '\u000f', '0', '\u0002'),
                StringDecoder.decodeByPrimary("", '\u0011', '\u0000'),
                StringDecoder.decodeByPrimary("", '\u0080', '\u0003'),
                StringDecoder.decodeByPrimary("", '`', '\u0001'),
                StringDecoder.decodeByPrimary("", 'g', '\u0002'),
                StringDecoder.decodeByPrimary("", 'w', '\u0005'),
                StringDecoder.decodeByPrimary("", 'k', '\u0000'),
                StringDecoder.decode("", '\u008c', '_', '\u0000'),
                StringDecoder.decode("", '\\', 'b', '\u0003'),
                StringDecoder.decodeByPrimary("", '\u009a', '\u0005')
            };
    private static Library delegate;
    private static HashMap<String, Integer> methodIndex;

    public DispatchLibrary7() {

        // The delegate and its method index are shared and created only once.
        if (delegate != null) {
            return;
        }
        delegate = LibraryFactory.createSecondary();
        methodIndex = MethodIndexBuilder.buildIndex(delegate);
    }

    @Override
    public Object[] execute(int index, Object[] args)
            throws IllegalAccessException, NoSuchMethodException {
        switch (index) {
            case 0: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decode("", '\u009b', 'y', '\u0002')).intValue(), args);
            }
            case 1: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decodeByPrimary("", '\u00f8', '\u0004'))
                                .intValue(), args);
            }
            case 2: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decode("", '-', '\u00e3', '\u0003')).intValue(), args);
            }
            case 3: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decode("", '\u0094', '\u00ee', '\u0003')).intValue(),
                        args);
            }
            case 4: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decode("", '\u00f0', '\u0096', '\u0003')).intValue(),
                        args);
            }
            case 5: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decode("", '3', '\u0095', '\u0000')).intValue(), args);
            }
            case 6: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decodeByPrimary("", '1', '\u0001')).intValue(), args);
            }
            case 7: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decodeByPrimary("", ']', '\u0000')).intValue(), args);
            }
            case 8: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decode("", 'M', '$', '\u0000')).intValue(), args);
            }
            case 9: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decodeByPrimary("", '\u00e6', '\u0005'))
                                .intValue(), args);
            }
            case 10: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decodeByPrimary("", '_', '\u0000')).intValue(), args);
            }
            case 11: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decodeByPrimary("", '\u00c7', '\u0003')).intValue(),
                        args);
            }
            case 12: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decodeByPrimary("", '\u00ee', '\u0002')).intValue(),
                        args);
            }
            case 13: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decodeByPrimary("", '\u009e', '\u0005')).intValue(), args);
            }
            case 14: {
                return delegate.execute(
                        methodIndex.get(StringDecoder.decodeByPrimary("", '{', '\u0001')).intValue(), args);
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
        return StringDecoder.decode("", '\u00e8', '1', '\u0000');
    }
}
