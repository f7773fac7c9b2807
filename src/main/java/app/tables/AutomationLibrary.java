package app.tables;

import tables.Logger;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AutomationLibrary implements Library {
    private static AutomationVM hostSession;
    private static final String reservedLabel = DecoderPool.decodeByPrimary("", '&', (char)2);
    private static final String reservedPrefix = DecoderPool.decodeByPrimary("", '\u0017', (char)2);
    private static final String reservedSuffix = DecoderPool.decode("", '4', 'a', (char)3);
    private static final String reservedTag = DecoderPool.decodeByPrimary("", '`', (char)3);
    private static final String reservedKey = DecoderPool.decode("", '\u0091', 'Y', (char)0);
    private static final String reservedValue = DecoderPool.decode("", '\u0095', '4', (char)2);
    public static final String[] methodNames = new String[]{DecoderPool.decode("", 'm', '\u00fe', (char)2), DecoderPool.decodeByPrimary("", '\u00c3', (char)3), DecoderPool.decode("", 'C', '\u0018', (char)1), DecoderPool.decodeByPrimary("", '\u0003', (char)4), DecoderPool.decode("", '\u00ed', 'd', (char)0)};


    public AutomationLibrary() {
        hostSession = KonyApplication.getKonyAutomationVM();
    }

    public static AutomationVM getHostSession() {
        return hostSession;
    }

    @Override
    public Object[] execute(int i, Object[] objArr) {
        Logger logger = KonyApplication.getKonyLogger();
        String tag = DecoderPool.decodeByPrimary("", 'Ç', (char)2);
        StringBuilder sb = new StringBuilder().append(DecoderPool.decode("", 'A', '6', (char)2));
        sb.append(methodNames[i]);
        logger.log(1, tag, sb.toString());
        switch (i) {
            case 0:
                if (objArr.length != 1 || objArr[0] == LuaNil.nil || !(objArr[0] instanceof Double)) {
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u008c', (char)2), DecoderPool.decodeByPrimary("", 'k', (char)2) + methodNames[i] + DecoderPool.decode("", '\u008f', '¢', (char)3));
                    throw new LuaError(202, DecoderPool.decodeByPrimary("", 'Ì', (char)0), DecoderPool.decodeByPrimary("", '\u0090', (char)2));
                }
                LuaBridge.setPollLimit((int) ((Double) objArr[0]).doubleValue());
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00a5', (char)3), DecoderPool.decode("", '\u0002', '&', (char)2) + methodNames[i]);
                return null;
            case 1:
                if (objArr.length == 0) {
                    CaptureSync.setItems(null);
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'ø', 'k', (char)3), DecoderPool.decode("", ')', '\u0081', (char)0) + methodNames[i] + DecoderPool.decodeByPrimary("", '\u0084', (char)4));
                } else if (objArr.length != 1 || objArr[0] == LuaNil.nil || !(objArr[0] instanceof LuaTable)) {
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u001d', (char)2), DecoderPool.decodeByPrimary("", '\u0082', (char)0) + methodNames[i] + DecoderPool.decodeByPrimary("", '\u001b', (char)4));
                    throw new LuaError(202, DecoderPool.decode("", 'Õ', 'W', (char)0), DecoderPool.decodeByPrimary("", 'ã', (char)5));
                } else {
                    CaptureSync.setItems(LuaBridge.toStringArray(objArr[0]));
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '@', (char)2), DecoderPool.decodeByPrimary("", 'û', (char)3) + methodNames[i] + DecoderPool.decode("", 'E', 'Y', (char)2));
                }
                return null;
            case 2:
                // Events go over the open automation socket when one is available, else to the JS reporter
                if (AutomationVM.getRunMode() != AutomationVM.RunMode.REMOTE || hostSession.getSocket() == null || !hostSession.getSocket().isOpen()) {
                    if (objArr[0].equals(DecoderPool.decode("", '{', '.', (char)0))) {
                        KonyApplication.getKonyAutomationVM().report((String) objArr[1]);
                        break;
                    } else {
                        KonyMain.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Object[] strArr = new Object[(objArr.length - 1)];
                                    System.arraycopy(objArr, 1, strArr, 0, objArr.length - 1);
                                    Function function = KonyMain.getBridge().findFunction("userReporter." + ((String) objArr[0]));
                                    function.runJS(function.getJSCallback(), strArr, 0L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    }
                } else {
                    KonyMain.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            Object[] strArr = new Object[(objArr.length - 1)];
                            System.arraycopy(objArr, 1, strArr, 0, objArr.length - 1);
                            JSONObject jSONObject = new JSONObject();
                            JSONObject jSONObject2 = new JSONObject();
                            try {
                                jSONObject.put("jasmineStage", objArr[0]);
                                if (!objArr[0].equals("jasmineStarted") && !objArr[0].equals("jasmineDone")) {
                                    jSONObject.put("metadata", strArr[0].toString());
                                }
                                if (objArr[0].equals("specDone")) {
                                    JSONObject json2 = new JSONObject();
                                    json2.put("messageType", "jasmineResult");
                                    JSONObject json3 = new JSONObject();
                                    json3.put("result", ((LuaTable) strArr[0]).getTable("status"));
                                    json2.put("messageData", json3);
                                    AutomationLibrary.getHostSession().getSocket().send(json2.toString());
                                    if (!AutomationLibrary.getHostSession().getSocket().isOpen()) {
                                        KonyApplication.getKonyAutomationVM().report(json2.toString());
                                    }
                                }
                                jSONObject2.put("messageType", "jasmineEvent");
                                jSONObject2.put("messageData", jSONObject);
                                jSONObject2.put("UUID", UUID.randomUUID().toString());
                                Log.d("Automation Thread", jSONObject2.toString());
                                AutomationLibrary.getHostSession().getSocket().send(jSONObject2.toString());
                                if (!AutomationLibrary.getHostSession().getSocket().isOpen()) {
                                    KonyApplication.getKonyAutomationVM().report(jSONObject2.toString());
                                }
                                if (objArr[0].equals("jasmineDone")) {
                                    KonyMain.getActivityContext().finish();
                                    System.exit(0);
                                }
                                KonyApplication.getKonyLogger().log(1, "JSAutomationLib", " EXIT automation.report");
                            } catch (JSONException e1) {
                                KonyApplication.getKonyLogger().log(1, "JSAutomationLib", " EXIT automation.report via json exception");
                                e1.printStackTrace();
                            }
                        }
                    });
                    break;
                }
            case 3:
                AutomationVM.Connection connection = (hostSession).getConnection();
                if (connection != null) {
                    connection.close();
                    break;
                }
                break;
            case 4:
                if (objArr.length == 1 && objArr[0] != LuaNil.nil && (objArr[0] instanceof LuaTable)) {
                    String[] chain = LuaBridge.toStringArray(objArr[0]);
                    int matchIndex = LuaBridge.indexOfMatch(chain);
                    if (matchIndex != -1) {
                        chain = LuaBridge.toStringArray(LuaBridge.parseSpec(chain, matchIndex)[0]);
                    }
                    ScrollTouchHelper.attachWidgetChain(chain);
                    break;
                }
                break;
        }
        return null;
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", '\u0088', '9', (char)1);
    }

    @Override
    public String[] getMethods() {
        return this.methodNames;
    }
}
