package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.LuaTable;

public class ObjectLibrary extends JSLibrary {
  private static String tag = StringDecoder.decode("", '\u008e', '\u0001');
  private static String debugTag = StringDecoder.decodeKeyed("", '\u00d3', '\u0015', '\0');
  private static String stag = StringDecoder.decode("", '\u0089', '\u0004');
  private static String sdbgTag = StringDecoder.decodeKeyed("", '\u00d3', '\u00f7', '\0');

  private final static String[] methods = {StringDecoder.decode("", '\u00bb', '\u0001'),
      StringDecoder.decodeKeyed("", '\u009f', '5', '\u0002'),
      StringDecoder.decode("", '\u0019', '\u0001')};

  @Override
  public String[] getMethods(){ return methods; }


  @Override
  public Object createInstance(Object[] args, long pointer){
  	return new ImageFilter(pointer);
  }


  @Override
  public Object[] execute(int method_idx, Object[] args){
  	KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", 'D', '\u0002'), StringDecoder.decodeKeyed("", '\u00e0', '\u001c', '\0') + getMethods()[method_idx]);

  	ImageFilter filter = null;

  	// the first argument is the instance the call is made on
  	if (args == null || args.length == 0){
  		filter = null;
  	} else {
  		filter = (ImageFilter)args[0];
  	}

  	if (filter == null){
  		KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '"', '\u0003'), StringDecoder.decodeKeyed("", '\u00fd', ' ', '\0') + getMethods()[method_idx] + StringDecoder.decodeKeyed("", '\u00aa', '\u009d', '\u0003'));

  		return null;
  	}

  	Object[] returnValue = null;

  	switch (method_idx){
  	case 0:
  		filter.applyFilter(((LuaTable)args[1]).map);
  		KonyApplication.getKonyLogger().log(1, StringDecoder.decodeKeyed("", '\u00ed', '\u00d5', '\u0003'), StringDecoder.decode("", '\u00bb', '\u0002') + getMethods()[method_idx]);

  		break;
  	case 1: {
  		JsFactory result = filter.getResultImage();

  		KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u0082', '\u0002'), StringDecoder.decodeKeyed("", '\u00d2', '\u0084', '\0') + getMethods()[method_idx]);

  		if (result != null){
  			returnValue = new Object[1];
  			returnValue[0] = result;
  		}

  		break;
  	}
  	case 2:
  		filter.clearResult();

  		KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", 'g', '\u0004'), StringDecoder.decodeKeyed("", '-', 'k', '\u0002') + getMethods()[method_idx]);
  	}

  	return returnValue;
  }

  @Override
  public String getNameSpace(){ return StringDecoder.decodeKeyed("", 'O', 'L', '\0'); }
}
