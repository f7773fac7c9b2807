/*
 * Exposes one call to a script runtime through the Library interface and forwards it to a
 * MediaCacheLibrary. The static block fills the method names and the prefix and suffix through
 * DecoderPool. On its first run, execute creates the delegate and a name-to-index map of the
 * delegate's methods, and both stay in shared static fields from then on. Each call logs the
 * method name, then maps call 0 to the delegate's own index for a looked-up name.
 */
package app.tables;

import com.solvavo.libintf.Library;

public class LuaModule implements Library{
private static Library delegate = null;
private static java.util.HashMap<java.lang.String, java.lang.Integer> methodIndex = null;
    public final static java.lang.String[] methods;
    public static  String prefix= "";
    public static  String suffix= "";
static{
    prefix = DecoderPool.decodeByPrimary(prefix, (char)5, (char)1);
    suffix = DecoderPool.decode(suffix, (char)13, (char)74, (char)3);
    methods = new java.lang.String[]{
        DecoderPool.decodeByPrimary("", (char)246, (char)5)
    };
}

    @Override
    public final Object[] execute(int index, Object[] args)throws IllegalAccessException,
                                                                             NoSuchMethodException{
        Object[] receivedArgs = args;
        Object[] instnArgs = null;
        com.solvavo.android.KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)213, (char)1), DecoderPool.decodeByPrimary("", (char)235, (char)3) + methods[index]);
        
        // Delegate and methodIndex are only ever assigned together here, so methodIndex is
        // non-null whenever delegate is.
        if(delegate == null){
            delegate = new MediaCacheLibrary(com.solvavo.android.KonyMain.getAppContext());
            methodIndex = MethodIndexBuilder.buildIndex(delegate);
            
        }
        
        // Any index other than 0 skips the switch, and execute then returns null.
        switch(index){
            case 0x0000: {
                // When the first argument is an EmptyMarker and more arguments follow, only the
                // second one is passed on; for example, {marker, a, b} becomes {a}.
                if(receivedArgs.length > 1 && (receivedArgs[0] instanceof EmptyMarker)){
                    Object newArgs[] = {receivedArgs[1]};
                    receivedArgs = newArgs;
                }
                // If the looked-up name is missing from methodIndex, get returns null and intValue
                // throws NullPointerException.
                instnArgs = delegate.execute(methodIndex.get(DecoderPool.decode("", (char)216, (char)242, (char)1)).intValue(), receivedArgs);
                
                break;
            }
        }
        
        return instnArgs;
    }

    @Override
    public String[] getMethods(){
        return methods;
    }

    @Override
    public String getNameSpace(){
        return DecoderPool.decodeByPrimary("", (char)129, (char)4);
    }

}
