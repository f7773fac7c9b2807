/*
 * Exposes a PDF viewer widget to the scripting runtime. getClasses hands out one PDFWidget
 * library: its createInstance builds the viewer, and its execute routes method index 0 to
 * setPdfURL with a widget, a URL and an optional callback. Each call reports back as an Object
 * array that pairs a status code with a value or message.
 */
package com.solvavo.customwidget;

import com.norlelia.pdfviewer.PdfViewerWidget;
import com.solvavo.api.ui.KonyCustomWidget;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;

import java.util.Hashtable;

public class ND_com_wellato extends JSLibrary {

	
	Library[] libs = null;

	public Library[] getClasses() {
		libs = new Library[1];
		libs[0] = new PDFWidget();
		return libs;
	}

	public String getNameSpace() {
		return "";
	}

	
	static class PDFWidget extends JSLibrary {
		String[] methods = {"setPdfURL"};
		String[] props = {};

		public static final String setPdfURL = "setPdfURL";

		private static Hashtable<String, Integer> propertyTypeMappings=null;

		public PDFWidget() {
		}

		public Object createInstance(Object[] args, long tabid) {
			if(propertyTypeMappings == null){
				propertyTypeMappings = new Hashtable<String, Integer>();
			}
			KonyCustomWidget cw = new PdfViewerWidget();
			cw.initProperties(args, tabid,propertyTypeMappings);
			return cw;
		}

		public Object[] execute(int methodIndex, Object[] args) {
			Object[] rv = null;
			try {
				int nargs = args.length;
				switch (methodIndex) {
				case 0:{
					// Two or three arguments are accepted (widget, URL, optional callback). Any
					// other count returns 100 and a message without touching the widget.
					if((nargs<2 || nargs > 3)){
						rv = new Object[2];
						rv[0] = new Double(100);
						rv[1] = "Invalid Params";
						break;
					}

					String type = null;
					if(args[1] != null && args[1] != LuaNil.nil){
						type = (String)args[1];
					}
					Function callback = null;
					// The nargs test runs first, so a two-argument call never reads args[2]. A
					// runtime nil or a null leaves the callback null.
					if(nargs > 2 && args[2] != null && args[2] != LuaNil.nil){
						callback = (Function)args[2];
					}

					rv = setPdfURL(args[0],type, callback);
					break;
				}
				default:
					break;
				}
			} catch (Exception e) {
				// Any exception, such as a failed cast, becomes its message, code 101 and the
				// message again.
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

		public final Object[] setPdfURL(Object pdfwidget, String url, Function callback) {
			((PdfViewerWidget)pdfwidget).setPdfURL(url, callback);
			return new Object[] { LuaNil.nil, new Double(0) };
	    }

		public String getNameSpace() {
			return "PDFWidget";
		}


	}
}
