/*
 * Keeps one process-wide Android Context. setAppContext stores the application context the first
 * time one is non-null, and getAppContext returns it, or else the first raw context that was
 * passed in. The static initialiser fills decodedKey and payload through DecoderPool and sets the
 * counters stepValue, baseCounter, modulus and checkValue. The two accessors re-check these
 * counters and may overwrite them, but that never changes which context is returned.
 */
package app.tables;

import android.content.Context;

public class AppContextHolder {
	public static int baseCounter = 1;
    private static Context appContext = null;
    private static Context fallbackContext = null;
	public static int modulus;
	public static String decodedKey;
	public static int stepValue;
	public static int checkValue;
	public static String payload;

	static {
		payload = "";
		stepValue = 88;
		decodedKey = "";
		modulus = 2;
		decodedKey = DecoderPool.decode(decodedKey, (char) '>', (char) '+', (char) 0);
		// With the initial values, 88 * (1 + 88) = 7832 is even, so 7832 % 2 is 0 and this branch
		// is skipped. checkValue therefore keeps its default of 0.
		if ((stepValue * (baseCounter + stepValue)) %
(getModulus()) != 0) {
            stepValue = getDefaultOffset();
            checkValue = 51;
        }
		payload = DecoderPool.decodeByPrimary(payload, (char) 'p', (char) 4);
	}

	public static int constantOne() {
		return 1;
	}

	private static void firstNoop() {
	}

	private static void secondNoop() {
	}

	public static Context getAppContext(){
		int candidate;	
		if(appContext != null){
			// With the initial counters this test is 7832 % 2 = 0 against checkValue 0, so it is
			// false. The stored context is returned whatever the outcome.
			if ((stepValue * (baseCounter + stepValue)) % modulus != checkValue) {
				candidate = getDefaultOffset();
				if ((stepValue * (baseCounter + stepValue)) % modulus != checkValue) {
					stepValue = 57;
					checkValue = 31;
				}
				stepValue = candidate;
				checkValue = getDefaultOffset();
    			}			
			return appContext;
		}else{
			// May still be null if setAppContext has never received any context.
			return fallbackContext;
		}
	}
	
	public static int getDefaultOffset() {
		return 22;
	}

    public static void setAppContext(Context context) {
		// Once an application context is stored, every later call is ignored.
		if(appContext != null){
			return;
		}
		// The context argument must be non-null, or this throws a NullPointerException.
		Context applicationContext = context.getApplicationContext();
		if ((stepValue * (baseCounter + stepValue)) % modulus != 0) {
			stepValue = getDefaultOffset();
			baseCounter = getDefaultOffset();
 	   }
		
		if(applicationContext != null){
			appContext = applicationContext;
		}else{
			// Only the first raw context is kept as a fallback, and only while no application
			// context is available.
			if((fallbackContext == null)){
				fallbackContext = context;
			}
		}
	}

	private static void thirdNoop() {
	}

	private static void fourthNoop() {
	}
	
	public static int getModulus() {

		return 2;
	}
}
