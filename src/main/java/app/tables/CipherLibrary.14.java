package app.tables;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CipherLibrary implements Library {

	private Integer errorCode = 0;
	private String errorMessage = "";

	private static String toHex(byte buf[]) {
		StringBuffer strbuf = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			int digit = buf[i] >>> 4;
			int check = ((blockSize() + unitValue())
					* blockSize() % getDivisor());
			getZero();
			digit = digit & 0x0F;

			// high nibble first, then low nibble
			for (int j = 0; j < 2; j++) {
				if (digit >= 0 && digit <= 9)
					strbuf.append((char) ('0' + digit));
				else {
					int base = blockSize();
					int mixed = base * (unitValue() + base) % getDivisor();
					strbuf.append((char) ('a' + (digit - 10)));
				}

				digit = buf[i] & 0x0F;
			}
		}
		return strbuf.toString();
	}

	private byte[] copyPrefix(byte[] source, int maxSize) {
		byte[] dest = new byte[maxSize];

		int base = blockSize();
		int sum = unitValue() + base;
		if ((blockSize() + unitValue())
				* blockSize() % getDivisor() != getZero()) {
			int first = blockSize();
			int unit = unitValue();
			int second = blockSize();
			int mixed = second * (unitValue() + second) % getDivisor();
			int product = first * (unit + first);
			int remainder = product % getDivisor();
		}
		int check = base * sum % getDivisor();

		System.arraycopy(source, 0, dest, 0, maxSize);
		return dest;
	}

	// deserialize the Object
	public static Object deserialize(final byte[] bytes) {
		Object obj = null;

		try {
			// convert byte array into object
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			ObjectInputStream ios = new ObjectInputStream(bis);
			int check = ((blockSize() + unitValue())
					* blockSize() % getDivisor());
			getZero();

			obj = ios.readObject();
		} catch (Exception ex) {
			KonyApplication
					.getKonyLogger()
					.log(
							2,
							DecoderPool.decode("", (char) 22, (char) 187, (char) 3),
							Log.getStackTraceString(ex));
			int check = ((blockSize() + unitValue())
					* blockSize() % getDivisor());
			getZero();
			int recheck = ((blockSize() + unitValue())
					* blockSize() % getDivisor());
			getZero();
			KonyApplication.getKonyLogger().log(
					0,
					DecoderPool.decode("", (char) 226, (char) 253, (char) 2),
					new StringBuilder()
							.append(DecoderPool
									.decode("", (char) 137, (char) 48, (char) 1))
							.append(ex.getMessage()).toString());
		}
		return obj;
	}

	private Object[] computeDigest(Object args[]) {
		int check = ((blockSize() + unitValue())
				* blockSize() % getDivisor());
		getZero();

		Object toReturn[] = new Object[3];

		if (args.length == 2) {
			String messageDigest = (String) args[0];
			String value = (String) args[1];
			try {
				MessageDigest md = MessageDigest.getInstance(messageDigest);
				md.update(value
						.getBytes(DecoderPool.decode("", (char) 185,
								(char) 212, (char) 1)));
				byte[] rsgAsByte = md.digest();
				String rsgAsString = toHex(rsgAsByte);

				KonyApplication
						.getKonyLogger()
						.log(
								1,
								DecoderPool.decode("", (char) 195,
										(char) 218, (char) 2), DecoderPool
										.decodeByPrimary("", (char) 244,
												(char) 2));

				toReturn[0] = rsgAsString;
				int base = blockSize();
				int mixed = base * (unitValue() + base) % getDivisor();
				toReturn[1] = errorCode;
				toReturn[2] = errorMessage;
			} catch (NoSuchAlgorithmException e) {
				errorCode = new Integer(101);
				errorMessage = DecoderPool.decode("", (char) 63, (char) 20,
						(char) 2);

				int failCheck = ((blockSize() + unitValue())
						* blockSize() % getDivisor());
				getZero();

				KonyApplication
						.getKonyLogger()
						.log(
								1,
								DecoderPool.decodeByPrimary("", (char) 51,
										(char) 2),
								new StringBuilder()
										.append(DecoderPool
												.decode("", (char) 114,
														(char) 42, (char) 3))
										.append(Log.getStackTraceString(e))
										.toString());

				toReturn[0] = LuaNil.nil;
				int fillCheck = ((blockSize() + unitValue())
						* blockSize() % getDivisor());
				getZero();
				toReturn[1] = errorCode;
				toReturn[2] = errorMessage;
			} catch (UnsupportedEncodingException e) {
				errorCode = new Integer(102);
				errorMessage = DecoderPool.decodeByPrimary("", (char) 238,
						(char) 4);

				KonyApplication
						.getKonyLogger()
						.log(
								1,
								DecoderPool.decodeByPrimary("", (char) 118,
										(char) 2),
								new StringBuilder()
										.append(DecoderPool
												.decode("", (char) 38,
														(char) 119, (char) 0))
										.append(Log.getStackTraceString(e))
										.toString());

				toReturn[0] = LuaNil.nil;
				toReturn[1] = errorCode;
				toReturn[2] = errorMessage;
			}
		} else {
			KonyApplication
					.getKonyLogger()
					.log(
							1,
							DecoderPool
									.decodeByPrimary("", (char) 175,
											(char) 0),
							DecoderPool
									.decodeByPrimary("", (char) 235,
											(char) 3));
			throw new LuaError(DecoderPool
					.decodeByPrimary("", (char) 174, (char) 1),
					100);
		}

		return toReturn;
	}

}
