package app.tables;

import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;

import java.util.Hashtable;

/**
 * The native object behind a script instance of InstanceLibrary: a value, named properties,
 * handler functions per event name, and a frame (x, y, width, height).
 */
public class LibInstance extends KonyJSObject {
	private Object value = LuaNil.nil;
	private final Hashtable<Object, Object> properties = new Hashtable<Object, Object>();
	private final Hashtable<Object, Function> handlers = new Hashtable<Object, Function>();
	private final Object[] frame = new Object[4];

	public LibInstance(long jsObject) {
		this.jsObject = jsObject;
	}

	/** Sets the instance's value. */
	public void callA(Object newValue) {
		value = newValue == null ? LuaNil.nil : newValue;
	}

	/** Sets a property (nil removes it). */
	public void callB(Object key, Object propertyValue) {
		if (propertyValue == null || propertyValue == LuaNil.nil) {
			properties.remove(key);
		} else {
			properties.put(key, propertyValue);
		}
		setTable(key, propertyValue);
	}

	/** Sets the handler function of an event (anything else removes it). */
	public void callC(Object event, Object handler) {
		if (handler instanceof Function) {
			handlers.put(event, (Function) handler);
		} else {
			handlers.remove(event);
		}
	}

	/** Fires an event: its handler gets the instance and its value. */
	public void callD(Object event) {
		ListenerHolder.call(handlers.get(event), this, value);
	}

	/** Sets the frame. */
	public void callE(Object x, Object y, Object width, Object height) {
		frame[0] = x;
		frame[1] = y;
		frame[2] = width;
		frame[3] = height;
	}

	/** Every function handler of the instance, for an action run on it. */
	public java.util.Collection<Function> getHandlers() {
		return handlers.values();
	}
}
