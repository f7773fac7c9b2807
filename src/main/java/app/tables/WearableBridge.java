package app.tables;

import com.solvavo.api.wearable.KonyWearableListenerService;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class WearableBridge implements Library {
   private String[] methodNames = new String[]{DecoderPool.decodeByPrimary("", '\u008e', '\u0003'), DecoderPool.decode("", '6', '+', '\u0002'), DecoderPool.decodeByPrimary("", '^', '\u0003'), DecoderPool.decodeByPrimary("", 'M', '\u0002'), DecoderPool.decodeByPrimary("", '\u0011', '\u0002'), DecoderPool.decodeByPrimary("", '\u00c2', '\u0002'), DecoderPool.decodeByPrimary("", '\u00e1', '\u0003'), DecoderPool.decode("", '\u001b', '\u00aa', '\u0002'), DecoderPool.decodeByPrimary("", '\u00cf', '\u0004'), DecoderPool.decode("", '\u009f', '\u001b', '\u0002'), DecoderPool.decode("", '\b', '\u008a', '\u0000'), DecoderPool.decodeByPrimary("", '\u0005', '\u0004'), DecoderPool.decode("", 'W', '\u00ce', '\u0000')};
   private static String decodedText = DecoderPool.decode("", '\u0002', ';', '\u0002');

   private void unsubscribe(Object[] args) {
      if(args == null || args.length < 1) {
         throw new LuaError(100, DecoderPool.decodeByPrimary("", '\u001b', '\u0005'), DecoderPool.decodeByPrimary("", '\u001c', '\u0001'));
      } else {
         if(args[0] != LuaNil.nil) {
            if(args[0] != null) {
               String key = (String) MethodIndexBuilder.convertValue(args[0], 2);
               if(key != null) {
                  ListenerHolder.getInstance().unsubscribe(key);
               } else {
                  throw new LuaError(101, DecoderPool.decodeByPrimary("", ':', '\u0004'), DecoderPool.decode("", '1', 'E', '\u0002'));
               }
            } else {
               throw new LuaError(101, DecoderPool.decode("", 'Z', '\u00d0', '\u0002'), DecoderPool.decode("", '\u008e', '\u000f', '\u0001'));
            }
         } else {
            throw new LuaError(101, DecoderPool.decode("", 'Z', '\u00d0', '\u0002'), DecoderPool.decode("", '\u008e', '\u000f', '\u0001'));
         }
      }
   }

   private void setDataListener(Object[] args) {
      if(args == null || args.length < 1) {
         throw new LuaError(100, DecoderPool.decodeByPrimary("", 'C', '\u0005'), DecoderPool.decodeByPrimary("", '\u001f', '\u0003'));
      } else {
         Function listener = null;
         if(args[0] != LuaNil.nil && args[0] != null) {
            if(!(args[0] instanceof Function)) {
               throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00a7', '\u0002'), DecoderPool.decodeByPrimary("", '\u00a5', '\u0004'));
            }

            listener = (Function)args[0];
         }

         KonyWearableListenerService.setDataListener(listener);
      }
   }

   private void addCallback(Object[] args) {
      if(args == null || args.length < 2) {
         throw new LuaError(100, DecoderPool.decode("", 'Y', '\u0092', '\u0000'), DecoderPool.decode("", '\u00b3', '\u0006', '\u0003'));
      } else {
         if(args[0] != LuaNil.nil) {
            if(args[0] != null) {
               String key = (String) MethodIndexBuilder.convertValue(args[0], 2);
               if(key == null) {
                  throw new LuaError(101, DecoderPool.decodeByPrimary("", 'N', '\u0004'), DecoderPool.decode("", '\u00f3', ',', '\u0000'));
               }

               if(args[1] != LuaNil.nil) {
                  if(args[1] != null) {
                     if(args[1] instanceof Function) {
                        Function callback = (Function)args[1];
                        ListenerHolder.getInstance().addListener(key, callback);
                     } else {
                        throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00f4', '\u0004'), DecoderPool.decodeByPrimary("", 'X', '\u0002'));
                     }
                  } else {
                     throw new LuaError(101, DecoderPool.decode("", '<', '\u0004', '\u0002'), DecoderPool.decodeByPrimary("", 'D', '\u0002'));
                  }
               } else {
                  throw new LuaError(101, DecoderPool.decode("", '<', '\u0004', '\u0002'), DecoderPool.decodeByPrimary("", 'D', '\u0002'));
               }
            } else {
               throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00fa', '\u0002'), DecoderPool.decode("", 'u', 'V', '\u0002'));
            }
         } else {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00fa', '\u0002'), DecoderPool.decode("", 'u', 'V', '\u0002'));
         }
      }
   }

   private void putValue(Object[] args) {
      if(args == null || args.length < 3) {
         throw new LuaError(100, DecoderPool.decodeByPrimary("", '!', '\u0000'), DecoderPool.decodeByPrimary("", '\u00f4', '\u0000'));
      } else {
         if(args[0] != LuaNil.nil) {
            if(args[0] != null) {
               String key = (String) MethodIndexBuilder.convertValue(args[0], 2);
               if(key == null) {
                  throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00fe', '\u0001'), DecoderPool.decode("", 'O', '^', '\u0002'));
               }

               if(args[1] != LuaNil.nil) {
                  if(args[1] != null) {
                     String value = (String) MethodIndexBuilder.convertValue(args[1], 2);
                     if(value == null) {
                        throw new LuaError(101, DecoderPool.decode("", '1', '\u001f', '\u0001'), DecoderPool.decode("", 'k', '\u0095', '\u0001'));
                     }

                     Function callback = null;
                     if(args[2] != LuaNil.nil && args[2] != null) {
                        if(args[2] instanceof Function) {
                           callback = (Function)args[2];
                        } else {
                           throw new LuaError(101, DecoderPool.decodeByPrimary("", 'x', '\u0004'), DecoderPool.decodeByPrimary("", '\u00e4', '\u0004'));
                        }
                     }

                     ListenerHolder.getInstance().putValue(key, value, callback);
                  } else {
                     throw new LuaError(101, DecoderPool.decodeByPrimary("", '^', '\u0003'), DecoderPool.decodeByPrimary("", '!', '\u0004'));
                  }
               } else {
                  throw new LuaError(101, DecoderPool.decodeByPrimary("", '^', '\u0003'), DecoderPool.decodeByPrimary("", '!', '\u0004'));
               }
            } else {
               throw new LuaError(101, DecoderPool.decode("", '\u0089', '\u0088', '\u0001'), DecoderPool.decode("", '.', '(', '\u0003'));
            }
         } else {
            throw new LuaError(101, DecoderPool.decode("", '\u0089', '\u0088', '\u0001'), DecoderPool.decode("", '.', '(', '\u0003'));
         }
      }
   }

   private void startRequest(Object[] args) {
      if(args == null || args.length < 3) {
         throw new LuaError(100, DecoderPool.decode("", '\u00df', '\u00eb', '\u0000'), DecoderPool.decodeByPrimary("", '\u0096', '\u0002'));
      } else if(args[0] != LuaNil.nil && args[0] != null) {
         String path = (String)MethodIndexBuilder.convertValue(args[0], 2);
         if(path == null) {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", '8', '\u0005'), DecoderPool.decode("", '=', '\u00db', '\u0000'));
         }

         if(path.startsWith(DecoderPool.decodeByPrimary("", '\n', '\u0004'))) {
            LuaTable data = null;
            if(args[1] != LuaNil.nil && args[1] != null) {
               if(args[1] instanceof LuaTable) {
                  data = (LuaTable)args[1];
                  if(data.map.size() == 0) {
                     throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u000b', '\u0004'), DecoderPool.decode("", '\u00c5', '\u009a', '\u0001'));
                  }
               } else {
                  throw new LuaError(101, DecoderPool.decode("", '\u00a2', '\u0097', '\u0003'), DecoderPool.decodeByPrimary("", '\u00cf', '\u0001'));
               }
            }

            Function callback = null;
            if(args[2] != LuaNil.nil && args[2] != null) {
               if(args[2] instanceof Function) {
                  callback = (Function)args[2];
               } else {
                  throw new LuaError(101, DecoderPool.decode("", '\u00e6', 'S', '\u0002'), DecoderPool.decode("", '\u00f9', '\u00be', '\u0003'));
               }
            }

            LuaTable options = null;
            if(args.length > 3 && args[3] != LuaNil.nil && args[3] != null) {
               if(args[3] instanceof LuaTable) {
                  options = (LuaTable)args[3];
               } else {
                  throw new LuaError(101, DecoderPool.decode("", '\u00bc', 'P', '\u0001'), DecoderPool.decodeByPrimary("", '=', '\u0003'));
               }
            }

            ListenerHolder.getInstance().startRequest(path, data, callback, options);
         } else {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u008d', '\u0001'), DecoderPool.decodeByPrimary("", 'g', '\u0001'));
         }
      } else {
         throw new LuaError(101, DecoderPool.decodeByPrimary("", 'g', '\u0002'), DecoderPool.decodeByPrimary("", 'X', '\u0000'));
      }
   }

   private void sendRequest(Object[] args) {
      if(args == null || args.length < 3) {
         throw new LuaError(100, DecoderPool.decodeByPrimary("", '$', '\u0004'), DecoderPool.decodeByPrimary("", '\u00ab', '\u0005'));
      } else if(args[0] != LuaNil.nil && args[0] != null) {
         String path = (String)MethodIndexBuilder.convertValue(args[0], 2);
         if(path == null) {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00a8', '\u0002'), DecoderPool.decodeByPrimary("", '\u00d0', '\u0004'));
         }

         if(path.startsWith(DecoderPool.decode("", '\u0010', '\u0089', '\u0001'))) {
            Object payload = null;
            if(args[1] != LuaNil.nil && args[1] != null) {
               if(!(args[1] instanceof String) && !(args[1] instanceof CipherKeyHolder)) {
                  throw new LuaError(101, DecoderPool.decodeByPrimary("", 'V', '\u0000'), DecoderPool.decodeByPrimary("", '\u00fd', '\u0001'));
               }

               payload = args[1];
            }

            Function callback = null;
            if(args[2] != LuaNil.nil && args[2] != null) {
               if(args[2] instanceof Function) {
                  callback = (Function)args[2];
               } else {
                  throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00a2', '\u0003'), DecoderPool.decode("", '\u009e', '\u000e', '\u0000'));
               }
            }

            LuaTable options = null;
            if(args.length > 3 && args[3] != LuaNil.nil && args[3] != null) {
               if(args[3] instanceof LuaTable) {
                  options = (LuaTable)args[3];
               } else {
                  throw new LuaError(101, DecoderPool.decodeByPrimary("", '~', '\u0000'), DecoderPool.decodeByPrimary("", '\u0090', '\u0005'));
               }
            }

            ListenerHolder.getInstance().sendRequest(path, payload, callback, options);
         } else {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00ad', '\u0005'), DecoderPool.decode("", '\u0019', '\u00df', '\u0003'));
         }
      } else {
         throw new LuaError(101, DecoderPool.decode("", '4', '\u001d', '\u0003'), DecoderPool.decodeByPrimary("", '>', '\u0001'));
      }
   }

   private void setErrorHandler(Object[] args) {
      if(args == null || args.length < 1) {
         throw new LuaError(100, DecoderPool.decodeByPrimary("", 'W', '\u0002'), DecoderPool.decode("", '\u0087', '\u00d7', '\u0003'));
      } else {
         Function handler = null;
         if(args[0] != LuaNil.nil && args[0] != null) {
            if(args[0] instanceof Function) {
               handler = (Function)args[0];
            } else {
               throw new LuaError(101, DecoderPool.decode("", 'J', 'b', '\u0001'), DecoderPool.decode("", '\u0090', 'N', '\u0003'));
            }
         }

         KonyWearableListenerService.setErrorHandler(handler);
      }
   }

   private Object[] getStatus() {
      return ListenerHolder.getInstance().getAll();
   }

   private void subscribe(Object[] args) {
      if(args == null || args.length < 3) {
         throw new LuaError(100, DecoderPool.decodeByPrimary("", 'g', '\u0002'), DecoderPool.decodeByPrimary("", '\u00c4', '\u0002'));
      } else {
         if(args[0] != LuaNil.nil) {
            if(args[0] != null) {
               String key = (String) MethodIndexBuilder.convertValue(args[0], 2);
               if(key == null) {
                  throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u0080', '\u0005'), DecoderPool.decodeByPrimary("", '\u0081', '\u0004'));
               }

               if(args[1] != LuaNil.nil) {
                  if(args[1] != null) {
                     if(args[1] instanceof Function) {
                        Function callback = (Function)args[1];
                        Function errorCallback = null;
                        if(args[2] != LuaNil.nil && args[2] != null) {
                           if(args[2] instanceof Function) {
                              errorCallback = (Function)args[2];
                           } else {
                              throw new LuaError(101, DecoderPool.decodeByPrimary("", 'P', '\u0001'), DecoderPool.decodeByPrimary("", 'x', '\u0004'));
                           }
                        }

                        ListenerHolder.getInstance().subscribe(key, callback, errorCallback);
                     } else {
                        throw new LuaError(101, DecoderPool.decode("", '\u00d8', '\u0007', '\u0001'), DecoderPool.decodeByPrimary("", '$', '\u0004'));
                     }
                  } else {
                     throw new LuaError(101, DecoderPool.decode("", '\u001f', '\u00a1', '\u0001'), DecoderPool.decode("", '\u00ba', '4', '\u0003'));
                  }
               } else {
                  throw new LuaError(101, DecoderPool.decode("", '\u001f', '\u00a1', '\u0001'), DecoderPool.decode("", '\u00ba', '4', '\u0003'));
               }
            } else {
               throw new LuaError(101, DecoderPool.decodeByPrimary("", 'N', '\u0000'), DecoderPool.decodeByPrimary("", '.', '\u0001'));
            }
         } else {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", 'N', '\u0000'), DecoderPool.decodeByPrimary("", '.', '\u0001'));
         }
      }
   }

   public void clearAll() {
      CallbackRegistry.getInstance().clear();
   }

   public void setHandlers(Object[] args) {
      if(args == null || args.length < 2) {
         throw new LuaError(100, DecoderPool.decodeByPrimary("", '\u0015', '\u0002'), DecoderPool.decodeByPrimary("", '*', '\u0002'));
      } else {
         if(args[0] != LuaNil.nil) {
            if(args[0] != null) {
               if(args[0] instanceof Function) {
                  Function onSuccess = (Function)args[0];
                  Function onFailure = null;
                  if(args[1] != LuaNil.nil && args[1] != null) {
                     if(args[1] instanceof Function) {
                        onFailure = (Function)args[1];
                     } else {
                        throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u009a', '\u0003'), DecoderPool.decode("", 'g', '\u00b6', '\u0002'));
                     }
                  }

                  CallbackRegistry.getInstance().setCallbacks(onSuccess, onFailure);
               } else {
                  throw new LuaError(101, DecoderPool.decode("", '\u0086', 'X', '\u0000'), DecoderPool.decodeByPrimary("", '\u00fe', '\u0005'));
               }
            } else {
               throw new LuaError(101, DecoderPool.decodeByPrimary("", 'S', '\u0004'), DecoderPool.decode("", 'x', '\u00e6', '\u0001'));
            }
         } else {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", 'S', '\u0004'), DecoderPool.decode("", 'x', '\u00e6', '\u0001'));
         }
      }
   }

   public void setErrorHandlers(Object[] args) {
      if(args == null || args.length < 2) {
         throw new LuaError(100, DecoderPool.decode("", 'A', 't', '\u0000'), DecoderPool.decode("", '\u0003', 'a', '\u0003'));
      } else {
         if(args[0] != LuaNil.nil) {
            if(args[0] != null) {
               if(args[0] instanceof Function) {
                  Function onSuccess = (Function)args[0];
                  Function onFailure = null;
                  if(args[1] != LuaNil.nil && args[1] != null) {
                     if(args[1] instanceof Function) {
                        onFailure = (Function)args[1];
                     } else {
                        throw new LuaError(101, DecoderPool.decodeByPrimary("", 'A', '\u0003'), DecoderPool.decode("", '\u001d', '\u008b', '\u0002'));
                     }
                  }

                  CallbackRegistry.getInstance().addCallbacks(onSuccess, onFailure);
               } else {
                  throw new LuaError(101, DecoderPool.decode("", '\u00f1', '\u001e', '\u0002'), DecoderPool.decode("", '/', '\u0095', '\u0000'));
               }
            } else {
               throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00cb', '\u0003'), DecoderPool.decodeByPrimary("", '\u009d', '\u0001'));
            }
         } else {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00cb', '\u0003'), DecoderPool.decodeByPrimary("", '\u009d', '\u0001'));
         }
      }
   }

   public void reset() {
      CallbackRegistry.getInstance().reset();
   }

   @Override
   public Object[] execute(int index, Object[] args) {
      switch(index) {
      case 0:
         this.startRequest(args);
         break;
      case 1:
         this.setHandlers(args);
         break;
      case 2:
         this.setDataListener(args);
         break;
      case 3:
         this.reset();
         break;
      case 4:
         this.sendRequest(args);
         break;
      case 5:
         this.setErrorHandlers(args);
         break;
      case 6:
         this.setErrorHandler(args);
         break;
      case 7:
         this.clearAll();
         break;
      case 8:
         return this.getStatus();
      case 9:
         this.subscribe(args);
         break;
      case 10:
         this.unsubscribe(args);
         break;
      case 11:
         this.addCallback(args);
         break;
      case 12:
         this.putValue(args);
      }

      return null;
   }

   @Override
   public String getNameSpace() {
      return null;
   }

   @Override
   public String[] getMethods() {
      return this.methodNames;
   }
}
