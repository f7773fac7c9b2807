package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CipherLibrary implements Library {

	private Integer errorCode 		= 0;
	private String  errorMessage 		= "";

	  private Object[] decrypt2(final Object[] args)
      {
		  try
		  {
		      try
		      {
		        if(args.length < 3 || args[0] == null || args[1] == null || args[2] == null)
		        {
		              KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00b1', '\u0004') , DecoderPool.decode("", '5', '\u0081', '\0'));
		              throw new LuaError(DecoderPool.decodeByPrimary("", '\u00c3', '\u0005'), 900);
		        }
		        if(!(args[0] instanceof String) || !(args[1] instanceof String) || !(args[2] instanceof LuaTable))
		        {
		              KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00d7', '\u0013', '\u0001') , DecoderPool.decode("", '\u0002', '\u00bb', '\u0001'));
		              throw new LuaError(DecoderPool.decode("", '\u00dc', '\u00d7', '\u0002'), 1400);
		        }
		        String x = (String)args[0];
		        // filler arithmetic; the result is never used
		        int filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		        getZero();
		        String key = (String)args[1];
		        LuaTable xtable = (LuaTable)args[2];
		        byte[] result = null;
		        Object type = xtable.getTable(DecoderPool.decodeByPrimary("", 'Y', '\0'));
		        if (type != null && type instanceof String)
		        {
		        	  try
		              {
		                    result = CipherHelper.transform(x, ((String)type), key);
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00ce', '\u0001') , DecoderPool.decode("", 's', '\u00c7', '\u0003'));
		                    Object[] resultData = new Object[3];
		                    int size = blockSize();
		                    filler = size * (unitValue() + size) % getDivisor();
		                    resultData[0] = KonyJSVM.createJSObject(DecoderPool.decode("", '\u00b2', '\r', '\u0002'),new Object[] {result});
		                    resultData[1] = errorCode;
		                    resultData[2] = errorMessage;
		                    return resultData;
		              }
		              catch (NoSuchAlgorithmException nsae)
		              {
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00de', '\u0001') , DecoderPool.decodeByPrimary("", 'B', '\u0005')+ nsae.getLocalizedMessage());
		                    KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", '\u009e', '\u0004') , DecoderPool.decodeByPrimary("", 'C', '\0')+ nsae.getLocalizedMessage());
		                    LuaError error = new LuaError(DecoderPool.decode("", ']', '\u00f4', '\0')+ nsae.getLocalizedMessage(), 101);
		                    filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		                    getZero();
		                    throw error;
		              }
		              catch (InvalidKeyException ike)
		              {
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0012', '\u0001') , DecoderPool.decodeByPrimary("", 'W', '\u0001')+ ike.getLocalizedMessage());
		                    KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\u00da', 'b', '\0') , DecoderPool.decode("", '\'', 'Y', '\0')+ ike.getLocalizedMessage());

		                          throw new LuaError(DecoderPool.decode("", '\u00df', '\u001a', '\u0003')+ ike.getLocalizedMessage(), 102);
		              }
		              catch (NoSuchPaddingException nspe)
		              {
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'n', '\u00d9', '\u0002') , DecoderPool.decode("", '\u0081', '\u00cd', '\u0002')+ nspe.getLocalizedMessage());
		                    if ((blockSize() + unitValue()) * blockSize() % getDivisor() != getZero()) {
		                          filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		                          getZero();
		                    }
		                    AppLogger logger = KonyApplication.getKonyLogger();
		                    int size = blockSize();
		                    filler = (size + unitValue()) * blockSize() % getDivisor();
		                    getZero();
		                    logger.log(2, DecoderPool.decode("", '\u00c2', '\u00e6', '\u0002') , DecoderPool.decodeByPrimary("", '\u00aa', '\0')+ nspe.getLocalizedMessage());
		                    size = blockSize();
		                    filler = size * (unitValue() + size) % getDivisor();

		                          throw new LuaError(DecoderPool.decodeByPrimary("", '\u00e7', '\u0003')+ nspe.getLocalizedMessage(), 102);
		              }
		              catch (BadPaddingException bpe)
		              {
		                    AppLogger logger = KonyApplication.getKonyLogger();
		                    String tag = DecoderPool.decode("", '9', ',', '\u0001');
		                    filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		                    getZero();
		                    logger.log(2, tag , DecoderPool.decodeByPrimary("", '\b', '\u0002')+ bpe.getLocalizedMessage());
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00d1', '\u0005') , DecoderPool.decodeByPrimary("", 'J', '\u0003')+ bpe.getLocalizedMessage());
		                          throw new LuaError(DecoderPool.decodeByPrimary("", 'I', '\u0004')+ bpe.getLocalizedMessage(), 102);
		              }
		              catch (IllegalBlockSizeException ibse)
		              {
		                    KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", 'c', '\0') , DecoderPool.decodeByPrimary("", '\u0098', '\u0002')+ ibse.getLocalizedMessage());
		                    AppLogger logger = KonyApplication.getKonyLogger();
		                    filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		                    getZero();
		                    logger.log(1, DecoderPool.decode("", '\u00eb', 'l', '\u0003') , DecoderPool.decodeByPrimary("", ' ', '\u0003')+ ibse.getLocalizedMessage());
		                          throw new LuaError(DecoderPool.decodeByPrimary("", '\u00d5', '\u0005')+ ibse.getLocalizedMessage(), 102);
		              }
		              catch (Exception e)
		              {
		                    KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", '\u00b8', '\u0002') , DecoderPool.decodeByPrimary("", '{', '\u0004')+ e.getLocalizedMessage());
		                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '*', '\u0002') , DecoderPool.decodeByPrimary("", '\u0004', '\u0002')+ e.getLocalizedMessage());

		                          throw new LuaError(DecoderPool.decodeByPrimary("", '%', '\u0004')+ e.getLocalizedMessage(), 102);
		              }
		        }
		        else
		        {
		              AppLogger logger = KonyApplication.getKonyLogger();
		              String tag = DecoderPool.decodeByPrimary("", '2', '\u0004');
		              filler = (blockSize() + unitValue()) * blockSize() % getDivisor();
		              getZero();
		              logger.log(1, tag , DecoderPool.decodeByPrimary("", 'Z', '\u0001'));
		              throw new LuaError(DecoderPool.decodeByPrimary("", '\u00b3', '\u0003'), 1401);
		        }
		      } catch (Exception e)
		      {
		        throw e;
		      }
		  }

		  catch (Throwable undeclared)
		  {
		      throw rethrow(undeclared);
		  }
       }
}
