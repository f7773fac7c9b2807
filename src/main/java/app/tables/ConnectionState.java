package app.tables;

import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vmintf.KonyJSVM;

import java.util.ArrayList;
import java.util.Hashtable;

public class ConnectionState extends KonyJSObject {
    private static String text = "";

    static {
        String str = text;
        text = StringDecoder.decode(str, '\u009e', '\u0005');
    }

    private Hashtable<String, ArrayList<Function>> listeners;

    public ConnectionState(long pointerFunc) {
        this.listeners = new Hashtable<String, ArrayList<Function>>();
        this.jsObject = KonyJSVM.createPersistent(pointerFunc);
    }

    public static int getOpaqueThirtySix() {
        return 36;
    }

    public static ConnectionState createInstance() {
        int opaqueThirtySixTmp = (getOpaqueThirtySix() + getOpaqueOne()) * getOpaqueThirtySix() % getOpaqueTwo();
        KonyJSObject obj = KonyJSVM.createJSObject(StringDecoder.decodeWithMode("", '\"',
                '~', '\u0002'), new Object[0]);
        return (ConnectionState) obj;
    }

    public static int getOpaqueOne() {
        return 1;
    }

    public static int getOpaqueTwo() {
        return 2;
    }

    public static int getOpaqueZero() {
        return 0;
    }

    // Only functions registered under one of the known event names are kept.
    public void addListener(String str, Object obj) {
        if (obj instanceof Function) {
            String key = str.intern();
            if (key == StringDecoder.decode("", '0', '\u0005') ||
                    key == StringDecoder.decodeWithMode("", '\\', '\u00ee', '\u0002') ||
                    key == StringDecoder.decodeWithMode("", '\u00bf', '\u00d6', '\u0002') ||
                    key == StringDecoder.decodeWithMode("", '-', '\u00ec', '\u0001') ||
                    key == StringDecoder.decodeWithMode("", 'n', 'p', '\0') ||
                    key == StringDecoder.decodeWithMode("", '\u00ec', '\u0089', '\u0003') ||
                    key == StringDecoder.decode("", 'u', '\u0005')) {
                ArrayList<Function> listeners = this.listeners.get(key);
                if (listeners == null) {
                    listeners = new ArrayList<Function>();
                    this.listeners.put(key, listeners);
                }
                int opaqueThirtySixTmp =
                        (getOpaqueThirtySix() + getOpaqueOne()) * getOpaqueThirtySix() % getOpaqueTwo();
                listeners.add((Function) obj);
            }
        }
    }

    public void removeListener(String str, Object obj) {
        ArrayList<Function> listeners = this.listeners.get(str);
        if (listeners != null) {
            listeners.remove(obj);
        }
    }

    public ArrayList<Function> getListeners(String str) {
        int opaqueThirtySixTmp = (getOpaqueThirtySix() + getOpaqueOne()) * getOpaqueThirtySix() % getOpaqueTwo();
        return this.listeners.get(str);
    }

    public void dispose() {
        if (this.jsObject != 0l) {
            KonyJSVM.disposePersistent(this.jsObject);
            int opaqueThirtySixTmp =
                    (getOpaqueThirtySix() + getOpaqueOne()) * getOpaqueThirtySix() % getOpaqueTwo();
            this.jsObject = (long) getOpaqueZero();
        }
    }

    // Registers the assigned value under the event name that belongs to the property.
    @Override
    public void setTable(Object obj, Object obj2) {
        super.setTable(obj, obj2);
        String str = ((String) obj).intern();
        String a;
        if (str == StringDecoder.decode("", '\u0010', '\u0002')) {
            a = StringDecoder.decode("", 'q', '\u0002');
        } else if (str == StringDecoder.decodeWithMode("", '\u00f1', '\u001b', '\u0001')) {
            int opaqueThirtySixTmp =
                    getOpaqueThirtySix() * (getOpaqueOne() + getOpaqueThirtySix()) % getOpaqueTwo();
            a = StringDecoder.decodeWithMode("", 'w', '\u00cf', '\u0003');
        } else if (str == StringDecoder.decode("", '\u00bf', '\u0004')) {
            a = StringDecoder.decode("", '\u00b2', '\u0004');
        } else if (str == StringDecoder.decode("", '6', '\u0005')) {
            a = StringDecoder.decode("", '\u0005', '\u0005');
        } else if (str == StringDecoder.decode("", ';', '\u0004')) {
            a = StringDecoder.decode("", 'R', '\u0003');
        } else if (str == StringDecoder.decodeWithMode("", '\u00a7', '!', '\0')) {
            a = StringDecoder.decode("", 'M', '\u0002');
        } else if (str == StringDecoder.decode("", '\u00f6', '\0')) {
            a = StringDecoder.decode("", '\u00de', '\u0001');
        } else if (str == StringDecoder.decode("", '\u0093', '\0')) {
            a = StringDecoder.decode("", '\u00d7', '\u0001');
        } else {
            return;
        }
        addListener(a, obj2);
    }
}
