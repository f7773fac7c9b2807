package app.tables;
import android.util.Base64;

import com.solvavo.android.KonyApplication;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.LuaNil;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest extends KonyJSObject implements Callbacks.ConnectionOwner, RequestHandler, Runnable {
	private String method;
	private Hashtable<String, String> formParams;
	private HttpURLConnection connection;
	private String httpMethod;
	private String authToken;
	private URL requestUrl;
	private static boolean initialized;
	private boolean active;
	private boolean hostHeaderOverride;
	private static boolean jvmReady;
	private boolean bodySent;
	private static String userAgent2;

	private Integer connectTimeout;
	private Integer readTimeout;
	private String cookieHeader;

	private RequestConfig config;
	public static String cachingKey;
	public static String cachingDisabledKey;

	private boolean executeRequest(String url) {
		StringBuffer requestBuffer = new StringBuffer(url);
		int slot = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
		defaultState();

		connection.setRequestProperty(DecoderPool.decode("", '\u001e', '\u00f8', '\u0003'), DecoderPool.decode("", '\u00f5', '\u00ce', '\u0002'));
		connection.setUseCaches(false);

		if (authToken != null && method != null) {
			String authHeader = DecoderPool.decodeByPrimary("", '\u00e6', '\u0001') + Base64.encodeToString((authToken + DecoderPool.decode("", '\u00ad', '\u00dc', '\u0003') + method).getBytes(), Base64.NO_WRAP);
			connection.setRequestProperty(DecoderPool.decodeByPrimary("", '\u00d1', '\0'), authHeader);
		}

		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'u', '\u0005'), "" + requestBuffer.toString());

		URI uri = null;
		try {
			uri = new URI(requestBuffer.toString());
			if (httpMethod.equals(DecoderPool.decode("", '\u0093', '\u000f', '\u0002'))) {
				connection.setRequestMethod(DecoderPool.decodeByPrimary("", '\u0089', '\u0003'));
			} else if (httpMethod.equals(DecoderPool.decodeByPrimary("", '\u00c1', '\0'))) {
				connection.setRequestMethod(DecoderPool.decode("", '!', '\u00ca', '\0'));
			} else if (httpMethod.equals(DecoderPool.decode("", '\u007f', '\u00a1', '\0'))) {
				connection.setRequestMethod(DecoderPool.decode("", 'M', '!', '\u0002'));
			} else if (httpMethod.equals(DecoderPool.decodeByPrimary("", '\u0016', '\u0005'))) {
				connection.setRequestMethod(DecoderPool.decodeByPrimary("", '\u0099', '\u0001'));
			} else if (httpMethod.equals(DecoderPool.decodeByPrimary("", '\u00f4', '\u0001'))) {
				connection.setRequestMethod(DecoderPool.decode("", 'u', '\u00c5', '\u0003'));
			}

			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u001c', '\u0002'), DecoderPool.decode("", '\u00d4', '\r', '\0') + httpMethod);
		} catch (final URISyntaxException exception) {
			KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '&', '\n', '\0'), "" + exception.getMessage());
			return false;
		} catch (ProtocolException e) {
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00f6', '\u0001'), "" + e.getMessage());
			return false;
		}

		int connTimeout = AppConfig2.getConnectTimeoutSeconds();
		if (connTimeout != -1) {
			connection.setConnectTimeout(connTimeout * 1000);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", ']', '\0'), DecoderPool.decodeByPrimary("", '\u009c', '\0') + connTimeout);
		}

		int readTimeoutSeconds = AppConfig2.getReadTimeoutSeconds();
		if (readTimeoutSeconds != -1) {
			connection.setReadTimeout(readTimeoutSeconds * 1000);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'e', '\u0003'), DecoderPool.decode("", '\n', '~', '\u0003') + readTimeoutSeconds);
		}

		if (super.getTable(cachingKey) != LuaNil.nil) {
			applyCustomTimeout();
		}

		if (connectTimeout != null) {
			connection.setConnectTimeout(connectTimeout * 1000);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '¡', 'ù', '\u0003'), DecoderPool.decodeByPrimary("", '_', '\0') + connectTimeout);
		}

		if (readTimeout != null) {
			connection.setReadTimeout(readTimeout * 1000);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", ' ', '\0'), DecoderPool.decodeByPrimary("", '6', '\u0005') + readTimeout);
		}

		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00d7', '\0'), DecoderPool.decodeByPrimary("", 'B', '\u0003') + connection.getConnectTimeout() + DecoderPool.decodeByPrimary("", 'I', '\u0001') + connection.getURL().toString());
		int nextSlot = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
		defaultState();
		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '£', '\u0002'), DecoderPool.decode("", 'Å', '-', '\u0002') + connection.getReadTimeout() + DecoderPool.decode("", 'g', '0', '\u0001') + connection.getURL().toString());

		if (uri.toString().startsWith(DecoderPool.decode("", 'ð', 'K', '\0'))) {
			TrustingSocketFactory.applyHostnameVerifier((HttpsURLConnection) connection);
			((HttpsURLConnection) connection).setSSLSocketFactory(TrustingSocketFactory.getInstance());
		}

		if (jvmReady)
			connection.setRequestProperty(DecoderPool.decodeByPrimary("", '\u001b', '\u0004'), DecoderPool.decodeByPrimary("", '\u00d9', '\u0004'));
		else
			connection.setRequestProperty(DecoderPool.decodeByPrimary("", '\u00b0', '\u0003'), DecoderPool.decode("", '3', '\u00aa', '\u0001'));

		connection.setRequestProperty(DecoderPool.decodeByPrimary("", 'p', '\u0003'), userAgent2);

		if (initialized && (httpMethod.equals(DecoderPool.decode("", 'S', 'K', '\0')) || httpMethod.equals(DecoderPool.decodeByPrimary("", '\u00ac', '\u0004')))) {
			connection.setRequestProperty(DecoderPool.decodeByPrimary("", '\u00b5', '\u0004'), DecoderPool.decode("", '\u0086', 'v', '\0'));
		}

		// Only keep the shared config when it applies to this request's host
		config = RequestConfig.getDefault();
		if (config != null && !config.matchesHost(requestUrl.getHost())) {
			config = null;
		}

		if (config != null) {
			Object disableCachingCall = MethodIndexBuilder.unwrapValue(super.getTable(cachingDisabledKey));
			if (disableCachingCall != null && (Boolean) disableCachingCall) {
				config = null;
			}
		}

		if (AppConfig2.isVerboseEnabled()) {
			connection.setRequestProperty(DecoderPool.decodeByPrimary("", '\u0089', '\u0005'), DecoderPool.decodeByPrimary("", '\f', '\u0004'));
		}

		bodySent = false;
		if (formParams.size() > 0) {
			Enumeration<String> enums = formParams.keys();
			while (enums.hasMoreElements()) {
				String paramName = enums.nextElement();
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u0016', '\u0001'), DecoderPool.decodeByPrimary("", '\u001f', '\u0005') + paramName + DecoderPool.decodeByPrimary("", '|', '\u0004') + formParams.get(paramName) + DecoderPool.decode("", '\u00be', '\u0001', '\u0001') + url);

				if (hostHeaderOverride && paramName.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u00c4', '\u0005'))) {
					continue;
				}

				connection.setRequestProperty(paramName, formParams.get(paramName));

				if (paramName.equals(DecoderPool.decodeByPrimary("", '"', '\u0001'))) {
					bodySent = true;
				}
			}
		}

		if (bodySent) {
			CookieHandlerImpl.storeCookies(uri);
		}

		if (!active) {
			return false;
		}

		if (AppEventListener.hasListeners()) {
			AppEventListener.dispatchTableEvent(cookieHeader, null, null);
		}

		connection.setInstanceFollowRedirects(false);

		return true;
	}
}
