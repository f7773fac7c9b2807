package app.tables;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

public class HttpRequestTask extends KonyJSObject implements ProgressEntityWrapper.ConnectionOwner, RequestHandler, Runnable {
	private static final int STATE_IDLE = 0;
	private static final int STATE_ACTIVE = 1;
	private static final int STATE_READY = 2;
	private static final int STATE_ABORTED = 3;
	private static final int STATE_DONE = 4;
	private DefaultHttpClient httpClient;
	private URL url;
	private String urlString;
	private String cookieDomain;
	private String charset;
	private String requestMethod;
	private Hashtable<String, String> headers = new Hashtable<String, String>();
	private boolean customHeaderSet;
	private Object payload;
	private KonyJSONString jsonBody;
	private boolean hasHeaders;
	public List<NameValuePair> formParams = new ArrayList<NameValuePair>();
	private HttpRequestBase request;
	private String bodyText;
	private HttpResponse response;
	private Boolean abortable = true;
	private EventTarget connectionState = null;
	private boolean aborted = false;
	private boolean finished = false;
	private int state = STATE_IDLE;
	private int statusCode;
	private CipherKeyHolder config;
	private String cachedText;
	private String encoding;
	private Hashtable<String,ArrayList<Function>> callbacks = new Hashtable<String, ArrayList<Function>>();
	private boolean abortPending = false;
	private Integer connectTimeout = null;
	private Integer maxRedirects = null;
	private boolean connPoolActive = false;
	private long startTime = 0;
	private long contentLength = 0;
	private HostFilter hostFilter = null;
	public Dispatcher dispatcher = null;

	public static String encoded01 = "";
	public static String encoded02 = "";
	public static String encoded03 = "";
	public static String encoded04 = "";
	public static String encoded05 = "";
	public static String encoded06 = "";
	public static String encoded07 = "";
	public static String encoded08 = "";
	public static String encoded09 = "";
	public static String encoded10 = "";
	public static String encoded11 = "";
	public static String encoded12 = "";
	public static String encoded13 = "";
	public static String encoded14 = "";
	public static String encoded15 = "";
	public static String encoded16 = "";
	public static String encoded17 = "";
	public static String encoded18 = "";
	private static String encoded19 = "";
	public static String encoded20 = "";
	public static String encoded21 = "";
	public static String encoded22 = "";
	public static String encoded23 = "";
	public static String encoded24 = "";
	private static String encoded25 = "";
	private static String encoded26 = "";
	private static String encoded27 = "";
	private static String encoded28 = "";
	private static String encoded29 = "";
	public static String encoded30 = "";
	public static String encoded31 = "";
	public static String encoded32 = "";
	public static String encoded33 = "";
	public static String encoded34;
	public static String encoded35;
	public static String encoded36;
	public static String encoded37;
	public static String encoded38;
	public static String encoded39;
	public static String encoded40;
	public static String encoded41;
	public static String encoded42;
	private static String encoded43;
	// Decodes the obfuscated string table once per class load.
	static {
		encoded01 = DecoderPool.decodeByPrimary(encoded01,(char)62,(char)0);
		encoded02 = DecoderPool.decode(encoded02,(char)250,(char)205,(char)2);
		int flagValue = HttpRequestTask.getFlagValue();
		int i = flagValue*(HttpRequestTask.getOne()+flagValue)%HttpRequestTask.getRetryLimit();
		encoded03 = DecoderPool.decode(encoded03,(char)48,(char)6,(char)0);
		encoded04 = DecoderPool.decodeByPrimary(encoded04,(char)163,(char)1);
		encoded05 = DecoderPool.decodeByPrimary(encoded05,(char)122,(char)5);
		encoded06 = DecoderPool.decodeByPrimary(encoded06,(char)148,(char)0);
		encoded07 = DecoderPool.decode(encoded07,(char)87,(char)38,(char)3);
		encoded08 = DecoderPool.decodeByPrimary(encoded08,(char)110,(char)2);
		encoded09 = DecoderPool.decode(encoded09,(char)241,(char)176,(char)1);
		encoded10 = DecoderPool.decodeByPrimary(encoded10,(char)111,(char)1);
		encoded11 = DecoderPool.decode(encoded11,(char)216,(char)210,(char)3);
		encoded12 = DecoderPool.decode(encoded12,(char)208,(char)28,(char)1);
		encoded13 = DecoderPool.decode(encoded13,(char)211,(char)94,(char)3);
		encoded14 = DecoderPool.decodeByPrimary(encoded14,(char)83,(char)5);		
		encoded15 = DecoderPool.decodeByPrimary(encoded15,(char)104,(char)3);		
		encoded16 = DecoderPool.decodeByPrimary(encoded16,(char)64,(char)1);		
		encoded17 = DecoderPool.decode(encoded17,(char)120,(char)56,(char)1);
		encoded18 = DecoderPool.decodeByPrimary(encoded18,(char)144,(char)1);		
		encoded19 = DecoderPool.decode(encoded19,(char)224,(char)28,(char)0);
		encoded20 = DecoderPool.decodeByPrimary(encoded20,(char)106,(char)5);		
		encoded21 = DecoderPool.decode(encoded21,(char)211,(char)77,(char)3);
		encoded22 = DecoderPool.decode(encoded22,(char)7,(char)165,(char)2);
		encoded23 = DecoderPool.decode(encoded23,(char)183,(char)234,(char)2);
		encoded24 = DecoderPool.decode(encoded24,(char)226,(char)34,(char)1);
		encoded25 = DecoderPool.decodeByPrimary(encoded25,(char)228,(char)2);		
		encoded26 = DecoderPool.decode(encoded26,(char)154,(char)217,(char)0);
		encoded27 = DecoderPool.decode(encoded27,(char)77,(char)171,(char)0);
		encoded28 = DecoderPool.decodeByPrimary(encoded28,(char)185,(char)4);
		encoded29 = DecoderPool.decodeByPrimary(encoded29,(char)202,(char)0);
		encoded30 = DecoderPool.decodeByPrimary(encoded30,(char)2,(char)0);
		encoded31 = DecoderPool.decode(encoded31,(char)43,(char)233,(char)3);
		encoded32 = DecoderPool.decodeByPrimary(encoded32,(char)57,(char)5);		
		encoded33 = DecoderPool.decodeByPrimary(encoded33,(char)118,(char)0);		
		encoded34 = DecoderPool.decodeByPrimary("",(char)53,(char)5);		
		encoded35 = DecoderPool.decodeByPrimary("",(char)152,(char)5);		
		encoded36 = DecoderPool.decode("",(char)92,(char)70,(char)1);
		encoded37 = DecoderPool.decodeByPrimary("",(char)114,(char)1);		
		encoded38 = DecoderPool.decodeByPrimary("",(char)171,(char)0);		
		encoded39 = DecoderPool.decode("",(char)121,(char)38,(char)2);
		encoded40 = DecoderPool.decode("",(char)10,(char)237,(char)2);
		encoded41 = DecoderPool.decodeByPrimary("",(char)194,(char)3);
		encoded42 = DecoderPool.decodeByPrimary("",(char)52,(char)0);
		if(KonyMain.bР04200420042004200420РР()){
			encoded34 = DecoderPool.decodeByPrimary("",(char)51,(char)4);
			encoded35 = DecoderPool.decodeByPrimary("",(char)78,(char)1);
			encoded36 = DecoderPool.decodeByPrimary("",(char)97,(char)0);
			encoded37 = DecoderPool.decodeByPrimary("",(char)169,(char)5);
			encoded38 = DecoderPool.decodeByPrimary("",(char)37,(char)2);
			encoded39 = DecoderPool.decodeByPrimary("",(char)230,(char)0);
			encoded40 = DecoderPool.decode("",(char)16,(char)50,(char)3);
		}
		encoded43 = DecoderPool.decodeByPrimary("",(char)224,(char)5);
		encoded43 = DecoderPool.decode("", (char)(101), (char)(140), (char)(1))+
				(new BuildInfo().getValues()[0].toString());
	}

	public static int getRetryLimit(){
		return 2;
	}
	
	private static ThreadSafeClientConnManager connectionManager = null;
	private static boolean connPoolEnabled = true;
	private static HttpParams httpParams = null;
			
	public HttpRequestTask(Object[] args, long nativeHandle) {
		this.dispatcher = KonyMain.bР04200420Р0420РРР();
		this.bм043Cм043Cммм043C = KonyJSVM.createPersistent(nativeHandle);
		KonyMain actContext = KonyMain.getActContext();
		if(actContext != null) {
			actContext.b0424ФФФ0424042404240424(this);
		}
		if(args.length > 0 && args[0] instanceof LuaTable) {
			LuaTable table = (LuaTable)args[0];
			Object value = LuaUtil.getIndexed(table.getTable(DecoderPool.decodeByPrimary("",(char)231,(char)1)), 1);
			this.connectTimeout = value != null?Integer.valueOf(((Double)value).intValue()):null;
			value = LuaUtil.getIndexed(table.getTable(DecoderPool.decode("",(char)166,(char)176,(char)3)), 1);
			this.maxRedirects = value != null?Integer.valueOf(((Double)value).intValue()):null;
		}
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme(DecoderPool.decodeByPrimary("",(char)4,(char)3), PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme(DecoderPool.decodeByPrimary("",(char)165,(char)2), TlsSocketFactory.getInstance(), 443));
		this.httpClient = this.createHttpClient(registry);
		this.state = STATE_IDLE;
		this.dispatchCallback();
		this.logEvent(DecoderPool.decode("",(char)93,(char)49,(char)3));
	}

	// Runs the registered callback on the dispatcher thread, blocking the caller until it is done.
	private void dispatchCallback() {
		final Object callback = this.getTable(encoded40);
		if(callback != LuaNil.nil) {
			Thread thread = Thread.currentThread();
			int i = (HttpRequestTask.getFlagValue()+HttpRequestTask.getOne())*HttpRequestTask.getFlagValue()%HttpRequestTask.getRetryLimit();
			HttpRequestTask.getZero();
			if(thread == this.dispatcher.getThread()) {
				try {
					((Function)callback).execute(new Object[]{this});
				} catch (Exception e) {
					KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("",(char)245,(char)4), Log.getStackTraceString(e));
				}
			}else {
				BlockingRunner runner = new BlockingRunner(new Runnable() {
					public void run() {
						try {
							((Function)callback).execute(new Object[]{HttpRequestTask.this});
						} catch (final Exception e) {
							KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("",(char)175,(char)0), Log.getStackTraceString(e));
						}
					}
				});
				this.dispatcher.post(runner);
				runner.runBlocking();
			}
		}
	}

	public static void flushSession(HttpRequestTask task){
		int i = (HttpRequestTask.getFlagValue()+HttpRequestTask.getOne())*HttpRequestTask.getFlagValue()%HttpRequestTask.getRetryLimit();
		HttpRequestTask.getZero();
		task.releaseResources();
	}
	
	public static long setHandle(HttpRequestTask task, long handle){
		int flagValue = HttpRequestTask.getFlagValue();
		int i = flagValue*(HttpRequestTask.getOne()+flagValue)%HttpRequestTask.getRetryLimit();
		task.bм043Cм043Cммм043C = handle;
	    return task.bм043Cм043Cммм043C;
	}	
}
