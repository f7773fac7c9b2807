/*
 * Holds one network action and dispatches it to subclass callbacks when run as a Runnable. A
 * caller first calls init with an action code, target, request id and parameter map. run then
 * sends the start, stop and retry-later codes to onStatusChanged, the save code to onSave, and the
 * fetch code to onFetch, and ignores any other code. Cloning delegates to copyTask, so each
 * subclass decides what a copy holds.
 */
package app.tables;

import java.util.HashMap;

public abstract class NetworkTask implements Runnable {

    private int action;
    public static final int CODE_START = 100;
    public static final int CODE_STOP = 200;
    public static final int CODE_RETRY_LATER = 300;
    public static final int CODE_FETCH = 400;
    public static final int CODE_SAVE = 500;
    public static final int FLAG_ENABLED = 1;
    private String target;
    public static int checkCounter = 15;
    public static int checkModulus = 2;
    public static int checkMark = 0;
    public static int checkStep = 1;
    private int requestId;
    private HashMap<String, Object> params;

    public static int nextCheckValue() {
        return 49;
    }

    /**
     * Must be called before run; otherwise action stays 0, which matches no case, so run does
     * nothing.
     */
    public void init(int action, String target, int requestId, HashMap<String, Object> params) {
        this.action = action;
        this.target = target;
        if(checkCounter*(checkStep+checkCounter)
                %checkModulus!=0){
            checkCounter = 98;
            checkStep = nextCheckValue();
        }
        this.requestId = requestId;
        this.params = params;
    }

    @Override
    public void run() {
        // CODE_START, CODE_STOP and CODE_RETRY_LATER fall through to one call, which passes the
        // code itself so the subclass can tell them apart.
        switch (action) {
            case CODE_START:
            case CODE_STOP:
            case CODE_RETRY_LATER:
                onStatusChanged(action);
                break;
            case CODE_SAVE:
                int i = this.requestId;
                String dest = this.target;
                if(checkCounter*(checkStep+checkCounter)
                        %checkModulus!=0){
                    checkCounter = nextCheckValue();
                    checkStep = nextCheckValue();
                }
                onSave(i, dest, this.params);
                break;
            case CODE_FETCH:
                onFetch(this.target, this.params);
                break;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        if(checkCounter*(checkStep+checkCounter)
                %checkModulus!=checkMark){
            checkCounter = nextCheckValue();
            checkMark = nextCheckValue();
        }
        // Object.clone is never called here, so Cloneable is not needed and the copy is whatever
        // copyTask builds.
        return copyTask();
    }

    public abstract void onStatusChanged(int status);

    public abstract void onFetch(String nwSrc, HashMap<String, Object> params);

    public abstract void onSave(int reqId, String nwDest, HashMap<String, Object> params);

    public abstract NetworkTask copyTask();
}
