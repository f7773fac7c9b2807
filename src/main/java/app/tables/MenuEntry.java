/*
 * Holds one menu item's id, title, callback, enabled state, type, icon and show-as flag, built
 * either from a script table or from explicit values. Both constructors, setId, setTitle and
 * setCallback reject a null id, title or callback with an Exception. A show-as flag outside
 * MIN_SHOW_AS_FLAG..MAX_SHOW_AS_FLAG is replaced by MIN_SHOW_AS_FLAG. On API level 11 and above,
 * getType translates the stored type into a different numbering.
 */
package app.tables;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;

import java.util.Map;
import java.util.Vector;

public class MenuEntry {
	public static final String TAG = "KonyMenuItem";
	public static int TYPE_TOGGLE = 4;
	public static int TYPE_ITEM = 1;
	public static int TYPE_CHECK = 2;
	public static int TYPE_RADIO = 3;
	public static int TYPE_SWITCH = 5;
	public String title;
	/**
	 * Starts as DEFAULT_TYPE (1), which getType turns into 0 on API level 11 and above.
	 */
	public int type = DEFAULT_TYPE;
	public String id;
	public boolean enabled;
	public Object callback;
	public int showAsFlag;
	
	public Drawable drawable;
	public Bitmap bitmap;
	public String iconName;
	public static int MIN_SHOW_AS_FLAG = 1;
	public static int MAX_SHOW_AS_FLAG = 2;
	public static String showAsFlagKey = "showasflag";
	public static int DEFAULT_TYPE = 1;

	// Returns the drawable for the icon name
	public Drawable getDrawable(){
		return ImageLoader2.loadDrawable(iconName);
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	static{
		// This block runs after the showAsFlagKey initializer, so a matched version replaces the
		// lower-case key with the camel-case one.
		if(KonyMain.isVersionMatched()){
			showAsFlagKey = "showAsFlag";
		}
	}

	public MenuEntry(LuaTable table, int flag) throws Exception {
		String id = null;
		String title = null;
		Object fun = null;
		// A non-empty list takes priority over the map. List positions 0, 1 and 3 give the id,
		// title and callback, and position 2 is not read. A list shorter than four elements throws
		// an index exception, and a non-String id or title throws ClassCastException.
		if (table != null && table.list.size() > 0) {
			Vector vec = table.list;
			id = (String) vec.elementAt(0);
			title = (String) vec.elementAt(1);
			fun = vec.elementAt(3);
		} else if (table != null && table.map.size() > 0) {
			Map map = table.map;
			id = (String) map.get("id");
			title = (String) map.get("text");
			fun = map.get("onclick");
		}
		// A null or empty table leaves all three values null, so the id check is the one that
		// fails.
		if (id == null)
			throw new Exception("Menu ID is null");
		if (title == null)
			throw new Exception("Menu title is null");
		if (fun == null)
			throw new Exception("Menu callback is null");
		this.id = id;
		this.title = title;
		this.callback = fun;
		this.enabled = true;
		// For example, a flag of 0 or 3 becomes 1, while a flag of 2 is kept.
		if(flag >= MIN_SHOW_AS_FLAG && flag <= MAX_SHOW_AS_FLAG){
			this.showAsFlag = flag;
		} else {
			this.showAsFlag = MIN_SHOW_AS_FLAG;
		}
	}

	public MenuEntry(String id, String title, int showAsFlag, Object fun)
			throws Exception {
		if (id == null)
			throw new Exception("Menu ID is null");
		if (title == null)
			throw new Exception("Menu title is null");
		if (fun == null)
			throw new Exception("Menu callback is null");
		this.id = id;
		this.title = title;
		this.callback = fun;
		this.enabled = true;
		if(showAsFlag >= MIN_SHOW_AS_FLAG && showAsFlag <= MAX_SHOW_AS_FLAG){
			this.showAsFlag = showAsFlag;
		} else {
			this.showAsFlag = MIN_SHOW_AS_FLAG;
		}
	}

	public int getShowAsFlag() {
		return showAsFlag;
	}

	public void setShowAsFlag(int flag) {
		if (flag < MIN_SHOW_AS_FLAG || flag > MAX_SHOW_AS_FLAG) {
			flag = MIN_SHOW_AS_FLAG;
		}
		this.showAsFlag = flag;
	}

	/**
	 * Maps the type to the value used on API level 11 and above.
	 */
	public int getType(){
		// Below API level 11, or for a type not listed here, the stored value is returned
		// unchanged. For example, TYPE_TOGGLE (4) becomes 6, and 7 stays 7.
		if(KonyMain.apiLevel >= 11){
			if(type == DEFAULT_TYPE) {
			return 0;
			} else if(type == TYPE_CHECK) {
				return 2;

			} else if(type == TYPE_RADIO) {
				return 1;

			} else if(type == TYPE_TOGGLE) {
				return 6;
			} else if(type == TYPE_SWITCH) {
				return 5;

			}
		}
		return type;
	}
	
	public void setType(int type){
		this.type = type;
	}

	public void setCallback(Object callback) throws Exception {
		if (callback == null)
			throw new Exception("Menu callback is null");
		this.callback = callback;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) throws Exception {
		if (title == null)
			throw new Exception("Menu title is null");
		this.title = title;
	}

	public Object getCallback() {
		return callback;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) throws Exception {
		if (id == null)
			throw new Exception("Menu ID is null");
		this.id = id;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
}
