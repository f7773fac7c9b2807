package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

@SuppressWarnings("unused")
public class CipherLibrary implements Library {

	// Checks the arguments (operation, key holder, table), runs the cipher on the string that the
	// table holds and reports failures to the logger and to Lua.
	private Object [] applyCipher(Object [] list) {
		try {
			if (list.length < 3 || list[0] == null || list[1] == null || list[2] == null) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decode("", '\u00a8', 'v', '\u0002'),
						DecoderPool.decodeByPrimary("", 'm', '\u0001'));
				LuaError argError = new LuaError(DecoderPool.decodeByPrimary("", '9', '\u0002'), 900);
				int block = blockSize();
				int i = block * (unitValue() + block) % getDivisor();
				throw argError;
			}
			if (!(list[0] instanceof String) || !(list[1] instanceof CipherKeyHolder)
					|| !(list[2] instanceof LuaTable)) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decodeByPrimary("", '\u00f0', '\u0002'),
						DecoderPool.decode("", 'p', 'q', '\u0001'));
				throw new LuaError(DecoderPool.decodeByPrimary("", 'B', '\u0001'), 1400);
			}
			String operation = (String) list[0];
			CipherKeyHolder keyHolder = (CipherKeyHolder) list[1];
			LuaTable luaTable = (LuaTable) list[2];
			int i = (blockSize() + unitValue()) * blockSize() % getDivisor();
			getZero();
			Object str = luaTable.getTable(DecoderPool.decodeByPrimary("", '4', '\u0001'));
			if (str != null && str instanceof String) {
				try {
					byte[] key = (byte[]) keyHolder.getKey();
					String data = (String) str;
					Object[] result = { CipherHelper.transform(operation, data, key) };
					KonyApplication.getKonyLogger().log(1,
							DecoderPool.decodeByPrimary("", 'u', '\u0003'),
							DecoderPool.decodeByPrimary("", 'U', '\0'));
					return result;
				} catch (NoSuchAlgorithmException e) {
					Logger logger = KonyApplication.getKonyLogger();
					String tag = DecoderPool.decodeByPrimary("", 'g', '\u0001');
					StringBuilder message = new StringBuilder()
							.append(DecoderPool.decode("", '[', '\u00c8', '\u0002'))
							.append(e.getLocalizedMessage());
					logger.log(2, tag, message.toString());
					logger = KonyApplication.getKonyLogger();
					i = (blockSize() + unitValue()) * blockSize() % getDivisor();
					getZero();
					tag = DecoderPool.decodeByPrimary("", '>', '\u0005');
					String label = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", '-', '\u0002'))
							.append(e.getLocalizedMessage())
							.toString();
					logger.log(1, tag, label);
					throw new LuaError(DecoderPool.decode("", '\u0091', '\u00f0', '\0') + e.getLocalizedMessage(), 101);
				} catch (InvalidKeyException e) {
					KonyApplication.getKonyLogger().log(2,
							DecoderPool.decode("", '\u008f', '|', '\u0001'),
							DecoderPool.decode("", '\u008e', '\u001b', '\0') + e.getLocalizedMessage());
					Logger logger = KonyApplication.getKonyLogger();
					String tag = DecoderPool.decode("", 'q', '\u0003', '\u0002');
					StringBuilder stringBuilder = new StringBuilder();
					int block = blockSize();
					i = block * (unitValue() + block) % getDivisor();
					stringBuilder.append(DecoderPool.decodeByPrimary("", '\u00be', '\u0001'))
							.append(e.getLocalizedMessage());
					logger.log(1, tag, stringBuilder.toString());
					String error = DecoderPool.decode("", '\u00bf', '\u00e2', '\u0001') + e.getLocalizedMessage();
					throw new LuaError(error, 102);
				} catch (NoSuchPaddingException e) {
					Logger logger = KonyApplication.getKonyLogger();
					String item = DecoderPool.decode("", '\u001e', 's', '\0');
					StringBuilder message = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", '\u0097', '\u0001'));
					int block = blockSize();
					i = block * (unitValue() + block) % getDivisor();
					logger.log(2, item, message.append(e.getLocalizedMessage()).toString());
					logger = KonyApplication.getKonyLogger();
					item = DecoderPool.decodeByPrimary("", '\u0092', '\u0005');
					message = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", '\u00e2', '\u0004'));
					logger.log(1, item, message.append(e.getLocalizedMessage()).toString());
					String label = DecoderPool.decode("", '\u00c7', '\u0080', '\u0003') + e.getLocalizedMessage();
					throw new LuaError(label, 102);
				} catch (BadPaddingException e) {
					Logger logger = KonyApplication.getKonyLogger();
					String tag = DecoderPool.decodeByPrimary("", ':', '\u0004');
					String message = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", '!', '\0'))
							.append(e.getLocalizedMessage())
							.toString();
					logger.log(2, tag, message);
					KonyApplication.getKonyLogger().log(1,
							DecoderPool.decode("", '\u00c8', '^', '\u0003'),
							DecoderPool.decodeByPrimary("", '\u00d1', '\u0002') + e.getLocalizedMessage());
					String error = DecoderPool.decodeByPrimary("", '\u00c3', '\u0003') + e.getLocalizedMessage();
					throw new LuaError(error, 102);
				} catch (IllegalBlockSizeException e) {
					KonyApplication.getKonyLogger().log(2,
							DecoderPool.decode("", 'A', '\u0090', '\0'),
							DecoderPool.decodeByPrimary("", '\u00d9', '\u0001') + e.getLocalizedMessage());
					Logger logger = KonyApplication.getKonyLogger();
					String string = DecoderPool.decode("", '\u00dd', '\u0093', '\u0002');
					String label = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", ' ', '\u0001'))
							.append(e.getLocalizedMessage())
							.toString();
					logger.log(1, string, label);
					int num = 0;
					try {
						// the division by zero always leaves this loop with an ArithmeticException
						for (;;) {
							num /= 0;
						}
					} catch (Exception divisionError) {
						String title = DecoderPool.decode("", ' ', '\u00af', '\u0002') + e.getLocalizedMessage();
						throw new LuaError(title, 102);
					}
				} catch (Exception e) {
					Logger logger = KonyApplication.getKonyLogger();
					String tag = DecoderPool.decodeByPrimary("", '\u00e1', '\u0001');
					StringBuilder message = new StringBuilder()
							.append(DecoderPool.decodeByPrimary("", '\u0016', '\u0002'));
					int block = blockSize();
					i = block * (unitValue() + block) % getDivisor();
					String text = e.getLocalizedMessage();
					logger.log(2, tag, message.append(text).toString());
					String item = DecoderPool.decodeByPrimary("", '\u00f8', '\u0003') + e.getLocalizedMessage();
					throw new LuaError(item, 102);
				}
			}
			Logger logger = KonyApplication.getKonyLogger();
			String tag = DecoderPool.decodeByPrimary("", '\u0081', '\u0004');
			logger.log(1, tag, DecoderPool.decodeByPrimary("", 'H', '\0'));
			throw new LuaError(DecoderPool.decode("", '\u00cc', '\u0096', '\u0002'), 1401);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

}
