/*
 * Exposes RequestParams operations to Lua scripts. createInstance hands each script object its own
 * RequestParams, and execute later receives that object back as args[0]. execute sends an index
 * from 0 to 8 to a private helper, which turns LuaNil or null arguments into Java null before
 * calling RequestParams. Setter indices return null, while getters return their result wrapped in
 * a one-element array. A nil receiver makes the setters do nothing and most getters return null;
 * an unknown index or too few arguments raises a LuaError with code 108.
 */
package app.tables;

import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;

public class HandleLibrary extends JSLibrary {

    public static String nameSpaceKey = "";

    static {
        nameSpaceKey = DecoderPool.decodeSimple(nameSpaceKey, (char) 0xb1, (char) 2);
    }

    @Override
    public String[] getMethods() {
        return null;
    }

    @Override
    public Object createInstance(Object[] args, long receiver) {
        // A fresh RequestParams per call, so separate Lua instances never share parameters.
        return new RequestParams();
    }

    @Override
    public String getNameSpace() {
        return null;
    }

    @Override
    public Object[] execute(int idx, Object[] args) {
        Object[] retArr = null;
        // Cases 0, 1 and 7 break and reach the final return with retArr still null. Every other
        // case returns its helper's array directly; for example, idx 5 yields {true} or {false}.
        switch (idx) {
            case 0:
                setListener(args);
                break;

            case 1:
                setTag(args);
                break;

            case 2:
                retArr = getSize(args);
                return retArr;

            case 3:
                retArr = getValue(args);
                return retArr;

            case 4:
                retArr = getName(args);
                return retArr;

            case 5:
                retArr = getFlag(args);
                return retArr;

            case 6:
                retArr = getState(args);
                return retArr;

            case 7:
                setRange(args);
                break;

            case 8:
                retArr = getCount(args);
                return retArr;

            default:
                // Uses the same error code, 108, as the argument-count checks in the helpers.
                throw new LuaError(DecoderPool.decode("", (char) 0x82, '(', (char) 2), 108);
        }

        return retArr;
    }



    private void setTag(Object[] args) {
        if (args[0] == null || args[0] == LuaNil.nil)
            return;

        // The receiver is checked before the length, so a nil receiver with a missing name returns
        // quietly instead of throwing.
        if (args.length < 2) {
            throw new LuaError(DecoderPool.decodeSimple("", (char) 197, (char) 0), 108);
        }

        // A non-nil name that is not a String fails this cast with ClassCastException.
        String name = (String) (args[1] == null || args[1] == LuaNil.nil ? null : args[1]);
        ((RequestParams)args[0]).removeParam(name);
    }


    private Object[] getFlag(Object[] args) {
        // Unlike the other getters, a nil receiver gives {false} rather than null, so the script
        // still gets a boolean.
        if(args[0] == null || args[0] == LuaNil.nil){
            return new Object[]{false};
        }
        if(args.length < 2){
            throw new LuaError(DecoderPool.decodeSimple("", (char) 78, (char) 3), 108);
        }
        String name = (String) (args[1] == null || args[1] == LuaNil.nil ? null : args[1]);
        return new Object[]{((RequestParams) args[0]).hasParam(name)};
    }

    private void setRange(Object[] args) {

        if (args[0] == null || args[0] == LuaNil.nil)
            return;

        // The receiver, name and value are required, and the rule in args[3] is optional.
        if (args.length < 3) {
            throw new LuaError(DecoderPool.decode("", (char) 223, 'o', (char) 0), 108);
        }
        String name = (String) (args[1] == null || args[1] == LuaNil.nil ? null : args[1]);

        String value = (String) (args[2] == null || args[2] == LuaNil.nil ? null : args[2]);

        // The length test comes first, so a three-argument call such as (p, "k", "v") gets a null
        // rule instead of an out-of-bounds read.
        String rule = (String) ((args.length <= 3 || args[3] == null || args[3] == LuaNil.nil) ? null : args[3]);

        ((RequestParams) args[0]).setParam(name, value, rule);
    }

    private Object[] getValue(Object[] args) {
        if (args[0] == null || args[0] == LuaNil.nil)
            return null;

        if (args.length < 2) {
            throw new LuaError(DecoderPool.decodeSimple("", (char) 0x4f, (char) 1), 108);
        }
        String name = (String) ((args[1] == null || args[1] == LuaNil.nil) ? null : args[1]);
        return new Object[]{((RequestParams) args[0]).getValue(name)};
    }

    private Object[] getCount(Object[] args) {

        // Only args[0] is read, so no argument-count check is made here.
        if (args[0] == null || args[0] == LuaNil.nil)
            return null;

        Object table = ((RequestParams) args[0]).getValues();
        return new Object[]{table};
    }

    private void setListener(Object[] args) {
        if (args[0] == null || args[0] == LuaNil.nil)
            return;

        if (args.length < 3) {
            throw new LuaError(DecoderPool.decodeSimple("", (char) 0x57, (char) 3), 108);
        }
        // The third argument has two meanings, decided by its runtime type below.
        String name = (args[1] == null || args[1] == LuaNil.nil) ? null : (String) args[1];

        Object value = args[2] == null || args[2] == LuaNil.nil ? null : args[2];

        String rule;
        // A handler object takes the place of a plain string value
        if (value instanceof CipherKeyHolder) {
            ((RequestParams) args[0]).addHandler(name, (CipherKeyHolder) value);
            return;
        }
        // For the string form, args[2] becomes addParam's second argument and the optional args[3]
        // its third; (p, "a", "b") calls addParam("a", "b", null). A third argument that is
        // neither a handler nor a String fails this cast.
        rule = (String) (value);
        value = ((args.length <= 3 || args[3] == null || args[3] == LuaNil.nil) ? null : args[3]);

        ((RequestParams) args[0]).addParam(name, rule, (String) value);
    }


    private Object[] getName(Object[] args) {
        if (args[0] == null || args[0] == LuaNil.nil)
            return null;

        if (args.length < 2) {
            throw new LuaError(DecoderPool.decodeSimple("", (char) 177, (char) 4), 108);
        }
        String name = (String) ((args[1] == null || args[1] == LuaNil.nil) ? null : args[1]);

        // Asks RequestParams for all values stored under one name, whereas getValue asks for a
        // single value.
        return new Object[]{((RequestParams) args[0]).getValuesFor(name)};
    }

    private Object[] getState(Object[] args) {
        if (args[0] == null || args[0] == LuaNil.nil)
            return null;
        Object table = ((RequestParams) args[0]).getNames();
        return new Object[]{table};
    }

    private Object[] getSize(Object[] args) {
        if (args[0] == null || args[0] == LuaNil.nil)
            return null;
        // Converts the whole parameter set to a Lua table in one call.
        Object table = ((RequestParams) args[0]).toLuaTable();
        return new Object[]{table};
    }

}
