package app.tables;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNodeWrapper extends KonyJSObject {
	private Node node = null;

	public XmlNodeWrapper(Object o, long l) {
		this.node = (Node)o;
		this.jsObject = l;
	}

	public static XmlNodeWrapper wrapNode(Object o){
		if(o != null){
			return (XmlNodeWrapper)KonyJSVM.createJSObject(StringDecoder.decodeByKeys("", '\u0093', '=', '\0'), new Object[] {o});
		}
		else{
			Exception e = new Exception();
			KonyApplication.getKonyLogger().log(2, StringDecoder.decodeByPrimary("", (char) 178, (char) 0), Log.getStackTraceString(e));
		}
		return null;
	}

	public static int getSeven(){
		return 7;
	}

	public static int getZero(){
		return 0;
	}

	public LuaTable getElementsByTagName2(String tagName) {
		NodeList nl = null;
		 if(node instanceof Document){
			 nl = ((Document)node).getElementsByTagName(tagName);
		 }
		 else if(node instanceof Element){
			 nl = ((Element)node).getElementsByTagName(tagName);
		 }
		 LuaTable result = new LuaTable();
		 if(nl != null){
			 int length = nl.getLength();
			 for (int i = 0; i < length; i++) {
				 result.add(wrapNode(nl.item(i)));
				 getSeven();
				 getZero();
			 }
		 }
		 return result;
	}

	public static int getTwo(){
		return 2;
	}

	public static int getOne(){
		return 1;
	}

	@Override
	public Object getTable(Object key) {
		// Keys are interned and compared by identity with the decoded property names
		key = ((String)key).intern();
		 if (key == StringDecoder.decodeByKeys("", '\u0013', '\u00e2', '\u0002')) {
	         return getNodeName();
	        }
	        else if (key == StringDecoder.decodeByPrimary("", '|', '\u0004')) {
	            return getDocumentElementNode();
	        }
	        else if (key == StringDecoder.decodeByKeys("", 'W', '\u00e6', '\u0002')) {
	            return getTextContent();
	            }
	        else if (key == StringDecoder.decodeByPrimary("", '\u00be', '\u0005')) {
	            return getFirstChildNode();
	            }
	        else if (key == StringDecoder.decodeByPrimary("", '\u00c7', '\u0004')) {
	            return getNextSiblingNode();
	        }
	        else if (key == StringDecoder.decodeByPrimary("", '\u001a', '\0')) {
	            return getParentNode();
	            }
	        else if (key == StringDecoder.decodeByPrimary("", '\u0006', '\0')) {
	            return getChildNodes();
	            }
	        else if (key == StringDecoder.decodeByKeys("", '\u0011', '\u00c3', '\u0002')) {
	            return getAttributes2();
	        }
	        else {
	        	return null;
	        }

	}

	public static String text1 = "";
	static{
		text1 = StringDecoder.decodeByPrimary(text1,'\u009f', '\u0002');
	}
	
	public static String text2 = "";
	static{
		text2 = StringDecoder.decodeByPrimary(text2,'6', '\u0003');
	}
	
	public static String text3 = "";
	static{
		text3 = StringDecoder.decodeByPrimary(text3,'\u0084', '\0');
	}
	
	public static String text4 = "";
	static{
		text4 = StringDecoder.decodeByPrimary(text4,'\u0018', '\0');
	}
	
	public static String text5 = "";
	static{
		text5 = StringDecoder.decodeByKeys(text5,'{', '\u00e5', '\u0003');
	}
	
	public static String text6 = "";
	static{
		text6 = StringDecoder.decodeByPrimary(text6,'}', '\u0003');
	}
	
	public static String text7 = "";
	static{
		text7 = StringDecoder.decodeByKeys(text7,'\u0001', '\u00aa', '\0');
	}
	
	public static String text8 = "";
	static{
		text8 = StringDecoder.decodeByPrimary(text8,'T', '\u0005');
	}
	
	public static String text9 = "";
	static{
		text9 = StringDecoder.decodeByKeys(text9,'<', '\u0001', '\u0003');
	}

	private String getNodeName() {
		return node.getNodeName();
	}

	private XmlNodeWrapper getFirstChildNode() {
		 return wrapNode(node.getFirstChild());
	}

	private XmlNodeWrapper getDocumentElementNode() {
        XmlNodeWrapper documentElement = null;
        try{
                if (node instanceof Document) {
                	documentElement = wrapNode(((Document)node).getDocumentElement());
                }
        }catch (Exception e) {
        	KonyApplication.getKonyLogger().log(2, StringDecoder.decodeByPrimary("", (char) 103, (char) 0x03), Log.getStackTraceString(e));
        }
        return documentElement;
    }

	private String getTextContent() {
		 return node.getTextContent();
	}

	private XmlNodeWrapper getNextSiblingNode() {
		 Node nextSibling = node.getNextSibling();
		 return wrapNode(nextSibling);
	}

	private XmlNodeWrapper getParentNode() {
		 Node parentNode = node.getParentNode();
		 return wrapNode(parentNode);
	}

	private LuaTable getChildNodes() {
		 LuaTable result = new LuaTable();
		 NodeList nl = node.getChildNodes();
		 if(nl != null){
			 int length = nl.getLength();
			 for (int i = 0; i < length; i++) {
				 result.add(wrapNode(nl.item(i)));
			 }
		 }
		 return result;
	}

	private LuaTable getAttributes2() {
		 LuaTable result = new LuaTable();
		 NamedNodeMap nnm = null;
		 if(node instanceof Document){
			 nnm = ((Document)node).getDocumentElement().getAttributes();
		 }
		 else if(node instanceof Element){
			 nnm = node.getAttributes();
		 }
		 if(nnm != null){
			 int length = nnm.getLength();
			 for (int i = 0; i < length; i++) {
				 Attr attr = (Attr) nnm.item(i);
				 result.setTable(attr.getName(), attr.getValue());
				 getSeven();
			 }
		 }
		 return result;
	}
}
