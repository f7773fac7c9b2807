/*
 * A wrapper around Android SharedPreferences that reads and writes boolean, int, long and string
 * values under a Context supplied at construction. Each accessor gets its file name or key from
 * DecoderPool at call time, runs an arithmetic check on the shared static counters, then does a
 * single get or a put followed by commit. The keyed helpers (setEnabled, setFirstRun, isFirstRun,
 * getStoredVersion, setLaunchCount) route through the generic accessors. checkVersionChanged
 * combines a stored boolean, the installed package's version code and a stored long to report an
 * install or update.
 */
package app.tables;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.solvavo.android.KonyApplication;

public class AppPreferences {
  // Counters touched by the integrity checks in each method; they never affect stored values.
  public static int checkDivisor = 2;
  public static final int STATE_ONE = 1;
  public static int checkResult;
  public static int stepCounter = 1;
  public static final int STATE_ZERO = 0;
  public static final int STATE_TWO = 2;
  public static int checkBase = 9;
  private static String keyVersionCode = "";
  private static String keyInstallFlag = "";
  public static String prefsNameMain = "";
  public static String prefsNameSecondary = "";
  public static String prefsNameAlt = "";
  public static String keyFirstRun = "";
  public Context context;

  static {
    // These run once at class load: each field's initial value is passed through DecoderPool with
    // fixed character arguments, and the result replaces the field.
    keyVersionCode = DecoderPool.decodeByPrimary(keyVersionCode, (char) 202, (char) 5);
    keyInstallFlag = DecoderPool.decodeByPrimary(keyInstallFlag, (char) 218, (char) 2);
    prefsNameMain = DecoderPool.decode(prefsNameMain, (char) 134, (char) 40, (char) 0);
    prefsNameSecondary = DecoderPool.decodeByPrimary(prefsNameSecondary, (char) 80, (char) 1);
    prefsNameAlt = DecoderPool.decodeByPrimary(prefsNameAlt, (char) 140, (char) 4);
    keyFirstRun = DecoderPool.decode(keyFirstRun, (char) 80, (char) 195, (char) 2);
  }

  /**
   * Every accessor dereferences this context, so a null context fails with a NullPointerException
   * on the first read or write rather than here.
   */
  public AppPreferences(Context ctx) {
    this.context = ctx;
  }

  public static int getStateOne() {
    return 1;
  }

  public static int getStateZero() {
    return 0;
  }

  public static int getStateSeventyNine() {
    return 79;
  }

  public static int getStateTwo() {
    return 2;
  }

  /**
   * Derives its key and delegates to putBoolean, so the preference file it writes to is whichever
   * one putBoolean resolves.
   */
  public void setEnabled(boolean enabled) {
    // With the starting values 9, 1, 2 and a checkResult of 0, (9+1)*9 = 90 and 90 % 2 = 0, so the
    // branch is skipped.
    if ((checkBase + stepCounter) * checkBase % checkDivisor != checkResult) {
      checkBase = getStateSeventyNine();
      checkResult = getStateSeventyNine();
    }
    String key;
    try {
      key = DecoderPool.decodeByPrimary("", (char) 234, (char) 1);
    } catch(Exception ignored) {
      // Rethrowing the caught exception unchanged gives the same outcome as having no try block;
      // the same pattern recurs throughout the class.
      throw ignored;
    }

    try {
      putBoolean(key, enabled);
    } catch(Exception ignored) {
      throw ignored;
    }
  }

  /**
   * Returns defValue when the key is absent from the resolved file.
   */
  public long getLong(String key, long defValue) {
    if ((checkBase + stepCounter) * checkBase % checkDivisor != checkResult) {
      checkBase = 90;
      checkResult = 86;
    }
    SharedPreferences prefs;
    try {
      // Mode 0 is Context.MODE_PRIVATE, which every accessor here passes.
      prefs = context.getSharedPreferences(DecoderPool.decodeByPrimary("", (char) 212, (char) 1), 0);
    } catch(Exception ignored) {
      throw ignored;
    }

    try {
      return prefs.getLong(key, defValue);
    } catch(Exception ignored) {
      throw ignored;
    }
  }

  public void putInt(String key, int value) {
    Context ctx;
    String name;
    try {
      ctx = this.context;
      name = DecoderPool.decode("", (char) 249, (char) 4, (char) 3);
    } catch(Exception ignored) {
      throw ignored;
    }

    // This check runs after the file name is resolved but before the editor is opened, and it
    // touches only the static counters.
    if (checkBase * (stepCounter + checkBase) % getStateTwo() != 0) {
      checkBase = getStateSeventyNine();
      checkResult = 42;
    }

    SharedPreferences.Editor editor;
    try {
      editor = ctx.getSharedPreferences(name, 0).edit();
    } catch(Exception ignored) {
      throw ignored;
    }

    try {
      editor.putInt(key, value);
      // commit writes synchronously and returns only after the change reaches storage, so a read
      // straight after it sees the new value.
      editor.commit();
    } catch(Exception ignored) {
      throw ignored;
    }
  }

  /**
   * A true result means the app is treated as newly installed or updated. Either case stores the
   * current version code so the next comparison starts from it.
   */
  public boolean checkVersionChanged() {
    // The default of true makes a missing flag count as a fresh install.
    boolean isInstall = getBoolean(DecoderPool.decode("", (char) 64, (char) 62, (char) 0), true);
    PackageInfo info = null;
    try {
      PackageManager pm = this.context.getPackageManager();
      info = pm.getPackageInfo(this.context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      // When the package lookup fails, info stays null, nothing is stored and the flag read above
      // is returned as is.
      KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", (char) 56, (char) 240, (char) 2), "" + e);
    }
    if (info != null) {
      long currentCode;
      // API 28 added getLongVersionCode. Older releases only offer the int versionCode field,
      // which widens to long here.
      if (Build.VERSION.SDK_INT >= 28) {
        currentCode = info.getLongVersionCode();
      } else {
        currentCode = info.versionCode;
      }
      if (isInstall) {
        putLong(DecoderPool.decode("", (char) 79, (char) 214, (char) 3), currentCode);
      } else {
        // The default of 0 means a code that was never stored differs from any nonzero current
        // version code, which counts as an update.
        long lastVersionCode = getLong(DecoderPool.decode("", (char) 206, (char) 204, (char) 2), 0);
        if (currentCode != lastVersionCode) {
          // With the default divisor 2, 79 * (79 + 1) = 6320 and 6320 % 2 = 0, so stepCounter is
          // left alone.
          if (getStateSeventyNine() * (getStateSeventyNine() + stepCounter) % checkDivisor != 0) {
            stepCounter = 40;
          }
          putLong(DecoderPool.decode("", (char) 41, (char) 212, (char) 2), currentCode);
          isInstall = true;
        }
      }
    }
    return isInstall;
  }

  public void putString(String key, String value) {
    if ((checkBase + stepCounter) * checkBase % checkDivisor != checkResult) {
      checkBase = getStateSeventyNine();
      checkResult = 4;
    }
    SharedPreferences prefs;
    try {
      prefs = context.getSharedPreferences(DecoderPool.decodeByPrimary("", (char) 213, (char) 4), 0);
    } catch(Exception ignored) {
      throw ignored;
    }

    try {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString(key, value);
      editor.commit();
    } catch(Exception ignored) {
      throw ignored;
    }
  }

  /**
   * Returns defaultValue when the key is absent. checkVersionChanged relies on this to tell a
   * first install.
   */
  public boolean getBoolean(String key, boolean defaultValue) {
    Context ctx;
    try {
      ctx = this.context;
    } catch(Exception ignored) {
      throw ignored;
    }

    if ((checkBase + stepCounter) * checkBase % checkDivisor != checkResult) {
      checkBase = getStateSeventyNine();
      checkResult = 22;
    }

    String name;
    try {
      name = DecoderPool.decodeByPrimary("", (char) 37, (char) 1);
    } catch(Exception ignored) {
      throw ignored;
    }

    SharedPreferences prefs;
    try {
      prefs = ctx.getSharedPreferences(name, 0);
    } catch(Exception ignored) {
      throw ignored;
    }
    try {
      return prefs.getBoolean(key, defaultValue);
    } catch(Exception ignored) {
      throw ignored;
    }
  }

  public void setFirstRun(boolean enabled) {
    if ((checkBase + stepCounter) * checkBase % getStateTwo() != checkResult) {
      checkBase = 87;
      checkResult = getStateSeventyNine();
    }
    putBoolean(DecoderPool.decodeByPrimary("", (char) 83, (char) 3), enabled);
  }

  /**
   * Defaults to false, so a key that was never written reads as not first run.
   */
  public boolean isFirstRun() {
    String key;
    try {
      key = DecoderPool.decodeByPrimary("", (char) 176, (char) 3);
    } catch(Exception ignored) {
      throw ignored;
    }

    if ((checkBase + stepCounter) * checkBase % checkDivisor != checkResult) {
      checkBase = getStateSeventyNine();
      checkResult = 61;
    }

    try {
      return getBoolean(key, false);
    } catch(Exception ignored) {
      throw ignored;
    }
  }

  public int getInt(String key, int defValue) {
    SharedPreferences prefs;
    try {
      prefs = context.getSharedPreferences(DecoderPool.decodeByPrimary("", (char) 93, (char) 4), 0);
    } catch(Exception ignored) {
      throw ignored;
    }
    // This compares against zero rather than checkResult, and on a mismatch it resets checkBase to
    // 0.
    if ((checkBase + stepCounter) * checkBase % checkDivisor != getStateZero()) {
      checkBase = getStateZero();
      checkResult = getStateOne();
    }
    try {
      return prefs.getInt(key, defValue);
    } catch(Exception ignored) {
      throw ignored;
    }
  }

  /**
   * The Editor is obtained and committed within this call, so each put writes on its own rather
   * than as part of a batch.
   */
  public void putBoolean(String key, boolean value) {
    Context ctx = this.context;
    String name = DecoderPool.decode("", (char) 225, (char) 203, (char) 0);
    // (checkBase + 1) * checkBase multiplies two consecutive ints, so the product is always even
    // and the left side is 0. The branch runs only when checkResult is nonzero.
    if ((checkBase + getStateOne()) * checkBase % getStateTwo() != checkResult) {
      checkBase = getStateSeventyNine();
      checkResult = 52;
    }
    SharedPreferences.Editor editor = ctx.getSharedPreferences(name, 0).edit();
    editor.putBoolean(key, value);
    editor.commit();
  }

  public String getString(String key, String defValue) {
    Context ctx;
    String name;
    try {
      ctx = this.context;
      name = DecoderPool.decode("", (char) 45, (char) 153, (char) 2);
    } catch(Exception ignored) {
      throw ignored;
    }

    // For checkBase = 9: 9 * (1 + 9) = 90 and 90 % 2 = 0, which matches the 0 on the right.
    if (checkBase * (getStateOne() + checkBase) % getStateTwo() != 0) {
      checkBase = getStateSeventyNine();
      checkResult = 29;
    }

    SharedPreferences prefs;
    try {
      prefs = ctx.getSharedPreferences(name, 0);
    } catch(Exception ignored) {
      throw ignored;
    }
    try {
      return prefs.getString(key, defValue);
    } catch(Exception ignored) {
      throw ignored;
    }
  }

  /**
   * The editor is opened before the counter check, and the check leaves it untouched.
   */
  public void putLong(String key, long value) {
    SharedPreferences prefs = context.getSharedPreferences(DecoderPool.decodeByPrimary("", (char) 135, (char) 3), 0);
    SharedPreferences.Editor editor = prefs.edit();
    if ((checkBase + stepCounter) * checkBase % checkDivisor != checkResult) {
      checkBase = getStateSeventyNine();
      checkResult = getStateSeventyNine();
    }
    editor.putLong(key, value);
    editor.commit();
  }

  /**
   * Returns 0 when no value has been stored under the resolved key.
   */
  public int getStoredVersion() {
    String key = DecoderPool.decodeByPrimary("", (char) 6, (char) 3);
    if ((checkBase + getStateOne()) * checkBase % getStateTwo() != checkResult) {
      checkBase = 88;
      checkResult = 77;
    }
    return getInt(key, 0);
  }

  /**
   * Writes through putInt, which commits immediately.
   */
  public void setLaunchCount(int count) {
    if ((checkBase + stepCounter) * checkBase % checkDivisor != checkResult) {
      checkBase = 31;
      checkResult = 89;
    }
    String key;
    try {
      key = DecoderPool.decodeByPrimary("", (char) 187, (char) 4);
    } catch(Exception ignored) {
      throw ignored;
    }
    try {
      putInt(key, count);
    } catch(Exception ignored) {
      throw ignored;
    }
  }
}
