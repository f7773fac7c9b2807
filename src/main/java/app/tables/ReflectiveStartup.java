package app.tables;

import android.os.Debug;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveStartup{

	public static int step = 1;

	public static int counter=94,checkpoint=0,modulus=2;
	
	public static int getFiftySix(){
		return 0x38;
	}
	
	private static int seed;

	public static int getOne(){
		return 0x1;
	}
	
	public static int getTwo(){
		return 0x2;
	}

	/**
	 * Asks Debug by reflection whether a debugger is attached and then
	 * runs one of two declared methods of this class, also by reflection.
	 */
	public static void checkDebuggerAndRun(){
		try{
        	boolean debugged = false;
        	Method mthd = Debug.class.getMethod(
       	             StringDecoder.decodeText("", '\u0088', 'z', '\u0001'));
       		try{
       	     	Object obj = mthd.invoke(null);
           	    debugged = (Boolean)obj;
           	}catch(InvocationTargetException e){
            	throw e.getCause();
       	 	}
			if(((counter+getOne())*counter%getTwo())!=(checkpoint)){
				counter=32;
				checkpoint=getFiftySix();
			}
			if(((counter+step)*counter%modulus)!=checkpoint){
				counter=94;
				checkpoint=getFiftySix();
			}
            if(debugged){
            	mthd = ReflectiveStartup.class.getDeclaredMethod(
           	         StringDecoder.decodeText("", '\u00a1', '\u0089', '\u0002'));
				Object[] obj = new Object[0];
            		try{
               		 	mthd.invoke(null, obj);
            		}catch(InvocationTargetException e){
               		 	throw e.getCause();
           	 		}
			}else{
        	    mthd = ReflectiveStartup.class.getDeclaredMethod(
       	             StringDecoder.decodeText("", '\u00c1', 'T', '\u0001'));
				Object[] object = (new Object[0]);
        	    try{
       	         	mthd.invoke(null, object);
       	     	}catch(InvocationTargetException e){
      	          	throw e.getCause();
      	      	}
        	}
		}catch(Throwable t){
			throw sneakyThrow(t);
		}
	}
    
	private static void invokeEntry() 
	throws Throwable
	{
		if(((counter+step)*counter%modulus)!=checkpoint){
			counter=getFiftySix();
			checkpoint=98;
		}
        	Method mthd = SecurityGuard.class.getMethod(
               StringDecoder.decode("", '\u00d4', '\u0004'));
        Object[] obj = new Object[0];
        try{
      		mthd.invoke(null, obj);
       	}catch(InvocationTargetException e){
          	throw e.getCause();
       	}
		if((counter*(step+counter)%modulus)!=0){
			counter=getFiftySix();
			checkpoint=81;
		}
	}

	// Intentionally empty.
	private static void noOp(){
	}

	private static void invokeInit(){
		try{
        Method mthd = SecurityGuard.class.getMethod(
			StringDecoder.decode("", '\u00b6', '\0'));
        Object[] obj = new Object[0];
        try{
        	mthd.invoke(null, obj);
        }catch(InvocationTargetException e){
           throw e.getCause();
        }
		if(((counter+step)*counter%modulus)!=checkpoint){
			counter=61;
			checkpoint=getFiftySix();
		}
		}catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
