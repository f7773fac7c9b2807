package app.tables;

import tables.Logger;
import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

public class TableLibrary2 implements Library {
    private static String baseName = "";
    private static String errorPrefix = "";
    private static String nilMessage = "";
    private static String typeErrorMessage = "";
    private static String argPrefix = "";
    private static String argSuffix = "";
    static {
        baseName = DecoderPool.decodeByPrimary(baseName, 'Ý', '\u0000');
        errorPrefix = DecoderPool.decode(errorPrefix, 'Á', 'K', '\u0003');
        nilMessage = DecoderPool.decode(nilMessage, 'Å', 'º', '\u0002');
        typeErrorMessage = DecoderPool.decode(typeErrorMessage, 'Å', 'ö', '\u0001');
        argPrefix = DecoderPool.decodeByPrimary(argPrefix, 'ò', '\u0004');
        argSuffix = DecoderPool.decodeByPrimary(argSuffix, 'ç', '\u0005');
    }

    @Override
    public Object[] execute(int method, Object[] args) {
        Logger logger = KonyApplication.getKonyLogger();
        String methodName = methodNames[method];
        logger.log(1, DecoderPool.decode("", 'í', ')', '\u0001'), DecoderPool.decode("", 'Ù', 'ä', '\u0000') + methodName);
   
        if (args[0] == LuaNil.nil || !(args[0] instanceof LuaTable)) {
            // reject a missing or non-table first argument
            KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '{', '¡', '\u0003'), DecoderPool.decode("", '¯', '\u0015', '\u0003') + methodName + DecoderPool.decode("", '"', ':', '\u0000'));
            throw new LuaError(202, DecoderPool.decodeByPrimary("", 'k', '\u0002'), DecoderPool.decode("", 'A', 'ä', '\u0002'));
        }
        String[] target = LuaBridge.toStringArray(args[0]); // must be first arg
        switch (method) {
        case 0: {
            if (args.length != 2 || args[1] == LuaNil.nil || !(args[1] instanceof LuaTable)) {
                // reject a missing or non-table second argument
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'e', '\u0000'), DecoderPool.decode("", '¾', '¸', '\u0003') + methodName + DecoderPool.decodeByPrimary("", '\u0010', '\u0004'));
                throw new LuaError(202, DecoderPool.decodeByPrimary("", 'ÿ', '\u0000'), DecoderPool.decode("", '©', 'È', '\u0002'));
            }
            // set up arguments to impl
            LuaTable config = (LuaTable) args[1];
            Double[] domain = new Double[2];
            if (config.getTable(DecoderPool.decodeByPrimary("", '\u000e', '\u0004')) != LuaNil.nil) {
                LuaTable doman = (LuaTable) config.getTable(DecoderPool.decode("", '¾', '$', '\u0000'));
                domain[0] = (Double) doman.list.get(0);
                domain[1] = (Double) doman.list.get(1);
            }
            TableOps.apply(target, domain,
            config.getTable(DecoderPool.decodeByPrimary("", 'ç', '\u0003')) != LuaNil.nil ? ((Double) config.getTable(DecoderPool.decodeByPrimary("", 'ó', '\u0003'))).intValue() : 1,       
            config.getTable(DecoderPool.decodeByPrimary("", '\u0013', '\u0003')) != LuaNil.nil ? ((Double) config.getTable(DecoderPool.decodeByPrimary("", '¤', '\u0004'))).intValue() : 1      
            );
            break;
        }
            
        case 1: {
            if (args.length != 2 || args[1] == LuaNil.nil || !(args[1] instanceof LuaTable)) {
                // reject a missing or non-table second argument
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'Ú', '\u0004'), DecoderPool.decode("", '\u0003', '\u0099', '\u0000') + methodName + DecoderPool.decode("", '^', 'd', '\u0001'));
                throw new LuaError(202, DecoderPool.decode("", '"', '1', '\u0000'), DecoderPool.decodeByPrimary("", 'b', '\u0004'));
            }
            // set up arguments to impl
            LuaTable config = (LuaTable) args[1];
            Double[] domain = new Double[2];
            if (config.getTable(DecoderPool.decode("", '\u0099', 'Ä', '\u0002')) != LuaNil.nil) {
                LuaTable doman = (LuaTable) config.getTable(DecoderPool.decodeByPrimary("", 'Ñ', '\u0002'));
                domain[0] = (Double) doman.list.get(0);
                domain[1] = (Double) doman.list.get(1);
            }
            TableOps.applyOffset(target, domain,
            config.getTable(DecoderPool.decode("", '\u0012', '\t', '\u0003')) != LuaNil.nil ? ((Double) config.getTable(DecoderPool.decodeByPrimary("", 'Í', '\u0002'))).intValue() : 1,       
            config.getTable(DecoderPool.decode("", '\u009b', 'ñ', '\u0001')) != LuaNil.nil ? ((Double) config.getTable(DecoderPool.decode("", 'ø', 'j', '\u0000'))).intValue() : 0      
            );
            break;
        }
            
        case 2: {
            if (args.length != 2 || args[1] == LuaNil.nil || !(args[1] instanceof LuaTable)) {
                // reject a missing or non-table second argument
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '2', '\u0004'), DecoderPool.decodeByPrimary("", ' ', '\u0003') + methodName + DecoderPool.decodeByPrimary("", '\t', '\u0003'));
                throw new LuaError(202, DecoderPool.decodeByPrimary("", '<', '\u0003'), DecoderPool.decodeByPrimary("", '[', '\u0003'));
            }
            // set up arguments to impl
            LuaTable config = (LuaTable) args[1];
            Double[] domain = new Double[2];
            if (config.getTable(DecoderPool.decodeByPrimary("", '\u0083', '\u0005')) != LuaNil.nil) {
                LuaTable doman = (LuaTable) config.getTable(DecoderPool.decode("", '¢', 'è', '\u0003'));
                domain[0] = (Double) doman.list.get(0);
                domain[1] = (Double) doman.list.get(1);
            }
            TableOps.applyDefault(target, domain);
            break;
        }
            
        case 3: {
            if (args.length != 4 || args[1] == LuaNil.nil || !(args[1] instanceof LuaTable) || args[2] == LuaNil.nil || !(args[2] instanceof LuaTable) || args[3] == LuaNil.nil || !(args[3] instanceof LuaTable)) {
                // arguments 1 to 3 must all be tables
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'L', '\u0003'), DecoderPool.decodeByPrimary("", 'ä', '\u0005') + methodName + DecoderPool.decodeByPrimary("", 'è', '\u0002'));
                throw new LuaError(202, DecoderPool.decodeByPrimary("", '\u0005', '\u0003'), DecoderPool.decode("", 'T', '¨', '\u0000'));
            }
            Vector copyList = ((LuaTable) args[2]).list;
            TableOps.copy(target, (LuaTable) args[1], copyList, (LuaTable) args[3]);
            break;
        }
            
        case 4: {
            if (args.length != 5 || args[1] == LuaNil.nil || !(args[1] instanceof LuaTable) || args[2] == LuaNil.nil || !(args[2] instanceof LuaTable) || args[3] == LuaNil.nil || !(args[3] instanceof LuaTable) || args[4] == LuaNil.nil || !(args[4] instanceof Double)) {
                // arguments 1 to 3 must be tables and argument 4 a number
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'e', '\u0001'), DecoderPool.decode("", '·', 'y', '\u0001') + methodName + DecoderPool.decodeByPrimary("", '\u0095', '\u0000'));
                throw new LuaError(202, DecoderPool.decode("", '\u001e', '\u00a0', '\u0002'), DecoderPool.decodeByPrimary("", '\u0010', '\u0000'));
            }
            Vector copyList = ((LuaTable) args[2]).list;
            TableOps.copyTo(target, (LuaTable) args[1], copyList, (LuaTable) args[3], ((Double) args[4]).intValue());
            break;
        }

        default:
            break;
        }
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return null;
    }
    public static final String[] methodNames = { 
        DecoderPool.decode("", 'Ó', 'w', '\u0001'), 
        DecoderPool.decode("", '×', '¸', '\u0002'), 
        DecoderPool.decodeByPrimary("", 'e', '\u0002'), 
        DecoderPool.decodeByPrimary("", ')', '\u0005'), 
        DecoderPool.decodeByPrimary("", '7', '\u0005') 
        };

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", '2', '\u0002');
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

}
