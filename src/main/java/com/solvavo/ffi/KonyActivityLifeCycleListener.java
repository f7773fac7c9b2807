package com.solvavo.ffi;

import android.content.Intent;
import android.os.Bundle;

/**
 * A listener of the app activity's life cycle (LifeCycleDispatcher calls each registered one);
 * each callback does nothing unless a listener overrides it.
 */
public abstract class KonyActivityLifeCycleListener {
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
