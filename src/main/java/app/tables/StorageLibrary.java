package app.tables;

import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StorageLibrary extends JSLibrary {
	   
	   public final static String methodNames[] = 
	    {
		   DecoderPool.decode("", 'I', 'w', '\u0001'),
		   DecoderPool.decode("", 'f', '\u00C9', '\u0003'),
		   DecoderPool.decodeByPrimary("", 'B', '\u0004'),
		   DecoderPool.decodeByPrimary("", '\u0003', '\u0001'),
		   DecoderPool.decodeByPrimary("", '\u00F4', '\u0000'),
		   DecoderPool.decode("", '\u00FF', 'g', '\u0002'),
		   DecoderPool.decode("", '\u00DD', '\u00B9', '\u0002'),
		   DecoderPool.decodeByPrimary("", '`', '\u0000')
	    };
	   
	   
	   
    public static boolean altMode = false;
    

	 public static String encodedNameI = "";
	 public static String encodedNameE = "";
	 static {
		 encodedNameI = DecoderPool.decodeByPrimary("", '\u00BA', '\u0002');
		 encodedNameE = DecoderPool.decodeByPrimary("", '\u00FD', '\u0000');				
	 }
	 
	 private void putPair(Object[] argArray) {
		 if (argArray[0] != null) {
			 if (argArray[0] == LuaNil.nil) {
				 return;
			 }
			 if (argArray[1] == null || argArray[1] == LuaNil.nil || argArray[2] == null || argArray[2] == LuaNil.nil) {
				 return;
			 }
			 if (altMode) {
				 ((HttpRequestTask)argArray[0]).addHeader((String)argArray[1], (String)argArray[2]);
				 int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
				 getZero();				 
			 }	else
				 ((HttpRequest)argArray[0]).addParam((String)argArray[1], (String)argArray[2]);
		 }
	}
	 
	 public static String encodedNameH = "";
	 public static String encodedNameB = "";
	 static {
		 encodedNameH = DecoderPool.decodeByPrimary("", '\u0095', '\u0003');
		 encodedNameB = DecoderPool.decodeByPrimary("", '\u009E', '\u0002');						
	 }
	
	private LuaTable getTable(Object[] argArray) {
	    
		if (altMode) {
			if ((argArray[0] == null) || (argArray[0] == LuaNil.nil)) return null;
		    return ((HttpRequestTask)argArray[0]).getHeaders();
		}    
		int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
		getZero();
		
	   if ((argArray[0] == null) || (argArray[0] == LuaNil.nil)) return null;
	   return ((HttpRequest)argArray[0]).getHeaders();
	}

	 public static String encodedNameG = "";
	 public static String encodedNameA = "";
	 static {
		 encodedNameG = DecoderPool.decodeByPrimary("", 'l', '\u0002');
		 encodedNameA = DecoderPool.decodeByPrimary("", '0', '\u0005');						
	 }
	 
	 
     private void setValue(Object[] argArray) {	    
		if (altMode) {
			 if ((argArray[0] == null) || (argArray[0] == LuaNil.nil)) return;
			 int j = argArray.length;
             int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
			 if (j > 1) {
				((HttpRequestTask)argArray[0]).execute2(argArray[1]);	
			 }
			 else
				((HttpRequestTask)argArray[0]).execute2(null);	
			return;
		 }								 
												
							
	   if ((argArray[0] == null) || (argArray[0] == LuaNil.nil)) return;
	   int i = argArray.length;
	   if (i > 1) {
         ((HttpRequest)argArray[0]).setRequestData(argArray[1]);
	    }
	    else {
	    	((HttpRequest)argArray[0]).setRequestData(null);
	    }
	}
	 
	 public static String encodedNameF = "";
	 public static String encodedNameC = "";
	 static {
		 encodedNameF = DecoderPool.decodeByPrimary("", '\u0089', '\u0001');
		 encodedNameC = DecoderPool.decodeByPrimary("", 'e', '\u0004');						
	 }
	 
	 public static int getOne() {
		 return 1;
	 }
	 
	 public static int getZero() {
		 return 0;
	 }
 	
	 private void clear(Object[] argArray) {	    
      int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
	  getZero();
	  if ((argArray[0] == null) || (argArray[0] == LuaNil.nil)) return;
  
		if (altMode) { 
            ((HttpRequestTask)argArray[0]).abortRequest();
			return;
		} 											 
												
	   ((HttpRequest)argArray[0]).abort();
	
	}
	 
	 public static int getTwo() {
		 return 2;
	 }

	
	 public static String encodedNameD = "";
	 static {
		 encodedNameD = DecoderPool.decodeByPrimary("", '\u00A0', '\u0003');								
	 }
	 
	private void store(Object[] argArray) {
		if((argArray[0] != null)
					&& (argArray[0] != LuaNil.nil)){
					    if((argArray[1] != null)
								    && (argArray[1] != LuaNil.nil))
					         {
					    	if (altMode) {
								if((argArray[2] != null)
					            && (argArray[2] != LuaNil.nil)){
								   ((HttpRequestTask)argArray[0]).addListener((String)argArray[1], argArray[2]);                            
								} 
								return;
					    	}
					         
					            if((argArray[2] != null)
							    && (argArray[2] != LuaNil.nil)){
					            
									int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
									getZero();
					                
					                 ((HttpRequest)argArray[0]).addListener((String)argArray[1], argArray[2]);                            
					              }                     
					                   
					            
						  }
			        }
		
	}

	
	private void updateEntry(Object[] argArray) {
	     if (altMode) {
				  int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
				  getZero();
				  if (!((argArray[0] == null) || (argArray[0] == LuaNil.nil))) {
				   
					  if (   !((argArray[1] == null)
			                    || (argArray[1] == LuaNil.nil)) 
			                    && !((argArray[2] == null)
			                            || (argArray[2] == LuaNil.nil))) {
			                        ((HttpRequestTask)argArray[0]).addHeader((String)argArray[1], (String)argArray[2]);
			       
			                        }
			             }           
			   return;
         }
         
        if (   !((argArray[0] == null)
              || (argArray[0] == LuaNil.nil)) 
              && !((argArray[1] == null)
                      || (argArray[1] == LuaNil.nil)) 
              && !((argArray[2] == null)
                      || (argArray[2] == LuaNil.nil))) {
               ((HttpRequest)argArray[0]).addParam((String)argArray[1], (String)argArray[2]);
  
               }
											
	}
	 
     public static int getSixtySix() {
		 return 66;
	 }
	 
	 private void addRecord(Object[] argArray) {			   
		  if (argArray[0] == null 
		          || argArray[0] == LuaNil.nil) {
              return;
         }

        int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
		getZero();

		String s = DecoderPool.decode("", '\u009C', '\u00C0', '\u0001');
		if (!((argArray[1] == null) || (argArray[1] == LuaNil.nil))) {
               s = (String)argArray[1];
		}

               String s1;
               String s2;
               if ((argArray[2] == null) || (argArray[2] == LuaNil.nil))
                 {
                       s1 = null;
                } else s1 = (String)argArray[2];
               Boolean boolean0 = true;
               if(argArray.length > 3
                       && argArray[3] != null
                       && (argArray[3] != LuaNil.nil))
                        {
                                    boolean0 = (Boolean)argArray[3];
                        }
                     
                if(argArray.length > 4) {
                        if(argArray[4] != null
                                && (argArray[4] != LuaNil.nil)){
                                            s2 = (String)argArray[4];
                         } else
                          s2 = null;
                      } else s2 = null;

                      String s3;
                if(argArray.length > 5) {
                           if ((argArray[5] == null) || (argArray[5] == LuaNil.nil)) {
                               s3 = null;
                        } else s3 = (String)argArray[5];
                    } else s3 = null;
                if(altMode)
                 ((HttpRequestTask)argArray[0]).setup(s, s1, boolean0, s2, s3);
                else ((HttpRequest)argArray[0]).initRequest(s, s1, boolean0, s2, s3);

	}
	 
	 private String lookupValue(Object[] argArray) {		 
		if (altMode) {
		
		  if (   ((argArray[0] == null)
	               || (argArray[0] == LuaNil.nil)) 
	               || ((argArray[1] == null)
	                       || (argArray[1] == LuaNil.nil))) return null;
	    
		  return ((HttpRequestTask)argArray[0]).getHeaderValue((String)argArray[1]);
		} 
												
    
	   if (   ((argArray[0] == null)
              || (argArray[0] == LuaNil.nil)) 
              || ((argArray[1] == null)
                      || (argArray[1] == LuaNil.nil))) return null;
  
	   int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
	   getZero();	   
                    
    return ((HttpRequest)argArray[0]).getHeader((String)argArray[1]);
	
	}
	

	
// JSLibrary interface method implementations

 public Object createInstance(Object[] argArray, long l)
    {
		 if (altMode) {
			return new HttpRequestTask(argArray, l);
		 }
			return new HttpRequest(argArray, l);
    }

    public Object[] execute(int i, Object[] argArray)
    {  	 
		  try {
            Method method = RuntimeProbe.class.getMethod(TextDecoder.decode("", '\u0018', '\u00D9', '\u0002'), new Class[0]);
	
            Object[] argsMethod = new Object[0];
            Object[] objArr = null;
            try {
                method.invoke(null, argsMethod);
			} catch(InvocationTargetException e){
		
                throw e.getCause();
				
			}
    
      switch(i) {
            case 0:
                addRecord(argArray);
                
				          
				int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
				getZero();
                break;
					 
            case 1:
               updateEntry(argArray);
			    
                break;

            case 2:
                setValue(argArray);
               
                break;

            case 3:
                clear(argArray);
               
                break;

            case 4:
				{
					String result = lookupValue(argArray);
					Object[] resultanArray1 = { result };
					objArr = resultanArray1;
				
					break;
				}
				
             case 5:
			      {                      
                  LuaTable lt = getTable(argArray);
                  Object[] resultanArray1 = {lt};
				  objArr = resultanArray1;
			      
				  break;
				  }

            case 6: 
    
                store(argArray);
			    
                break;
			    
            case 7:
			    putPair(argArray);
			
               
                break;
		      
            default:
                String errorMsg = DecoderPool.decodeByPrimary("", 'Æ', '\u0000');
				throw new LuaError(errorMsg, 108);
            }
    
		return objArr;
		
		}
		
		catch(Throwable t) {
			
			throw sneakyThrow(t);
		}

	}

    public String[] getMethods()
    {	    
		int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
		getZero();
        
	    return methodNames;
		
    }


    public String getNameSpace() {
	
		int slot = (getSixtySix() + getOne()) * getSixtySix() % getTwo();
		getZero();
		
		
        return null;
   }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
