package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;

public class CipherLibrary implements Library  {

    private Object[] logArguments(Object[] parameters) {
        if (parameters.length < 1 || parameters[0] == null || !(parameters[0] instanceof String)) {
            Logger logger = KonyApplication.getKonyLogger();
            logger.log(1,
                    DecoderPool.decodeString("", 'u', '\u0002'),
                    DecoderPool.decodeString("", '\u008a', '\u0000')
            );
            Logger logger1 = KonyApplication.getKonyLogger();
            logger1.log(2,
                    DecoderPool.decodeString("", 'r', '\u0001'),
                    DecoderPool.decodeString("", '\u00eb', '\u0004')
            );
            throw new LuaError(
                    DecoderPool.decodeStringKeyed("", '\u00e6', '\u00f7', '\u0003'),
                    100
            );
        }

        String inputData = (String) parameters[0];

        // Opaque arithmetic left in place; its results are not used.
        int sum = blockSize() + unitValue();
        int size = blockSize();
        int unusedProduct = sum * size % getDivisor();
        getZero();

        try {

            String encodedData = CipherHelper.encode(inputData);
            Object[] result = new Object[]{encodedData};

            Logger logger = KonyApplication.getKonyLogger();
            logger.log(1,
                    DecoderPool.decodeStringKeyed("", '\u00be', '\u0016', '\u0002'),
                    DecoderPool.decodeStringKeyed("", '\u00a5', 'J', '\u0003')
            );

            return result;

        } catch (Exception e) {
            Logger logger = KonyApplication.getKonyLogger();
            String tag = DecoderPool.decodeStringKeyed("", '\u00ac', '9', '\u0001');
            int blockCount = blockSize();
            int unusedRemainder = blockCount * (unitValue() + blockCount) % getDivisor();
            String message = DecoderPool.decodeString("", '\u001c', '\u0003') +
                    e.getLocalizedMessage();

            // Opaque check; either branch ends in the same logging.
            if ((blockSize() + unitValue()) * blockSize() % getDivisor() != getZero()) {
                int otherCount = blockSize();
                int otherRemainder = otherCount * (unitValue() + otherCount) % getDivisor();
            }

            logger.log(
                    1,
                    tag,
                    message
            );

            Logger logger1 = KonyApplication.getKonyLogger();
            logger1.log(2,
                    DecoderPool.decodeStringKeyed("", '$', '\u00c5', '\u0001'),
                    DecoderPool.decodeString("", '\u00f6', '\u0000') +
                            e.getLocalizedMessage()
            );

            throw new LuaError(
                    DecoderPool.decodeString("", 'k', '\u0000') +
                            e.getLocalizedMessage(),
                    102
            );
        }
    }

}
