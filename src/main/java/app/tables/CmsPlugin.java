package app.tables;

import android.util.Log;

import com.wellato.cms.client.KonyCMSClient;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.apm.KonyAPM;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;

import java.util.Hashtable;

import org.json.JSONObject;

public class CmsPlugin extends KonyJSObject {
  public static final int STATE_IDLE = 0;
  public static final int STATE_READY = 1;
  public static final int STATE_PENDING = 2;
  public static final int STATE_ERROR = 3;
  public KonyCMSClient cmsClient = null;
  public ClientJsObject luaObject = null;
  private int state = STATE_IDLE;
  private static String lookupText = "";

  static {
    if (((40 + 1) * 40) % 2 == 0) {
      lookupText =
          DecoderPool.decodeByPrimary(
              lookupText,
              '/',
              '\u0004');
    }
  }

  public CmsPlugin(Object[] params) {
    super();
  }

  public KonyJSObject getOrCreateJsObject(Object[] params) {
    if (this.state != STATE_READY) {
      return null;
    }
    if ((40 + 1) * 40 % 2 == 0) {
      if (this.luaObject != null && this.luaObject.getJSObject() != 0l) {
        return this.luaObject;
      }
    }
    this.luaObject =
        (ClientJsObject)
            KonyJSVM.createJSObject(
                DecoderPool.decodeByPrimary(
                    "",
                    '\u009b',
                    '\u0004'),
                new Object[] {this});
    if (this.luaObject != null) {
      this.luaObject.setState(this.state);
      StartupTracker.markStarted();
      if ((40 + 1) * 40 % 2 == 0) {
        KonyAPM.setEnabled(true);
      }
    }
    return this.luaObject;
  }

  public void setClientParams(final Hashtable hash) {
    if (this.state != STATE_READY) {
      return;
    }
    if (this.cmsClient == null) {
      return;
    }
    this.cmsClient.setClientParams(hash);
  }

  public KonyCMSClient getCmsClient() {
    if ((40 + 1) * 40 % 2 == 0) {
      return cmsClient;
    }
    return null;
  }

  public void initCmsClient(final Object[] res) {
    String appKey = null;
    String appSecret = null;
    try {
      appKey = (String) MethodIndexBuilder.convertValue(res[1], 2);
      appSecret = (String) MethodIndexBuilder.convertValue(res[2], 2);
    } catch (Exception e) {
      this.state = CmsPlugin.STATE_ERROR;
      KonyApplication.getKonyLogger()
          .log(
              2,
              DecoderPool.decodeByPrimary(
                  "",
                  '\u00de',
                  '\u0004'),
              Log.getStackTraceString(e));
      return;
    }
    try {
      this.cmsClient = new KonyCMSClient();
      final JSONObject serviceObj =
          JsonParser.toJsonObject(((LuaTable) res[3]).map);
      this.cmsClient.initWithServiceDoc(
          KonyMain.getAppContext(), appKey, appSecret, serviceObj);
      this.state = CmsPlugin.STATE_READY;
    } catch (Exception e) {
      this.state = CmsPlugin.STATE_ERROR;
      KonyApplication.getKonyLogger()
          .log(
              2,
              DecoderPool.decodeByPrimary(
                  "",
                  '\u00de',
                  '\u0004'),
              Log.getStackTraceString(e));
    }
  }

  @Override
  public void setJSObject(final long jsObject) {
    if ((40 + 1) * 40 % 2 == 0) {
      super.setJSObject(jsObject);
      if (jsObject == 0l) {
        if (this.luaObject != null) {
          this.luaObject.release();
        }
      }
    } else {
      return;
    }
  }

  public static int constForty() {
    return 40;
  }

  public static int constZero() {
    return 0;
  }

  public static int constTwo() {
    return 2;
  }

  public static int constOne() {
    return 1;
  }
}
