package app.tables;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

// Holds the error state fields and createSecretKey, which builds a secret key from Lua arguments
// and logs failures.
public class CipherLibrary implements Library {

	private Integer errorCode = 0;
    private String errorMessage = "";

	private Object[] createSecretKey(Object []arg) {
		try{
			// values computed by the helpers that are never read
			int check;
			int base;

            if(arg.length < 3){
            	KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '9', '\u00ac', '\u0001'), DecoderPool.decodeByPrimary("", '\u0086', '\u0005'));
            	throw new LuaError(DecoderPool.decodeByPrimary("", '\u00eb', '\u0002'), 100);
            }
            if(arg[0] == LuaNil.nil || arg[2] == LuaNil.nil){
            	return null;
            }
            check = (blockSize() + unitValue()) * blockSize() % getDivisor();
            getZero();

            LuaTable algoSpecs;
            String algorithm;
            if(arg.length > 2){
            	//try to get the algo from third argument
            	algoSpecs = (LuaTable)arg[2];
            	if(algoSpecs.map.get(DecoderPool.decode("", '!', 'B', '\0')) != LuaNil.nil){
            		algorithm = (String)algoSpecs.map.get(DecoderPool.decodeByPrimary("", 'H', '\u0002'));
            		check = (blockSize() + unitValue()) * blockSize() % getDivisor();
            		getZero();
            	} else {
            		algorithm = null;
            	}
            } else {
            	algoSpecs = null;
            	algorithm = null;
            }
            if(algorithm == null) {
            	KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '^', 'H', '\u0001'), DecoderPool.decode("", '@', '/', '\u0003'));
            	throw new LuaError(DecoderPool.decodeByPrimary("", '\u00c1', '\u0001'), 105);
            }

            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u0011', '\u0002'), DecoderPool.decodeByPrimary("", '\u00f9', '\u0002') + algorithm);
            String strVal = (String)arg[0];
            int keyLength;
            if(arg[1] != LuaNil.nil){
            	keyLength = ((Double)arg[1]).intValue();
            } else {
            	keyLength = 0;
            }

    		if(algorithm.equalsIgnoreCase(DecoderPool.decode("", '\u00fe', '(', '\0'))){
    			algorithm = DecoderPool.decodeByPrimary("", '\u00eb', '\u0002');
    			if(keyLength != 192) {
    				errorCode = Integer.valueOf(104);
    				errorMessage = DecoderPool.decodeByPrimary("", '\u00df', '\u0004');
        			throw new LuaError(errorMessage + DecoderPool.decode("", '\u00ab', 'U', '\u0002'), 104);
    			}
    		}
    		if(keyLength!=128 && keyLength!=192 && keyLength!=256 ){
    			check = (blockSize() + unitValue()) * blockSize() % getDivisor();
    			getZero();
    			errorCode = Integer.valueOf(104);
    			errorMessage = DecoderPool.decodeByPrimary("", '\u00ad', '\u0002');
    			return new Object[] { LuaNil.nil, errorCode, errorMessage };
    		}

    		KeyGenerator kgen;
    		try {
    			kgen = KeyGenerator.getInstance(algorithm);
    		} catch(NoSuchAlgorithmException e1){
    			Logger logger = KonyApplication.getKonyLogger();
    			base = blockSize();
    			check = base * (unitValue() + base) % getDivisor();
    			base = blockSize();
    			check = base * (unitValue() + base) % getDivisor();
    			logger.log(2, DecoderPool.decodeByPrimary("", '\u0010', '\u0005'), Log.getStackTraceString(e1));
    			errorCode = Integer.valueOf(101);
    			errorMessage = DecoderPool.decode("", '\u000b', '\u00c3', '\0');
    			base = blockSize();
    			check = base * (unitValue() + base) % getDivisor();
    			return new Object[] { LuaNil.nil, errorCode, errorMessage };
    		}
    		check = (blockSize() + unitValue()) * blockSize() % getDivisor();
    		getZero();

            /*
             * Use the seed if present
             */
            String seed;
            if(strVal.equals(DecoderPool.decodeByPrimary("", '\u00ff', '\u0003')) && algoSpecs != null){
            	Logger logger = KonyApplication.getKonyLogger();
            	String tag = DecoderPool.decode("", '\u00ab', 'j', '\u0002');
            	base = blockSize();
            	check = base * (unitValue() + base) % getDivisor();
            	logger.log(0, tag, algoSpecs.toString());
            	LuaTable dataTable = (LuaTable)algoSpecs.map.get(DecoderPool.decodeByPrimary("", 'c', '\u0005'));
            	if(dataTable == null){
            		throw new LuaError(DecoderPool.decodeByPrimary("", '\u00b2', '\u0004'), 109);
            	}
            	int size = dataTable.list.size();
            	StringBuilder data = new StringBuilder("");
            	for(int i=0 ; i< size ; i++)
            	{
            		data.append(dataTable.list.get(i));
            	}
            	seed = data.toString();
            } else {
            	seed = null;
            }

            SecretKeySpec skeySpec;
            if(algorithm.equals(DecoderPool.decodeByPrimary("", 'X', '\0'))){
            	SecureRandom sr;
            	if(seed != null){
            		Logger logger = KonyApplication.getKonyLogger();
            		String tag = DecoderPool.decode("", '\u000f', '\u00a6', '\0');
            		StringBuilder builder = new StringBuilder().append(DecoderPool.decodeByPrimary("", '\u00fa', '\u0001'));
            		int apiLevel = KonyMain.b0416ЖЖ04160416Ж;
            		base = blockSize();
            		check = base * (base + unitValue()) % getDivisor();
            		logger.log(0, tag, builder.append(apiLevel).toString());
            		if(KonyMain.b0416ЖЖ04160416Ж >= 24) {
            			byte[] derivedKey = KeyDerivation.derive(seed.getBytes(), keyLength/8);
            			SecretKeySpec derivedSpec = new SecretKeySpec(derivedKey, algorithm);
            			base = blockSize();
            			check = base * (unitValue() + base) % getDivisor();
            			return new Object[] { derivedSpec, errorCode, errorMessage };
            		}
            		try {
            			if(KonyMain.b0416ЖЖ04160416Ж >= 17) {
            				sr = SecureRandom.getInstance(DecoderPool.decodeByPrimary("", '\u0082', '\u0001'), DecoderPool.decodeByPrimary("", 't', '\u0004'));
            			} else {
            				sr = SecureRandom.getInstance(DecoderPool.decodeByPrimary("", '\u00de', '\u0005'));
            			}
            		} catch(NoSuchAlgorithmException e3){
            			KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\u0095', '\u00f9', '\u0003'), Log.getStackTraceString(e3));
            			sr = null;
            		} catch(NoSuchProviderException e3){
            			KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\f', 'F', '\u0001'), Log.getStackTraceString(e3));
            			sr = null;
            		}
            	} else {
            		sr = null;
            	}

            	if(sr != null){
            		sr.setSeed(seed.getBytes());
            		kgen.init(keyLength, sr);
            	} else {
            		kgen.init(keyLength);
            	}
            	byte[] encodedKey = kgen.generateKey().getEncoded();
            	skeySpec = new SecretKeySpec(encodedKey, algorithm);
            } else if(algorithm.equals(DecoderPool.decodeByPrimary("", '\u00ac', '\u0003'))) {
            	if(seed == null) {
            		kgen.init(keyLength);
            		byte[] encodedKey = kgen.generateKey().getEncoded();
            		skeySpec = new SecretKeySpec(encodedKey, algorithm);
            	} else {
            		byte[] encodedKey = seed.getBytes();
            		// Seed image must be exactly 24 bytes long
            		if(encodedKey.length != 24) {
            			errorCode = Integer.valueOf(104);
            			errorMessage = DecoderPool.decode("", '\u0090', '/', '\0');
            			throw new LuaError(DecoderPool.decodeByPrimary("", '\u00db', '\u0001') + errorMessage, 104);
            		}
            		skeySpec = new SecretKeySpec(encodedKey, algorithm);
            	}
            }
            else
                skeySpec = null;

            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'g', '\u0004'), DecoderPool.decodeByPrimary("", '\u00bc', '\u0001'));
            return new Object[] { skeySpec, errorCode, errorMessage };
		}
    	catch (Throwable undeclared) {
    		throw rethrow(undeclared);
		}
	}
}
