package runtime;

import app.tables.AppConfig2;
import app.tables.AppEventListener;
import app.tables.ConnectionState;
import app.tables.CookieBridge;
import app.tables.DecoderPool;
import app.tables.HostFilter;
import app.tables.MethodIndexBuilder;
import app.tables.RequestHandler;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJavaScriptVM;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class JsHttpRequest extends KonyJSObject implements RequestHandler, ConnectionOwner, Runnable {
	private static String userAgent;
	private static ThreadSafeClientConnManager connectionManager;
	private DefaultHttpClient httpClient;
	private String urlString;
	private boolean hasHeaders;
	private boolean abortPending;
	private boolean customHeaderSet;
	private Integer connectTimeout;
	private Integer maxRedirects;
	private String requestMethod;
	private String encoding;
	private String cookieDomain;
	private Hashtable<String, String> headers = new Hashtable<String, String>();
	private HttpRequestBase request;
	private HostFilter cacheEntry;
	public static String flagKey;
	public ThreadHandler dispatcher;

	private void invokeCallbacks(String event, long loaded, long total) {
		// 调用用户设置的回调
		KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '\u00e1',
				'.', '\u0002'), DecoderPool.decode("", '\u0011', '\u008f', '\u0003') + event);
		ArrayList<Function> callbacks = getCallbacks(event);
		if (callbacks != null && callbacks.size() > 0) {
			LuaTable result = this.buildResultTable(event, loaded, total);
			for (Object callback : callbacks) {
				this.dispatchMessage(callback, result);
			}
		}

		Object target = super.getTable(DecoderPool.decode("", '1', ']', '\u0003'));
		if (target == null || target == LuaNil.nil) {
			return;
		}
		ArrayList<Function> listeners = ((ConnectionState) target).getListeners(event);
		if (listeners == null || listeners.size() <= 0) {
			return;
		}
		LuaTable listenerResult = this.buildResultTable(event, loaded, total);
		Iterator<Function> iterator = listeners.iterator();
		while (true) {
			int seed = baseSeed();
			int filler = seed * (offsetSeed() + seed) % modulusSeed();
			if (!iterator.hasNext()) {
				return;
			}
			this.dispatchMessage(iterator.next(), listenerResult);
		}
	}

	public static HttpRequestBase getRequest(JsHttpRequest httpRequest) {
		return httpRequest.request;
	}

	public static long getRequestTime(JsHttpRequest httpRequest) {
		long time = httpRequest.startTime;
		int filler = (baseSeed() + offsetSeed()) * baseSeed() % modulusSeed();
		nextSeed();
		return time;
	}

	private LuaTable buildResultTable(String event, long loaded, long total) {
		// the decoded event names are compared by identity with the interned name
		String internedEvent = event.intern();
		LuaTable result = new LuaTable();
		result.setTable(DecoderPool.decode("", 'C', '\u0093', '\u0002'), internedEvent);
		if (DecoderPool.decodeByPrimary("", '\u00d0', '\u0001') == internedEvent
				|| DecoderPool.decodeByPrimary("", '\u0016', '\u0005') == internedEvent
				|| DecoderPool.decodeByPrimary("", '\u00a9', '\u0005') == internedEvent) {
			if (total > 0L) {
				result.setTable(DecoderPool.decodeByPrimary("", 'k', '\u0005'), true);
				int filler = (baseSeed() + offsetSeed()) * baseSeed() % modulusSeed();
				nextSeed();
				result.setTable(DecoderPool.decode("", 'n', '\u0013', '\u0000'), loaded);
				result.setTable(DecoderPool.decode("", '\u0098', '\u00fd', '\u0000'), total);
			} else {
				result.setTable(DecoderPool.decode("", 'f', '\u00ef', '\u0000'), false);
				result.setTable(DecoderPool.decodeByPrimary("", '*', '\u0004'), 0);
				result.setTable(DecoderPool.decodeByPrimary("", 'J', '\u0003'), 0);
			}
		}

		return result;
	}

	private HttpParams createParams() {
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		if (this.connectTimeout != null) {
			HttpConnectionParams.setConnectionTimeout(params, this.connectTimeout * 1000);
		}

		if (this.maxRedirects != null) {
			HttpConnectionParams.setSoTimeout(params, this.maxRedirects * 1000);
		}

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		int seed = baseSeed();
		int filler = seed * (offsetSeed() + seed) % modulusSeed();
		HttpProtocolParams.setContentCharset(params, DecoderPool.decode("", 'd', '\u000b', '\u0003'));
		HttpProtocolParams.setUseExpectContinue(params, true);
		HttpProtocolParams.setUserAgent(params, userAgent);
		HttpClientParams.setRedirecting(params, false);
		return params;
	}

	public static long getStartTime(JsHttpRequest httpRequest) {
		int seed = baseSeed();
		int filler = seed * (offsetSeed() + seed) % modulusSeed();
		return httpRequest.startTime;
	}

	private HttpHost prepareRequest(String url) {
		StringBuffer buffer = new StringBuffer(url);
		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u009b', '\u0000'), "" + buffer.toString());

		URI uri;
		try {
			uri = new URI(buffer.toString());
		} catch (URISyntaxException e) {
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00ce', '\u0003'), "" + e.getMessage());
			return null;
		}

		if (this.requestMethod.equals(DecoderPool.decode("", '\u00ec', '\u00c5', '\u0000'))) {
			this.request = new HttpDelete(uri);
		} else if (this.requestMethod.equals(DecoderPool.decode("", '\u00a1', '\u00d9', '\u0000'))) {
			this.request = new HttpGet(uri);
		} else if (this.requestMethod.equals(DecoderPool.decodeByPrimary("", '\u00bd', '\u0003'))) {
			this.request = new HttpHead(uri);
		} else if (this.requestMethod.equals(DecoderPool.decodeByPrimary("", '\u0094', '\u0005'))) {
			int filler = (baseSeed() + offsetSeed()) * baseSeed() % modulusSeed();
			nextSeed();
			this.request = new HttpPost(uri);
		} else {
			if (!this.requestMethod.equals(DecoderPool.decode("", 'R', 'e', '\u0002'))) {
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '@', '\u0001'), DecoderPool.decodeByPrimary("", '\u00df', '\u0005') + this.requestMethod);
				return null;
			}

			this.request = new HttpPut(uri);
		}
		this.cacheEntry = HostFilter.getDefault();
		if (this.cacheEntry != null && !this.cacheEntry.isAllowed(uri.getHost())) {
			this.cacheEntry = null;
		}

		if (this.cacheEntry != null) {
			Object flag = MethodIndexBuilder.unwrapValue(super.getTable(flagKey));
			if (flag != null && (Boolean) flag) {
				this.cacheEntry = null;
			}
		}

		if (this.encoding != null && this.cookieDomain != null) {
			this.httpClient.getCredentialsProvider().setCredentials(new AuthScope(uri.getHost(), -1), new UsernamePasswordCredentials(this.encoding, this.cookieDomain));
		}

		if (AppConfig2.isVerboseEnabled()) {
			this.request.setHeader(DecoderPool.decodeByPrimary("", '\u0017', '\u0005'), DecoderPool.decodeByPrimary("", '\u00f2', '\u0001'));
		}

		this.customHeaderSet = false;
		if (this.headers.size() > 0) {
			Enumeration<String> names = this.headers.keys();

			while (names.hasMoreElements()) {
				String name = names.nextElement();
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00f6', '\u0001'), DecoderPool.decode("", '-', 'm', '\u0001') + name + DecoderPool.decodeByPrimary("", '\u00e5', '\u0003') + this.headers.get(name));
				if (!this.hasHeaders || !name.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u00d1', '\u0005'))) {
					this.request.setHeader(name, this.headers.get(name));
					if (name.equals(DecoderPool.decodeByPrimary("", '0', '\u0000'))) {
						this.customHeaderSet = true;
					}
				}
			}
		}

		HttpHost host = new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme());
		if (this.customHeaderSet) {
			CookieBridge.pruneForeignCookies(host);
		}

		if (!this.abortPending) {
			return null;
		} else {
			if (AppEventListener.hasListeners()) {
				AppEventListener.dispatchTableEvent(this.urlString, null, null);
			}

			return host;
		}
	}

	private void dispatchMessage(Object callback, LuaTable result) {
		if (callback != LuaNil.nil) {
			final Message message = Message.obtain();
			message.what = 1;
			message.obj = callback;
			Bundle bundle = new Bundle(2);
			bundle.putSerializable(DecoderPool.decode("", '\u00d8', 'Y', '\u0002'), this);
			bundle.putSerializable(DecoderPool.decodeByPrimary("", '\u0014', '\u0004'), result);
			message.setData(bundle);
			Thread current = Thread.currentThread();
			if (current == this.dispatcher.getThread()) {
				try {
					new KonyJavaScriptVM().bДДДДД04140414Д(message);
				} catch (Exception e) {
					KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\u0018', '\u00cb', '\u0000'), Log.getStackTraceString(e));
					return;
				}
				int filler = (baseSeed() + offsetSeed()) * baseSeed() % modulusSeed();
				nextSeed();
			} else {
				class DispatchTask implements Runnable {
					@Override
					public void run() {
						try {
							new KonyJavaScriptVM().bДДДДД04140414Д(message);
						} catch (Exception e) {
							KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", '\u00fd', '\u0003'), Log.getStackTraceString(e));
						}

					}
				}

				Runnable task = new DispatchTask();
				BlockingRunner runner = new BlockingRunner(task);
				this.dispatcher.post(runner);
				runner.await();
			}

		}
	}

	public static void shutdownConnections() {
		if (connectionManager != null) {
			Handler handler = KonyMain.getMainHandler();
			class ShutdownTask implements Runnable {
				@Override
				public void run() {
					JsHttpRequest.getConnectionManager().closeIdleConnections(0L, TimeUnit.MILLISECONDS);
				}
			}

			ShutdownTask task = new ShutdownTask();
			int filler = (baseSeed() + offsetSeed()) * baseSeed() % modulusSeed();
			nextSeed();
			handler.post(task);
		}
	}

	public static int baseSeed() {
		return 63;
	}
}
