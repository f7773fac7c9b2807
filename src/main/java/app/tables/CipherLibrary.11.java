package app.tables;

import android.content.Context;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;

public class CipherLibrary implements Library {
    private Context context;

    // Checks that the first argument is a string accepted by InputValidator.
    private Object[] validateInput(Object[] args) {
        if (args.length < 1) {
            KonyApplication.getKonyLogger().log(
                1,
                DecoderPool.decode("", '^', '\u009f', '\u0003'),
                DecoderPool.decode("", ';', '\u00a7', '\u0001'));
            throw new LuaError(
                DecoderPool.decodeByPrimary("", '\u00a7', '\u0002'), 100);
        }

        if (!(args[0] instanceof String)) {
            AppLogger logger = KonyApplication.getKonyLogger();
            logger.log(
                1,
                DecoderPool.decode("", '\u0085', '\u00d4', '\0'),
                DecoderPool.decodeByPrimary("", '\u00b6', '\u0005'));
            return new Object[]{new Integer(100),
                DecoderPool.decodeByPrimary("", 'w', '\u0001')};
        }

        InputValidator validator = new InputValidator(this.context);

        // Opaque checks; their results are not used.
        int check = (blockSize() + unitValue()) * blockSize() % getDivisor();
        getZero();
        Object arg = args[0];
        int seed = blockSize();
        int check1 = seed * (unitValue() + seed) % getDivisor();
        boolean checkMismatch = (blockSize() + unitValue()) * blockSize() % getDivisor() != getZero();

        String input = arg.toString();

        if (!validator.isValid(input)) {
            Object[] result = new Object[2];
            result[0] = new Integer(109);
            result[1] = DecoderPool.decodeByPrimary("", '\u00de', '\u0004');
            return result;
        }

        AppLogger logger = KonyApplication.getKonyLogger();
        String message = DecoderPool.decode("", '\u0083', '\u00cc', '\u0001');
        String detail = DecoderPool.decodeByPrimary("", '\u00c4', '\u0004');
        int check2 = (blockSize() + unitValue()) * blockSize() % getDivisor();
        getZero();
        logger.log(1, message, detail);
        return new Object[]{LuaNil.nil, LuaNil.nil};
    }
}
