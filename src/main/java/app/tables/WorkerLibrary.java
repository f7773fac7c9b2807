package app.tables;

import com.solvavo.api.worker.WorkerThread;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

public class WorkerLibrary extends JSLibrary {
    public static final String[] methodNames = new String[]{StringDecoder.decodeString("", 'm', '\u00b2', '\u0001'), StringDecoder.decodeString("", '\u00ed', '#', '\0'), StringDecoder.decodeStringShort("", 'J', '\u0002'), StringDecoder.decodeStringShort("", 'c', '\u0001'), StringDecoder.decodeString("", '\t', '"', '\0'), StringDecoder.decodeString("", '\u00d0', '\u00e9', '\u0003'), StringDecoder.decodeString("", '\u0098', '@', '\u0001')};

    private WorkerEndpoint resolveTarget(Object[] args) {
        if (args.length > 0 && (args[0] instanceof WorkerInstance)) {
            return (WorkerEndpoint) args[0];
        }
        if (Thread.currentThread() instanceof WorkerThread) {
            return (WorkerThread) Thread.currentThread();
        }
        return null;
    }

    private void postMessage(Object[] args) {
        WorkerEndpoint resolveTarget = resolveTarget(args);
        if (resolveTarget != null) {
            Object obj = null;
            if (!(resolveTarget instanceof WorkerInstance) || args.length <= 1) {
                if ((resolveTarget instanceof WorkerThread) && args.length > 0) {
                    obj = args[0];
                }
            } else {
                obj = args[1];
            }
            if (obj == null) {
                throw new LuaError(3001, StringDecoder.decodeStringShort("", 'w', '\u0001'), StringDecoder.decodeStringShort("", 'Y', '\0'));
            } else if (obj instanceof String) {
                resolveTarget.postMessage(obj);
            } else if (obj instanceof LuaTable) {
                resolveTarget.postMessage(obj);
            } else {
                throw new LuaError(3002, StringDecoder.decodeStringShort("", '\u00d1', '\u0001'), StringDecoder.decodeString("", 'V', 'a', '\u0002'));
            }
        }
    }

    private void addListener(Object[] args) {
        WorkerEndpoint resolveTarget = resolveTarget(args);
        if (resolveTarget != null) {
            String eventName = null;
            Object listener;
            if (!(resolveTarget instanceof WorkerInstance) || args.length <= 2) {
                if ((resolveTarget instanceof WorkerThread) && args.length > 1) {
                    eventName = args[0].toString();
                    listener = args[1];
                } else {
                    listener = null;
                }
            } else {
                eventName = args[1].toString();
                listener = args[2];
            }
            if (eventName == null || listener == null) {
                throw new LuaError(3001, StringDecoder.decodeStringShort("", '\u00c4', '\u0005'), StringDecoder.decodeStringShort("", '\u00bc', '\u0005'));
            } else if ((listener instanceof Function) && (eventName instanceof String) && (eventName.endsWith(StringDecoder.decodeStringShort("", '\u0013', '\u0001')) || eventName.equals(StringDecoder.decodeString("", '\u0016', 'F', '\u0002')))) {
                resolveTarget.addEventListener(eventName, (Function) listener);
            } else {
                throw new LuaError(3002, StringDecoder.decodeStringShort("", '.', '\u0005'), StringDecoder.decodeStringShort("", '\u00b7', '\u0005'));
            }
        }
    }

    private void removeListener(Object[] args) {
        WorkerEndpoint resolveTarget = resolveTarget(args);
        if (resolveTarget != null) {
            String eventName = null;
            Object listener;
            if (!(resolveTarget instanceof WorkerInstance) || args.length <= 2) {
                if ((resolveTarget instanceof WorkerThread) && args.length > 1) {
                    eventName = args[0].toString();
                    listener = args[1];
                } else {
                    listener = null;
                }
            } else {
                eventName = args[1].toString();
                listener = args[2];
            }
            if (eventName == null || listener == null) {
                throw new LuaError(3001, StringDecoder.decodeString("", 'V', 'K', '\u0001'), StringDecoder.decodeString("", '\u0094', '\u00d0', '\0'));
            } else if ((listener instanceof Function) && (eventName instanceof String) && (eventName.endsWith(StringDecoder.decodeStringShort("", '\\', '\u0005')) || eventName.equals(StringDecoder.decodeStringShort("", '\u00b2', '\0')))) {
                resolveTarget.removeEventListener(eventName, (Function) listener);
            } else {
                throw new LuaError(3002, StringDecoder.decodeString("", '\u00d4', 'b', '\u0003'), StringDecoder.decodeStringShort("", '\u00f9', '\u0004'));
            }
        }
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return null;
    }

    @Override
    public Object[] execute(int i, Object[] args) {
        if (i != 6) {
            switch (i) {
                case 0:
                    postMessage(args);
                    return null;
                case 1:
                    addListener(args);
                    return null;
                case 2:
                    removeListener(args);
                    return null;
                default:
                    switch (i) {
                        case 3:
                        case 4:
                            WorkerEndpoint resolveTarget = resolveTarget(args);
                            if (resolveTarget != null) {
                                resolveTarget.terminate();
                            }
                            return null;
                        case 5:
                            WorkerEndpoint target = resolveTarget(args);
                            if (target != null) {
                                target.importScripts(args);
                            }
                            return null;
                        default:
                            return null;
                    }
            }
        }
        return new Object[]{Boolean.TRUE};
    }

    @Override
    public Object createInstance(Object[] args, long j) {
        if (args.length == 0) {
            throw new LuaError(3001, StringDecoder.decodeStringShort("", '\u0002', '\u0001'), StringDecoder.decodeString("", '`', 'n', '\0'));
        } else if (args[0] instanceof String) {
            return new WorkerInstance(args, j);
        } else {
            throw new LuaError(3002, StringDecoder.decodeString("", 'x', '\u00ad', '\0'), StringDecoder.decodeStringShort("", '\u00a8', '\u0004'));
        }
    }
}
