package app.tables;

import com.google.android.gms.wallet.PaymentData;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

/**
 * The payment requests of the scripts and the script functions told their outcome: a result
 * callback with its security options, success and failure functions, and the payment options.
 * No payment service is part of this build, so a request is answered with a failure naming
 * that; a cancel from the payment screen goes to the failure function too.
 */
public class CallbackBridge {
	private static CallbackBridge instance;
	private Function callback;
	private LuaTable security;
	private Object onSuccess;
	private Object onFailure;
	private Object options;
	private Object pendingRequest;

	public static synchronized CallbackBridge getInstance() {
		if (instance == null) {
			instance = new CallbackBridge();
		}
		return instance;
	}

	/** Makes this bridge the one in use, with the result callback and its security options. */
	public void bind(Function callback, LuaTable security) {
		this.callback = callback;
		this.security = security;
		synchronized (CallbackBridge.class) {
			instance = this;
		}
	}

	public void bindFunctions(Object onSuccess, Object onFailure) {
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	public void bindCallbacks(Object onSuccess, Object onFailure, Object options) {
		bindFunctions(onSuccess, onFailure);
		this.options = options;
	}

	/** Payment options given as a table. */
	public void processTable(Object table) {
		this.options = table;
	}

	/** A payment request given as a table: answered as dispatch answers. */
	public void handleTable(Object table) {
		dispatch(null, table, options);
	}

	public void reset() {
		callback = null;
		security = null;
		onSuccess = null;
		onFailure = null;
		options = null;
		pendingRequest = null;
	}

	/** A payment request: there is no payment service to hand it to, so it fails. */
	public void dispatch(Object handle, Object request, Object params) {
		pendingRequest = request;
		fail("payment service unavailable");
	}

	public void onPaymentCancelled() {
		fail("cancelled");
	}

	/** The payment screen ended with an error: the failure function gets its status code. */
	public void onPaymentError(int statusCode) {
		fail("error " + statusCode);
	}

	/** The payment screen ended with payment data: the success function gets it; none is a failure. */
	public void onPaymentData(PaymentData data) {
		Object target = onSuccess instanceof Function ? onSuccess : callback;
		if (data == null) {
			fail("no payment data");
		} else if (target instanceof Function) {
			ListenerHolder.call((Function) target, true, data, pendingRequest == null ? com.solvavo.vm.LuaNil.nil : pendingRequest);
			pendingRequest = null;
		}
	}

	private void fail(String reason) {
		Object target = onFailure instanceof Function ? onFailure : callback;
		if (target instanceof Function) {
			ListenerHolder.call((Function) target, false, reason, pendingRequest == null ? com.solvavo.vm.LuaNil.nil : pendingRequest);
		}
		pendingRequest = null;
	}
}
