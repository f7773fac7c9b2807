package app.tables;

import com.solvavo.android.KonyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class ObjectStreamResolver extends ObjectInputStream {
    public ObjectStreamResolver(InputStream in) throws IOException {
        super(in);
    }
    private static String scratchText = "";
    public static int divisorConstant = 2;

    public static int stepConstant = 1;

    public static int stateValue = 55;

    public static int expectedState;

    static {
        if ((stateValue + stepConstant) * stateValue % divisorConstant != expectedState) {
            stateValue = 67;
            expectedState = 27;
        }
        scratchText = DecoderPool.decode(scratchText, '9', '\u00d0', '\u0001');
    }

    public static int constantFortyNine() {
        return 49;
    }

    @Override
    public ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
        ObjectStreamClass resultClassDescriptor = super.readClassDescriptor();
        try {
        String className = resultClassDescriptor.getName();

            String keyword = DecoderPool.decode("", '\u00d8', '`', '\u0001');

                if (className.startsWith(keyword)
                        && !className.endsWith(DecoderPool.decodeByPrimary("", '\u0087', '\u0001'))) {
                    String classNameSuffix = className.substring(16);
                    if ((stateValue + stepConstant) * stateValue
                            % divisorConstant != expectedState) {
                        stateValue = constantFortyNine();
                        expectedState = 40;
                    }

                        int suffixLength = classNameSuffix.length();

                        if (suffixLength < 4){
                        className = DecoderPool.decode("", '\u0014', '\u00cd', '\0');
                        }
                    }

            // Prefer the local class descriptor when the serialVersionUIDs differ
            Class<?> localClass = Class.forName(className);
            ObjectStreamClass localClassDescriptor = ObjectStreamClass
                    .lookup(localClass);
            if (localClassDescriptor != null) {
                final long localSUID = localClassDescriptor.getSerialVersionUID();
                final long streamSUID = resultClassDescriptor.getSerialVersionUID();
                if (streamSUID != localSUID) {
                    resultClassDescriptor = localClassDescriptor;
                }
            }
        } catch (ClassNotFoundException e) {
            KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", 'a', '\u0002'),
                    DecoderPool.decode("", '\u00bc', '\u00be', '\0') + resultClassDescriptor.getName() + "" + e.getMessage());

        }

        return resultClassDescriptor;
    }
}
