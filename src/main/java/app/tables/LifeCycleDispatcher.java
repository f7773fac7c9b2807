/*
 * Fans activity lifecycle events out to listeners registered in one static, process-wide set.
 * addListener creates the set on first use, so any dispatch call made before then returns without
 * doing anything. Each dispatch method makes the matching callback on every registered listener,
 * in HashSet iteration order, which is unspecified. Adding the same listener twice keeps a single
 * entry, by the listener's equals and hashCode.
 */
package app.tables;

import android.content.Intent;
import android.os.Bundle;

import com.solvavo.ffi.KonyActivityLifeCycleListener;

import java.util.HashSet;
import java.util.Set;

public class LifeCycleDispatcher{
	/**
	 * Null until the first addListener call; removing every listener empties the set but keeps it.
	 */
	private static Set<KonyActivityLifeCycleListener>listeners;

	public static void dispatchResume(){
		// The same guard opens every dispatch method, so a null or empty set means no callbacks.
		if( listeners==null || listeners.size()==0 )
			return;
		for( KonyActivityLifeCycleListener l : listeners )
			l.onResume();
	}

	public static void dispatchDestroy(){
		if( listeners==null || listeners.size()==0 )
			return;
		for( KonyActivityLifeCycleListener l : listeners )
			l.onDestroy();
	}

	public static void dispatchPause(){
		if( listeners==null || listeners.size()==0 )
			return;
		for( KonyActivityLifeCycleListener l : listeners )
			l.onPause();
	}

	public static void dispatchStop(){
		if( listeners==null || listeners.size()==0 )
			return;
		for( KonyActivityLifeCycleListener l : listeners )
			l.onStop();
	}

	public static void dispatchActivityResult(int requestCode,int resultCode,Intent data){
		if( listeners==null || listeners.size()==0 )
			return;
		for( KonyActivityLifeCycleListener l : listeners )
			l.onActivityResult(requestCode,resultCode,data);
	}

	public static void dispatchRestart(){
		if( listeners==null || listeners.size()==0 )
			return;
		for( KonyActivityLifeCycleListener l : listeners )
			l.onRestart();
	}

	public static void removeListener(KonyActivityLifeCycleListener kactvitylisnr){
		if( listeners==null || listeners.size()==0 )
			return;
		listeners.remove(kactvitylisnr);
	}

	public static void dispatchCreate(Bundle savedInstanceState){
		if( listeners==null || listeners.size()==0 )
			return;
		for( KonyActivityLifeCycleListener l : listeners )
			l.onCreate(savedInstanceState);
	}

	public static void dispatchNewIntent(Intent intent){
		if( listeners==null || listeners.size()==0 )
			return;
		for( KonyActivityLifeCycleListener l : listeners )
			l.onNewIntent(intent);
	}

	public static void dispatchStart(){
		if( listeners==null || listeners.size()==0 )
			return;
		for( KonyActivityLifeCycleListener l : listeners )
			l.onStart();
	}

	public static void addListener(KonyActivityLifeCycleListener kactvitylisnr){
		// Created lazily here, which is the only place the set is ever assigned.
		if( listeners==null )
			listeners=new HashSet<KonyActivityLifeCycleListener>();
		listeners.add(kactvitylisnr);
	}
}
