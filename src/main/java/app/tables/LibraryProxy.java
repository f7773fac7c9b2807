package app.tables;

import tables.Logger;
import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;

import java.util.HashMap;

public class LibraryProxy implements Library{

	private static Library delegate;

	private static HashMap<String, Integer> indexByName;

	private static final String reservedText = DecoderPool.decodeByPrimary("", '\u0092', '\u0002');



	public static final String[] proxyMethodNames = new String[] {
		DecoderPool.decodeByPrimary("", '\u0096', '\u0000'),
		DecoderPool.decodeByPrimary("", '\u00f0', (char)2),
		DecoderPool.decodeByPrimary("", '\u0013', (char)2),
		DecoderPool.decodeByPrimary("", '\u00ea', (char)2),
		DecoderPool.decodeByPrimary("", 'x', (char)2),
		DecoderPool.decodeByPrimary("", '$', (char)3)
	};



	@Override
	public Object[] execute(int methodNameIndex, Object[] args) throws IllegalAccessException, NoSuchMethodException {

		KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '$', '\u0096', (char)2), DecoderPool.decodeByPrimary("", '\u00f4', (char)2) + proxyMethodNames[methodNameIndex]);
		if (delegate == null){
			delegate = new PhoneLib();
			indexByName = MethodIndexBuilder.buildIndex(delegate);
		}
		Logger logger;
		String tag;
		StringBuilder sb;

		switch(methodNameIndex){
		case 0: 

			delegate.execute(indexByName.get(DecoderPool.decodeByPrimary("", 'Ø', '\u0001')), args);
			logger = KonyApplication.getKonyLogger();
			tag  = DecoderPool.decodeByPrimary("", '\u00ff', '\u0000');
			sb = new StringBuilder().append(DecoderPool.decodeByPrimary("", 'p', '\u0001'));
			sb.append(proxyMethodNames[methodNameIndex]);
			logger.log(1, tag , sb.toString());
			return null;

		case 1: 

			Object[] result = delegate.execute(indexByName.get(DecoderPool.decode("", 'ý', '\u0086', (char)1)), args);
			KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '¶', (char)1), DecoderPool.decodeByPrimary("", '}', (char)3) + proxyMethodNames[methodNameIndex]);
			return result;

		case 2: 

			KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '¨', (char)5), DecoderPool.decodeByPrimary("", 'Æ', (char)1) + proxyMethodNames[methodNameIndex]);
			delegate.execute(indexByName.get(DecoderPool.decode("", 'G', '\u0091', (char)3)), args);

			return null;

		case 3: 

			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'Ã', '~', (char)2), DecoderPool.decode("", 'Ù', 'N', (char)0) + proxyMethodNames[methodNameIndex]);
			KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0016', (char)5), DecoderPool.decodeByPrimary("", 'Û', (char)3) + proxyMethodNames[methodNameIndex]);
			delegate.execute(indexByName.get(DecoderPool.decode("", '¦', '\u008e', (char)0)), args);
			return null;



		case 4:
			delegate.execute(indexByName.get(DecoderPool.decode("", 'ñ', '}', (char)1)), args);
			logger = KonyApplication.getKonyLogger();
			tag  = DecoderPool.decodeByPrimary("", '4', (char)4);
			sb = new StringBuilder().append(DecoderPool.decodeByPrimary("", ':', (char)2));
			sb.append(proxyMethodNames[methodNameIndex]);
			logger.log(1, tag , sb.toString());
			return null;

		case 5: 

			delegate.execute(indexByName.get(DecoderPool.decodeByPrimary("", 'È', '\u0003')), args);
			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'É', 'Ã', (char)0), DecoderPool.decode("", '(', '\u0011', (char)1) + proxyMethodNames[methodNameIndex]);


			return null;


		}
		return null;
	}

	@Override
	public String[] getMethods() {
		return proxyMethodNames;	
	}

	@Override
	public String getNameSpace() {
		return DecoderPool.decodeByPrimary("", '\u001d', (char)5);
	}

}
