package app.tables;

import android.content.Context;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;

import java.util.HashMap;

public class ModuleLibrary implements Library {
  public static String namespace = StringDecoder.decode("", ',', '\u0001');

  private static Library delegate = null;
  private static HashMap<String, Integer> methodIndex = null;

  public static final String[] methods = {StringDecoder.decode("", '\u00a9', '\u0005'),
      StringDecoder.decode("", 'U', '\u0001'),
      StringDecoder.decodeKeyed("", '\u00bd', '\u00e5', '\u0003'),
      StringDecoder.decodeKeyed("", '>', '\u00f8', '\u0003'),
      StringDecoder.decode("", '\u0012', '\u0001'),
      StringDecoder.decodeKeyed("", '\u00a5', '\u00a3', '\u0003'),
      StringDecoder.decodeKeyed("", '\\', '\u0015', '\u0002'),
      StringDecoder.decode("", '1', '\u0001')};

  public ModuleLibrary() {
    if (delegate != null) return;

    final Context context = KonyMain.getAppContext();
    delegate = new ContextLibrary(context);
    methodIndex = MethodIndexBuilder.buildIndex(delegate);
  }

  @Override
  public String[] getMethods() {
    return methods;
  }

  @Override
  public Object[] execute(final int idx, final Object[] args) throws IllegalAccessException, NoSuchMethodException {
    Object[] returnValue = null;
    switch (idx) {
      case 0:
        KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00d4', '\0'), StringDecoder.decodeKeyed("", '\u00ab', 'a', '\u0003'));
        returnValue = delegate.execute(methodIndex.get(StringDecoder.decode("", 'x', '\u0005')), args);
        KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u007f', '\u0004'), StringDecoder.decode("", ')', '\u0002'));
        break;
      case 1:
        KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00fe', '\0'), StringDecoder.decode("", '\u00ad', '\u0001'));
        returnValue = delegate.execute(methodIndex.get(StringDecoder.decodeKeyed("", '\u0004', '\u00b3', '\u0001')), args);
        KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u009c', '\0'), StringDecoder.decodeKeyed("", '\u00cc', '\u00a0', '\u0002'));
        break;
      case 2:
        return delegate.execute(methodIndex.get(StringDecoder.decodeKeyed("", '\u00e0', '\u0086', '\u0002')), args);
      case 3:
        KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u008d', '\0'), StringDecoder.decodeKeyed("", '\u000b', '\u00af', '\u0001'));
        returnValue = delegate.execute(methodIndex.get(StringDecoder.decodeKeyed("", '\u00a3', '\u00a5', '\u0003')), args);
        KonyApplication.getKonyLogger().log(1, StringDecoder.decodeKeyed("", '\u00d8', '\u00ab', '\u0003'), StringDecoder.decodeKeyed("", '\u00be', '\u0095', '\u0003'));
        break;
      case 5:
        KonyApplication.getKonyLogger().log(1, StringDecoder.decodeKeyed("", '\u00f3', 'h', '\u0002'), StringDecoder.decodeKeyed("", 'P', '\u00e4', '\u0003'));
        returnValue = delegate.execute(methodIndex.get(StringDecoder.decode("", '$', '\0')), args);
        KonyApplication.getKonyLogger().log(1, StringDecoder.decodeKeyed("", '\u00e5', '\u000e', '\u0003'), StringDecoder.decode("", 'u', '\u0001'));
        break;
      case 6: 
        if(args.length > 0 && args[0] instanceof Function) {
          KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u0092', '\u0005'), StringDecoder.decode("", '&', '\u0003'));
          LuaCallbackRunner.postLuaFunction((Function)args[0], args.length > 1 ? args[1] : null);
        }
        break; 
      case 7: 
        if(args.length > 0 && args[0] instanceof Function) {
          KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00b1', '\0'), StringDecoder.decode("", '[', '\u0003'));
          LuaCallbackRunner.runOnMainThread((Function)args[0], args.length > 1 ? args[1] : null);
        }
        break; 
    }
    return returnValue;
  }

  @Override
  public String getNameSpace() {
    return StringDecoder.decode("", 'z', '\0');
  }

}
