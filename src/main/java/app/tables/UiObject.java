package app.tables;

import com.solvavo.js.api.KonyJSObject;

/** A text or widget object that the script engine made for ObjectFactoryLibrary. */
public class UiObject extends KonyJSObject {
	public UiObject(long jsObject) {
		this.jsObject = jsObject;
	}
}
