package app.tables;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import callbacks.Callbacks;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;
import com.solvavo.vmintf.KonyJavaScriptVM;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.apache.http.NameValuePair;

public class HttpRequest extends KonyJSObject implements Callbacks.ConnectionOwner, RequestHandler, Runnable {
	private final static int STATE_IDLE = 1;
	private final static int STATE_RUNNING = 3;
	private final static int STATE_DONE = 4;
	private final static int STATE_NEW = 0;
	private final static int STATE_FAILED = 2;
	public static String textBC;
	public static String textD5;
	public static String text80;
	public static String text44;
	public static String text71;
	public static String text48;
	public static String textA6;
	public static String textBB;
	public static String text06;
	public static String textA1;
	public static String text70;
	public static String textD8;
	public static String text4A;
	public static String text72;
	public static String text8A;
	public static String text41;
	public static String textF9;
	public static String text26;
	private static String text18;
	public static String textC3;
	public static String text0A;
	public static String text1A;
	public static String textEF;
	public static String textDA;
	private static String text3C;
	private static String text6B;
	private static String textED;
	private static String textCC;
	private static String text10;
	public static String textBE;
	public static String textEE;
	public static String textC6;
	public static String textC0;
	public static String runtimeText10;
	public static String runtimeText56;
	public static String runtimeText18;
	public static String runtimeText06;
	public static String runtimeTextAC;
	public static String runtimeText97;
	public static String runtimeText48;
	public static String runtimeTextA6;
	public static String runtimeText6E;
	private static String taggedText;
	private static boolean initialized;
	private static boolean verbose;
	private String responseText;
	private Object pendingResult;
	private RequestConfig config;
	private String httpMethod;
	private URL requestUrl;
	private boolean headersReceived;
	private String statusText;
	private int responseCode;
	private KonyJSONString jsonString;
	private String responseType;
	private String urlString;
	private boolean timedOut;
	private String authToken;
	private String debugTag;
	private HttpURLConnection connection = null;
	private Hashtable<String, String> requestHeaders = new Hashtable<String, String>();
	public List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	private Boolean async = true;
	private ConnectionState callback = null;
	private boolean aborted = false;
	private boolean closed = false;
	private int state = STATE_NEW;
	private Hashtable<String, ArrayList<Function>> listeners = new Hashtable<String, ArrayList<Function>>();
	private boolean bodySent = false;
	private Integer connectTimeout = null;
	private Integer readTimeout = null;
	private boolean compressed = false;
	private long startTime = 0L;
	public ScriptWorker bridge = null;
	private byte[] bodyData = null;
	private volatile boolean cancelled = false;
	private RequestTask connectionHolder = null;

	static {
		textC0 = "";
		textED = "";
		text10 = "";
		textEE = "";
		text3C = "";
		textBB = "";
		textDA = "";
		text41 = "";
		text44 = "";
		textC3 = "";
		textD8 = "";
		text48 = "";
		text1A = "";
		text72 = "";
		textD5 = "";
		text26 = "";
		textA1 = "";
		textC6 = "";
		text6B = "";
		textCC = "";
		textBE = "";
		textA6 = "";
		textEF = "";
		text8A = "";
		text80 = "";
		text18 = "";
		text70 = "";
		text71 = "";
		text0A = "";
		text4A = "";
		textBC = "";
		textF9 = "";
		text06 = "";
		textBC = DecoderPool.decodeByPrimary(textBC, (char) (188), (char) (0));
		textD5 = DecoderPool.decodeByPrimary(textD5, (char) (213), (char) (5));
		text80 = DecoderPool.decode(text80, (char) (128), (char) (16), (char) (0));
		text44 = DecoderPool.decodeByPrimary(text44, (char) (68), (char) (3));
		text71 = DecoderPool.decodeByPrimary(text71, (char) (113), (char) (4));
		text48 = DecoderPool.decode(text48, (char) (72), (char) (35), (char) (2));
		textA6 = DecoderPool.decodeByPrimary(textA6, (char) (166), (char) (0));
		textBB = DecoderPool.decodeByPrimary(textBB, (char) (187), (char) (0));
		text06 = DecoderPool.decodeByPrimary(text06, (char) (6), (char) (3));
		textA1 = DecoderPool.decodeByPrimary(textA1, (char) (161), (char) (4));
		text70 = DecoderPool.decode(text70, (char) (112), (char) (177), (char) (3));
		textD8 = DecoderPool.decodeByPrimary(textD8, (char) (216), (char) (4));
		text4A = DecoderPool.decode(text4A, (char) (74), (char) (110), (char) (1));
		text72 = DecoderPool.decode(text72, (char) (114), (char) (87), (char) (3));
		text8A = DecoderPool.decodeByPrimary(text8A, (char) (138), (char) (2));
		text41 = DecoderPool.decodeByPrimary(text41, (char) (65), (char) (3));
		textF9 = DecoderPool.decode(textF9, (char) (249), (char) (195), (char) (0));
		int i = (baseValue() + offsetValue()) * baseValue() % modulusValue();
		checkValue();
		text26 = DecoderPool.decodeByPrimary(text26, (char) (38), (char) (4));
		text18 = DecoderPool.decodeByPrimary(text18, (char) (24), (char) (0));
		textC3 = DecoderPool.decode(textC3, (char) (195), (char) (173), (char) (3));
		text0A = DecoderPool.decode(text0A, (char) (10), (char) (215), (char) (3));
		text1A = DecoderPool.decodeByPrimary(text1A, (char) (26), (char) (4));
		textEF = DecoderPool.decode(textEF, (char) (239), (char) (84), (char) (1));
		textDA = DecoderPool.decodeByPrimary(textDA, (char) (218), (char) (1));
		text3C = DecoderPool.decode(text3C, (char) (60), (char) (40), (char) (0));
		text6B = DecoderPool.decode(text6B, (char) (107), (char) (199), (char) (1));
		textED = DecoderPool.decodeByPrimary(textED, (char) (237), (char) (0));
		textCC = DecoderPool.decodeByPrimary(textCC, (char) (204), (char) (1));
		text10 = DecoderPool.decodeByPrimary(text10, (char) (16), (char) (3));
		textBE = DecoderPool.decodeByPrimary(textBE, (char) (190), (char) (4));
		textEE = DecoderPool.decode(textEE, (char) (238), (char) (7), (char) (2));
		textC6 = DecoderPool.decodeByPrimary(textC6, (char) (198), (char) (0));
		textC0 = DecoderPool.decodeByPrimary(textC0, (char) (192), (char) (2));
		runtimeText10 = DecoderPool.decodeByPrimary("", (char) (16), (char) (0));
		runtimeText56 = DecoderPool.decode("", (char) (86), (char) (161), (char) (3));
		runtimeText18 = DecoderPool.decodeByPrimary("", (char) (24), (char) (4));
		runtimeText06 = DecoderPool.decodeByPrimary("", (char) (6), (char) (4));
		runtimeTextAC = DecoderPool.decodeByPrimary("", (char) (172), (char) (4));
		runtimeText97 = DecoderPool.decodeByPrimary("", (char) (151), (char) (3));
		runtimeText48 = DecoderPool.decodeByPrimary("", (char) (72), (char) (1));
		runtimeTextA6 = DecoderPool.decode("", (char) (166), (char) (145), (char) (3));
		runtimeText6E = DecoderPool.decodeByPrimary("", (char) (110), (char) (2));
		// Some of the texts differ depending on the platform check
		if (KonyMain.bР04200420042004200420РР()) {
			runtimeText10 = DecoderPool.decode("", (char) (159), (char) (138), (char) (0));
			runtimeText56 = DecoderPool.decodeByPrimary("", (char) (245), (char) (3));
			runtimeText18 = DecoderPool.decodeByPrimary("", (char) (156), (char) (2));
			runtimeText06 = DecoderPool.decode("", (char) (180), (char) (144), (char) (1));
			runtimeTextAC = DecoderPool.decode("", (char) (103), (char) (216), (char) (2));
			runtimeText97 = DecoderPool.decodeByPrimary("", (char) (9), (char) (1));
			runtimeText48 = DecoderPool.decode("", (char) (42), (char) (1), (char) (1));
		}
		taggedText = DecoderPool.decodeByPrimary("", (char) (72), (char) (1)) + new ValueSource().getValues()[0].toString();
		initialized = true;
		verbose = RuntimeConfig.isVerbose();
		int propertyValue = RuntimeConfig.getPropertyValue();
		System.setProperty(DecoderPool.decodeByPrimary("", (char) (45), (char) (0)), "" + propertyValue);
		initialized = RuntimeConfig.isInitialized();
	}

	public HttpRequest(Object[] args, long handle) {
		bridge = KonyMain.bР04200420Р0420РРР();
		bм043Cм043Cммм043C = KonyJSVM.createPersistent(handle);
		KonyMain actContext = KonyMain.getActContext();
		if (actContext != null) {
			actContext.b0424ФФФ0424042404240424(this);
		}
		if (args.length > 0 && args[0] instanceof LuaTable) {
			LuaTable options = (LuaTable) args[0];
			Object value = ValueConverter.convert(options.getTable(DecoderPool.decodeByPrimary("", (char) (12), (char) (1))), 1);
			connectTimeout = value != null ? Integer.valueOf(((Double) value).intValue()) : null;
			value = ValueConverter.convert(options.getTable(DecoderPool.decodeByPrimary("", (char) (59), (char) (3))), 1);
			readTimeout = value != null ? Integer.valueOf(((Double) value).intValue()) : null;
		}
		state = STATE_NEW;
		dispatchRequest(DecoderPool.decodeByPrimary("", (char) (234), (char) (3)));
	}

	private void dispatchMessage(Object msg, LuaTable table) {
		if (msg == LuaNil.nil) {
			return;
		}
		Message message = Message.obtain();
		message.what = 1;
		message.obj = msg;
		Bundle data = new Bundle(2);
		data.putSerializable(DecoderPool.decodeByPrimary("", (char) (157), (char) (4)), this);
		String primary = DecoderPool.decodeByPrimary("", (char) (174), (char) (2));
		int i = (baseValue() + offsetValue()) * baseValue() % modulusValue();
		checkValue();
		data.putSerializable(primary, table);
		message.setData(data);

		// The message has to be handled on the script thread
		if (Thread.currentThread() != bridge.getThread()) {
			class DispatchTask implements Runnable {
				public static int increment = 1;
				public static int expected;
				public static int modulus = 2;

				public static int seedValue() {
					return 95;
				}

				@Override
				public void run() {
					try {
						new KonyJavaScriptVM().bДДДДД04140414Д(message);
					} catch (Exception e) {
						AppLogger logger = KonyApplication.getKonyLogger();
						if ((seedValue() + increment) * seedValue() % modulus != expected) {
							expected = 84;
						}
						logger.log(2, DecoderPool.decode("", (char) (5), (char) (151), (char) (0)), Log.getStackTraceString(e));
					}
				}
			}
			BlockingRunner retry = new BlockingRunner(new DispatchTask());
			bridge.addTask(retry);
			retry.start();
		} else {
			try {
				KonyJavaScriptVM instance = new KonyJavaScriptVM();
				instance.bДДДДД04140414Д(message);
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", (char) (9), (char) (129), (char) (2)), Log.getStackTraceString(e));
			}
		}
	}
}
