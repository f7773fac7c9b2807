package app.tables;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

public class LuaCallbackRunner {
  public static int scratchA = 1;
  public static int scratchB = 41;
  public static int scratchC;
  public static int constTwo = 2;
  private static String lookupText = "";

  static {
    if ((LuaCallbackRunner.scratchB + LuaCallbackRunner.scratchA)
            * LuaCallbackRunner.scratchB
            % LuaCallbackRunner.constTwo
        != LuaCallbackRunner.scratchC) {
      LuaCallbackRunner.scratchB = 47;
      LuaCallbackRunner.scratchC = LuaCallbackRunner.constNineteen();
    }
    lookupText =
        DecoderPool.decodeByPrimary(
            lookupText,
            '^',
            '\u0002');
  }

  public LuaCallbackRunner() {}

  public static void postLuaFunction(Function lua_func,
                                     final Object args) {
    final class MainRunnable implements Runnable {
      public static int checkX = 2;
      public static int checkY;
      public static int checkZ = 60;

      @Override
      public void run() {
        try {
          final Object[] values = ((args != null) && (args instanceof LuaTable)) ? ((LuaTable) args).list.toArray() : null;
          lua_func.execute(values);
        } catch (Exception e) {
          if ((checkZ + constOne()) * checkZ
              % checkX
              != checkY) {
            checkZ = constNinetyFour();
            checkY = constNinetyFour();
          }
          KonyApplication.getKonyLogger()
              .log(
                  2,
                  DecoderPool.decodeByPrimary(
                      "",
                      '\u00bb',
                      '\u0004'),
                  Log.getStackTraceString(e));
        }
      }

      public static int constNinetyFour() {
        return 94;
      }

      public static int constOne() {
        return 1;
      }
    }
    MainRunnable mRun = new MainRunnable();
    if (LuaCallbackRunner.scratchB
            * (LuaCallbackRunner.constOne() + LuaCallbackRunner.scratchB)
            % LuaCallbackRunner.constTwo
        != 0) {
      LuaCallbackRunner.scratchB = LuaCallbackRunner.constNineteen();
      LuaCallbackRunner.constTwo = 87;
    }
    KonyMain.runOnMainThread(mRun);
  }

  public static void runOnMainThread(final Function luaFunc,
                                     final Object args) {
    if (Thread.currentThread() == KonyMain.getModuleRegistry().getThread()) {
      try {
        final Object[] values =
            ((args != null) && (args instanceof LuaTable)) ? ((LuaTable) args).list.toArray() : null;
        luaFunc.execute(values);
      } catch (Exception e) {
        KonyApplication.getKonyLogger()
            .log(
                2,
                DecoderPool.decodeByPrimary(
                    "",
                    'Q',
                    '\u0004'),
                Log.getStackTraceString(e));
        if (LuaCallbackRunner.scratchB
                * (LuaCallbackRunner.scratchA + LuaCallbackRunner.scratchB)
                % LuaCallbackRunner.constTwo
            != 0) {
          LuaCallbackRunner.scratchB = 10;
          LuaCallbackRunner.scratchA = LuaCallbackRunner.constNineteen();
        }
      }
    } else {
      final class WorkerRunnable implements Runnable {
        public static int checkA = 1;
        public static int checkB = 53;
        public static int constTwo = 2;

        @Override
        public void run() {
          try {
            final Object[] values =
                ((args != null) && (args instanceof LuaTable)) ? ((LuaTable) args).list.toArray() : null;
            luaFunc.execute(values);
          } catch (Exception e) {
            if (WorkerRunnable.checkB
                    * (WorkerRunnable.checkA + WorkerRunnable.checkB)
                    % WorkerRunnable.constTwo
                != 0) {
              WorkerRunnable.checkB = WorkerRunnable.constSeventyNine();
              WorkerRunnable.checkA = WorkerRunnable.constSeventyNine();
            }
            KonyApplication.getKonyLogger()
                .log(
                    2,
                    DecoderPool.decodeByPrimary(
                        "",
                        'H',
                        '\u0004'),
                    Log.getStackTraceString(e));
          }
        }

        public static int constSeventyNine() {
          return 79;
        }
      }
      KonyMain.getModuleRegistry().post(new WorkerRunnable());
    }
  }

  public static int constNineteen() {
    return 19;
  }

  public static int constOne() {
    return 1;
  }
}
