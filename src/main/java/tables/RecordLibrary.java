package tables;

import app.tables.BlockingRunner;
import android.os.Handler;
import android.os.Looper;

import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

public class RecordLibrary implements Library {
   public static String decodedText = "";
   public static final String[] methodNames;
   private Object[] results = null;


   static {
      decodedText = StringDecoder.decode(decodedText, 'ñ', 'U', '\u0001');
      methodNames = new String[]{StringDecoder.decode("", (char)'D', '\u0007', '\u0000'), StringDecoder.decode("", (char)118, 'x', '\u0002'), StringDecoder.decodeByPrimary("", (char)217, '\u0001'), StringDecoder.decodeByPrimary("", (char)204, '\u0002'), StringDecoder.decodeByPrimary("", (char)';', '\u0004'), StringDecoder.decodeByPrimary("", (char)156, '\u0001'), StringDecoder.decodeByPrimary("", (char)'_', '\u0001'), StringDecoder.decodeByPrimary("", (char)'o', '\u0002'), StringDecoder.decode("", (char)136, 'ÿ', '\u0003'), StringDecoder.decode("", (char)27, 'v', '\u0002'), StringDecoder.decode("", (char)85, '¸', '\u0000'), StringDecoder.decodeByPrimary("", (char)166, '\u0005')};
   }

   public static Object[] storeResults(RecordLibrary library, Object[] newResults) {
      library.results = newResults;
      return newResults;
   }

   private Object[] dispatch(int methodIndex, Object[] args) {
      switch(methodIndex) {
      case 0:
         if(args != null && args.length >= 2) {
            if(args[0] instanceof RecordTable && args[1] instanceof LuaTable) {
               Object callback;
               if(args.length == 3) {
                  callback = args[2];
               } else {
                  callback = null;
               }

               ((RecordTable)args[0]).addRecords((LuaTable)args[1], callback);
               break;
            } else {
               throw new LuaError(StringDecoder.decode("", (char)223, '\u008d', '\u0003'), 11001);
            }
         }

         throw new LuaError(StringDecoder.decode("", (char)197, 'Z', '\u0003'), 11001);
      case 1:
         if(args != null && args.length >= 3) {
            if(args[0] instanceof RecordTable) {
               if(args.length == 3) {
                  if(args[1] instanceof LuaTable && args[2] instanceof Double) {
                     ((RecordTable)args[0]).setRecords((LuaTable)args[1], ((Double)args[2]).intValue());
                     break;
                  } else {
                     throw new LuaError(StringDecoder.decode("", (char)117, 'ª', '\u0000'), 11001);
                  }
               }

               if(args[1] instanceof LuaTable && args[2] instanceof Double && args[3] instanceof Double) {
                  Object callback;
                  if(args.length == 5) {
                     callback = args[4];
                  } else {
                     callback = null;
                  }

                  ((RecordTable)args[0]).setRecordRange((LuaTable)args[1], ((Double)args[2]).intValue(), ((Double)args[3]).intValue(), callback);
                  break;
               } else {
                  throw new LuaError(StringDecoder.decode("", (char)99, '¹', '\u0001'), 11001);
               }
            }

            throw new LuaError(StringDecoder.decodeByPrimary("", (char)5, '\u0000'), 11001);
         }

         throw new LuaError(StringDecoder.decode("", (char)144, '\u0095', '\u0003'), 11001);
      case 2:
         if(args != null && args.length >= 2) {
            if(args[0] instanceof RecordTable && args[1] instanceof LuaTable) {
               Object callback;
               if(args.length == 3) {
                  callback = args[2];
               } else {
                  callback = null;
               }

               ((RecordTable)args[0]).removeRecords((LuaTable)args[1], callback);
               break;
            } else {
               throw new LuaError(StringDecoder.decode("", (char)249, 'M', '\u0003'), 11001);
            }
         }

         throw new LuaError(StringDecoder.decode("", (char)216, 'á', '\u0002'), 11001);
      case 3:
         if(args != null && args.length >= 3) {
            if(args[0] instanceof RecordTable) {
               if(args.length == 3) {
                  if(args[1] instanceof LuaTable && args[2] instanceof Double) {
                     ((RecordTable)args[0]).clearRecords((LuaTable)args[1], ((Double)args[2]).intValue());
                     break;
                  } else {
                     throw new LuaError(StringDecoder.decodeByPrimary("", (char)9, '\u0000'), 11001);
                  }
               }

               if(args[1] instanceof LuaTable && args[2] instanceof Double && args[3] instanceof Double) {
                  Object callback;
                  if(args.length == 5) {
                     callback = args[4];
                  } else {
                     callback = null;
                  }

                  ((RecordTable)args[0]).clearRecordRange((LuaTable)args[1], ((Double)args[2]).intValue(), ((Double)args[3]).intValue(), callback);
                  break;
               } else {
                  throw new LuaError(StringDecoder.decode("", (char)131, '!', '\u0001'), 11001);
               }
            }

            throw new LuaError(StringDecoder.decode("", (char)156, '\u0017', '\u0000'), 11001);
         }

         throw new LuaError(StringDecoder.decode("", (char)90, 'Å', '\u0000'), 11001);
      case 4:
         if(args != null && args.length >= 1) {
            if(args[0] instanceof RecordTable) {
               Object callback;
               if(args.length == 2) {
                  callback = args[1];
               } else {
                  callback = null;
               }

               ((RecordTable)args[0]).commitRecords(callback);
               break;
            } else {
               throw new LuaError(StringDecoder.decode("", (char)221, '[', '\u0002'), 11001);
            }
         }

         throw new LuaError(StringDecoder.decodeByPrimary("", (char)214, '\u0002'), 11001);
      case 5:
         if(args != null && args.length >= 2) {
            if(args[0] instanceof RecordTable) {
               if(args.length == 2) {
                  if(args[1] instanceof Double) {
                     ((RecordTable)args[0]).selectRecords(((Double)args[1]).intValue());
                     break;
                  }

                  throw new LuaError(StringDecoder.decode("", (char)42, '\u0099', '\u0003'), 11001);
               }

               if(args[1] instanceof Double && args[2] instanceof Double) {
                  int count;
                  if(args.length >= 4) {
                     if(args[3] instanceof Double) {
                        count = ((Double)args[3]).intValue();
                     } else {
                        throw new LuaError(StringDecoder.decodeByPrimary("", (char)16, '\u0001'), 11001);
                     }
                  } else {
                     count = 1;
                  }

                  Object callback;
                  if(args.length == 5) {
                     callback = args[4];
                  } else {
                     callback = null;
                  }

                  ((RecordTable)args[0]).selectRecordRange(((Double)args[1]).intValue(), ((Double)args[2]).intValue(), count, callback);
                  break;
               }

               throw new LuaError(StringDecoder.decodeByPrimary("", (char)20, '\u0003'), 11001);
            }

            throw new LuaError(StringDecoder.decode("", (char)178, '¦', '\u0003'), 11001);
         }

         throw new LuaError(StringDecoder.decode("", (char)186, 'U', '\u0000'), 11001);
      case 6:
         if(args != null && args.length >= 3) {
            if(args[0] instanceof RecordTable && args[1] instanceof LuaTable && args[2] instanceof Double) {
               Object callback;
               if(args.length == 4) {
                  callback = args[3];
               } else {
                  callback = null;
               }

               ((RecordTable)args[0]).updateRecords((LuaTable)args[1], ((Double)args[2]).intValue(), callback);
               break;
            }

            throw new LuaError(StringDecoder.decodeByPrimary("", (char)37, '\u0002'), 11001);
         }

         throw new LuaError(StringDecoder.decodeByPrimary("", (char)80, '\u0003'), 11001);
      case 7:
         if(args != null && args.length >= 2) {
            if(args[0] instanceof RecordTable && args[1] instanceof Double) {
               int count;
               if(args.length >= 3) {
                  if(args[2] instanceof Double) {
                     count = ((Double)args[2]).intValue();
                  } else {
                     throw new LuaError(StringDecoder.decode("", (char)148, 'K', '\u0003'), 11001);
                  }
               } else {
                  count = 1;
               }

               Object callback;
               if(args.length == 4) {
                  callback = args[3];
               } else {
                  callback = null;
               }

               ((RecordTable)args[0]).updateRecordAt(((Double)args[1]).intValue(), count, callback);
               break;
            }

            throw new LuaError(StringDecoder.decodeByPrimary("", (char)9, '\u0004'), 11001);
         }

         throw new LuaError(StringDecoder.decode("", (char)80, '\u007f', '\u0003'), 11001);
      case 8:
         if(args != null && args.length >= 3) {
            if(args[0] instanceof RecordTable && args[1] instanceof LuaTable && args[2] instanceof Double) {
               Object callback;
               if(args.length == 4) {
                  callback = args[3];
               } else {
                  callback = null;
               }

               ((RecordTable)args[0]).deleteRecords((LuaTable)args[1], ((Double)args[2]).intValue(), callback);
               break;
            }

            throw new LuaError(StringDecoder.decodeByPrimary("", (char)160, '\u0005'), 11001);
         }

         throw new LuaError(StringDecoder.decode("", (char)88, '¼', '\u0003'), 11001);
      case 9:
         if(args[0] instanceof RecordTable) {
            return new Object[]{((RecordTable)args[0]).countRecords()};
         }
         break;
      case 10:
         if(args[0] instanceof RecordTable) {
            return new Object[]{((RecordTable)args[0]).lastRecordId()};
         }
         break;
      case 11:
         if(args != null && args.length >= 4) {
            if(args[0] instanceof RecordTable) {
               if(args[1] instanceof LuaTable && args[2] instanceof Double && args[3] instanceof Double) {
                  ((RecordTable)args[0]).moveRecords((LuaTable)args[1], ((Double)args[2]).intValue(), ((Double)args[3]).intValue());
                  break;
               }

               throw new LuaError(StringDecoder.decode("", (char)175, '\"', '\u0002'), 11001);
            }

            throw new LuaError(StringDecoder.decode("", (char)157, 'ã', '\u0000'), 11001);
         }

         throw new LuaError(StringDecoder.decodeByPrimary("", (char)140, '\u0005'), 11001);
      case 12:
         if(args != null && args.length >= 2) {
            if(args[1] instanceof LuaTable) {
               ((RecordTable)args[0]).resetRecords((LuaTable)args[1]);
               break;
            }

            throw new LuaError(StringDecoder.decodeByPrimary("", (char)249, '\u0002'), 11001);
         }

         throw new LuaError(StringDecoder.decodeByPrimary("", (char)37, '\u0001'), 11001);
      default:
         break;
      }

      return this.results;
   }

   public static Object[] dispatchOn(RecordLibrary library, int methodIndex, Object[] args) {
      return library.dispatch(methodIndex, args);
   }

   // Calls are run on the main thread; callers on other threads block until the call is done.
   @Override
   public Object[] execute(final int methodIndex, final Object[] args) {
      if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
         return this.dispatch(methodIndex, args);
      }

      class ResultTask implements Runnable {
         @Override
         public void run() {
            storeResults(RecordLibrary.this, RecordLibrary.dispatchOn(RecordLibrary.this, methodIndex, args));
         }
      }

      BlockingRunner runner = new BlockingRunner(new ResultTask());
      (new Handler(Looper.getMainLooper())).post(runner);
      runner.runAndWait();
      return this.results != null ? this.results : null;
   }

   @Override
   public String[] getMethods() {
      return methodNames;
   }

   @Override
   public String getNameSpace() {
      return StringDecoder.decodeByPrimary("", (char)123, '\u0000');
   }
}
