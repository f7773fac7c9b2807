/*
 * Exposes one script-callable method through the Library interface, which picks an automation
 * index and then pauses. For method 0, execute accepts a single number or no argument, defaulting
 * to index 0, and rejects any other argument shape with a LuaError after logging. Each call that
 * does not throw, whatever its index, ends with a sleep whose length comes from
 * LuaBridge.getPollLimit and returns null.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;

public class ScriptLibrary implements Library {
  /**
   * Holds a single name, matching index 0, the only index execute acts on.
   */
  public static final String[] methodNames;

  private static String tagSecondary = "";
  private static String tagPrimary = "";

  static {
    tagSecondary = DecoderPool.decode(tagSecondary, (char) 218, (char) 207, (char) 3);
    tagPrimary = DecoderPool.decode(tagPrimary, (char) 246, (char) 126, (char) 2);
    methodNames = new String[] { DecoderPool.decodeByPrimary("", (char) 138, (char) 2) };
  }

  @Override
  public Object[] execute(final int methodIndex, final Object[] args) {
    if (0 == methodIndex) {
      KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 93, (char) 82, (char) 2), DecoderPool.decodeByPrimary("", (char) 147, (char) 5));
      // The Double is narrowed with intValue, so a script value of 2.7 selects index 2.
      if (args.length == 1 && args[0] != LuaNil.nil && args[0] instanceof Double) {
        AutomationEngine.selectIndex(((Double)args[0]).intValue());
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 167, (char) 77, (char) 1), DecoderPool.decodeByPrimary("", (char) 141, (char) 5));
      }
      else if (args.length == 0) {
        AutomationEngine.selectIndex(0);
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 209, (char) 81, (char) 2), DecoderPool.decodeByPrimary("", (char) 58, (char) 3));
      }
      else {
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 176, (char) 104, (char) 1), DecoderPool.decodeByPrimary("", (char) 175, (char) 4));
        // Throwing here skips the trailing sleep, so bad arguments return at once with error code
        // 202.
        throw new LuaError(202, DecoderPool.decodeByPrimary("", (char) 115, (char) 4), DecoderPool.decode("", (char) 80, (char) 33, (char) 2));
      }
    }
    WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
    return null;
  }

  @Override
  public String[] getMethods() {
    // The static array itself is returned, so a caller that writes into it changes the names seen
    // by every later call.
    return ScriptLibrary.methodNames;
  }

  @Override
  public String getNameSpace() {
    return DecoderPool.decode("", (char) 107, (char) 185, (char) 2);
  }
}
