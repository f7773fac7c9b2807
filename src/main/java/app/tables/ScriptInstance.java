/*
 * Wraps a script-side object handle and turns XML into a wrapped DOM document; every failure
 * reaches the script as a single script error.
 */
package app.tables;

import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.LuaError;

import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/** The script's XML parser object: parses XML text, or else the named file of the app, into a DOM node. */
public class ScriptInstance extends KonyJSObject {
	public ScriptInstance(long jsObject) {
		this.jsObject = jsObject;
	}

	public XmlNodeWrapper createNode(String xmlText, String fileName) {
		try {
			// When both are given, the text wins over the file name. The file is looked up in the
			// app's private files directory.
			InputStream in = xmlText != null
					? new ByteArrayInputStream(xmlText.getBytes(StandardCharsets.UTF_8))
					: new FileInputStream(new File(KonyMain.getAppContext().getFilesDir(), fileName));
			try {
				Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
				return XmlNodeWrapper.wrapNode(document);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Parser errors, I/O errors and a missing file all end up here, and each becomes a
			// script error with code 100 that carries the exception's message.
			throw new LuaError(100, "Error", "XML parse failed: " + e.getMessage());
		}
	}
}
