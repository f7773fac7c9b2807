package app.tables;

import android.os.Bundle;
import android.os.Message;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;

public class DelayedTask implements Runnable {
	
	public boolean repeating = false;
	public String taskId;
	public long delayMillis;
	private volatile boolean cancelled = false;
	public TaskCallback callback;
	public WorkerHandler scheduler = null;

	//Accessor used by the callback to read the cancelled flag
	public static boolean isCancelled(DelayedTask task){
	    return task.cancelled;
	}
	
	public void schedule(){
	    scheduler = KonyMain.getWorkerHandler();
	    KonyMain.postDelayed2(this, taskId, delayMillis);
	}
	
	public synchronized void setCallback(Function function){
	    if(function != null)
	        this.callback = new TaskCallback(function);
	    else
	        callback = null;
	}
	
	public synchronized void cancel(){
	    KonyMain.removeDelayed2(this, taskId);
	    cancelled = true;
	}
	
	
	@Override
    public void run()  {
	    synchronized(this){
    	    if(!cancelled){ //No need to execute if cancelled
        	    Message msg = Message.obtain();
                msg.what = 7;
                
                //Set the callback function
                msg.obj = callback;
                Bundle bndl = new Bundle(2);
                bndl.putSerializable("hideProgress", true);
                //Do not close the VKB
                bndl.putSerializable("keepVKBOpen", true);
                msg.setData(bndl);
                //Hand the msg to the scheduler for callback execution
                scheduler.handleMessage(msg);
    	    }
	    }
	}

    private class TaskCallback extends Function{
        private Function target;
        
        public TaskCallback(Function function){
            this.target = function;
        }

        @Override
        public synchronized Object[] execute(Object[] context) throws Exception {
            
            target.execute(context);
            if(repeating && !isCancelled(DelayedTask.this)){
                schedule();
            }else{
                //Then the task has been executed and is no longer active.
                TimerLibrary.timers.remove(taskId);
            }
            return null;
        }
        
    }
	

}
