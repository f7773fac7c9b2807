/*
 * Exposes a zoomable image widget to the scripting runtime. getClasses hands out one ZoomWidget
 * library: its createInstance builds the widget, and its execute routes method index 0 to
 * loadImage. Each call reports back as an Object array that pairs a status code with a value or
 * message.
 */
package com.solvavo.customwidget;

import com.bravimex.zoomimagewidget.ZoomImageWidget;
import com.solvavo.api.ui.KonyCustomWidget;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaNil;

import java.util.Hashtable;

public class NDD_com_bravimex_zoomImage extends JSLibrary {

	
	Library[] libs = null;

	public Library[] getClasses() {
		libs = new Library[1];
		libs[0] = new ZoomWidget();
		return libs;
	}

	public String getNameSpace() {
		return "com.bravimex.zoomImage";
	}

	static class ZoomWidget extends JSLibrary {
		String[] methods = {"loadImage"};
		String[] props = {};

		public static final String loadImage = "loadImage";

		/**
		 * Created empty on the first createInstance and then shared by every instance, since the
		 * field is static.
		 */
		private static Hashtable<String, Integer> propertyTypeMappings=null;

		public ZoomWidget() {
		}

		public Object createInstance(Object[] args, long tabid) {
			if(propertyTypeMappings == null){
				propertyTypeMappings = new Hashtable<String, Integer>();
			}
			KonyCustomWidget cw = new ZoomImageWidget();
			cw.initProperties(args, tabid,propertyTypeMappings);
			return cw;
		}

		/**
		 * Index 0 matches position 0 of methods, and any other index returns null. Success gives
		 * nil and 0, a wrong argument count gives 100 and a message, and an exception gives its
		 * message, 101 and the message again.
		 */
		public Object[] execute(int methodIndex, Object[] args) {
			Object[] rv = null;
			try {
				int nargs = args.length;
				switch (methodIndex) {
				case 0:{
					if((nargs<1 || nargs > 2)){
						rv = new Object[2];
						rv[0] = new Double(100);
						rv[1] = "Invalid Params";
						break;
					}

					String type = null;
					// Either a runtime nil or a Java null leaves the URL null.
					if(args[1] != null && args[1] != LuaNil.nil){
						type = (String)args[1];
					}

					rv = loadImage(args[0],type);
					break;
				}
				default:
					break;
				}
			} catch (Exception e) {
				rv = new Object[3];
				rv[0] = e.getMessage();
				rv[1] = new Double(101);
				rv[2] = e.getMessage();
			}
			return rv;
		}

	public String[] getMethods() {
			return methods;
		}

	public String[] getProperties() {
			return props;
		}

		public final Object[] loadImage(Object widget, String url) {
			((ZoomImageWidget)widget).loadImage(url);
			return new Object[] { LuaNil.nil, new Double(0) };
	    }

		public String getNameSpace() {
			return "ZoomWidget";
		}


	}
}
