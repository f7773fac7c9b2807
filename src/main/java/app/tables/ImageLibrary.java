package app.tables;

import android.text.TextUtils;

import com.solvavo.android.KonyApplication;
import tables.Logger;
import com.solvavo.libintf.JSLibrary;

public class ImageLibrary extends JSLibrary
{
  @Override
  public Object createInstance(Object[] paramArrayOfObject, long paramLong)
  {
    return new XmlNodeWrapper(paramArrayOfObject[0], paramLong);
  }

  @Override
  public Object[] execute(int paramInt, Object[] paramArrayOfObject)
  {
    XmlNodeWrapper localXmlNodeWrapper = (XmlNodeWrapper)paramArrayOfObject[0];
    if (paramInt == 0)
    {
      String str1 = (String)paramArrayOfObject[1];
      if (TextUtils.isEmpty(str1))
      {
        Logger localLogger = KonyApplication.getKonyLogger();
        String str2 = DecoderPool.decodeByPrimary("", '8', '\u0005');
        String str3 = DecoderPool.decode("", '\u0087', '\u00d1', '\u0001');
        localLogger.log(0, str2, str3);
        return null;
      }
      return new Object[] { localXmlNodeWrapper.getElementsByTagName2(str1) };
    }
    return null;
  }

  @Override
  public String[] getMethods()
  {
    return methodNames;
  }

  @Override
  public String getNameSpace()
  {
    return DecoderPool.decodeByPrimary("", '\u00b1', '\u0002');
  }

  private static final String[] methodNames;
  private static String namespaceSource = "";
  private static String namespaceValue = "";

  static
  {
    namespaceValue = DecoderPool.decodeByPrimary("", '\006', '\002');
    namespaceSource = DecoderPool.decode("", 'b', 'K', '\001');
    String[] localObjectArray = new String[constOne()];
    String str1 = DecoderPool.decode("", '!', '\022', '\002');
    localObjectArray[constZero()] = str1;
    methodNames = localObjectArray;
  }

  public static int constZero()
  {
    return 0;
  }

  public static int constOne()
  {
    return 1;
  }

  public static int constTwo()
  {
    return 2;
  }

  public static int constSeventyThree()
  {
    return 73;
  }
}
