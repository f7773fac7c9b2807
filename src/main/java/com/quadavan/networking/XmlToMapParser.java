/*
 * Turns an XML stream into nested HashMaps by walking pull-parser tokens: parse drives the loop
 * and hands start tags, end tags, text, entity references and CDATA to the private handlers.
 * onStartTag pushes the tag name and a one-entry map {tag: inner} onto two parallel stacks.
 * Attributes, text and CDATA go into the inner map of the element on top, and onEndTag pops the
 * finished element and merges it into its parent. The stacks are static, so every instance shares
 * them, and they are recreated at each START_DOCUMENT. The returned value is the root's map
 * {rootTag: inner}.
 */
package com.quadavan.networking;

import java.nio.charset.StandardCharsets;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

class XmlToMapParser {

    /**
     * Names of the open elements, innermost on top; its depth always matches mapStack because each
     * start tag pushes one of each and each end tag pops one of each.
     */
    private static Stack<String> tagStack;
    private static Stack<HashMap<String, Object>> mapStack;
    private String elementName;
    private HashMap<String, Object> currentMap;
    private String currentTag;
    private String currentText;
    /**
     * Map of the most recently handled element; once the root's end tag is processed it is the
     * root's {tag: inner} map, which parse returns.
     */
    private HashMap<String, Object> result;
    private String pendingText = "";
    private XmlPullParser parser = null;


    public XmlToMapParser() {
    }

    /**
     * Uses nextToken rather than next, so comments, CDATA and entity references arrive as separate
     * events; text such as "a &amp; b" comes as TEXT "a ", ENTITY_REF "&" and TEXT " b", which
     * onText joins into one value. A null stream throws IOException before any parsing.
     */
    public HashMap<String, Object> parse(InputStream inputStream) throws IOException, XmlPullParserException {
        if (inputStream != null) {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(inputStream, StandardCharsets.UTF_8.name());
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_DOCDECL, true);
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.CDSECT:
                        onCdata();
                        break;
                    case XmlPullParser.COMMENT:
                        break;
                    case XmlPullParser.DOCDECL:

                        break;
                    case XmlPullParser.ENTITY_REF:
                        onText();
                        break;
                    case XmlPullParser.IGNORABLE_WHITESPACE:
                        break;
                    case XmlPullParser.PROCESSING_INSTRUCTION:
                        break;
                    case XmlPullParser.START_DOCUMENT:
                        // Recreated for each document because the static stacks are shared and
                        // would otherwise keep entries from an earlier parse.
                        mapStack = new Stack<HashMap<String, Object>>();
                        tagStack = new Stack<String>();

                        break;
                    case XmlPullParser.START_TAG:
                        onStartTag();
                        break;
                    case XmlPullParser.END_TAG:
                        onEndTag();
                        break;
                    case XmlPullParser.TEXT:
                        onText();
                        break;
                    default:
                        break;
                }
                eventType = parser.nextToken();
            }
            return result;
        } else {
            throw new IOException("Inputstream is null from the server");
        }

    }

    /**
     * Joins non-whitespace text, and every entity reference, onto the "char" entry of the
     * innermost open element's inner map. Whitespace-only runs between tags are dropped, and text
     * before the first start tag is skipped because currentMap is still null. Text after a child
     * closes goes to the parent, since the child is already off the stacks.
     */
    @SuppressWarnings("unused")
    private void onText() throws XmlPullParserException {
        currentTag = parser.getName();
        currentText = parser.getText();
        if (currentMap != null && currentMap.size() > 0&&(parser.getEventType() == XmlPullParser.ENTITY_REF || !parser.isWhitespace())) {
            HashMap<String, Object> tempText = (HashMap<String, Object>) mapStack.peek().get(tagStack.peek());
			if(tempText!=null) {
				if (tempText.containsKey("char")) {
					currentText = tempText.get("char").toString() + (pendingText.length() > 0 ? pendingText + currentText : currentText);
				}
				tempText.put("char", currentText);
			}
        }
        pendingText = "";
    }

    /**
     * Pops the finished element and folds it into its parent. For <a><b>1</b><b>2</b></a>, the
     * first </b> finds a's inner map empty, so a's entry becomes b's whole map {b:{char:1}}. The
     * second </b> finds key b already holding a map and replaces it with the list
     * [{char:1},{char:2}], and a third b would be appended. When the popped element is the root,
     * its map becomes the result.
     */
    private void onEndTag() {
        currentTag = parser.getName();
        tagStack.pop();
        HashMap<String, Object> cMap = mapStack.pop();
        if (mapStack.size() == 0) {
            result = cMap;
        } else {
            String toppopString = tagStack.get(tagStack.size() - 1);
            HashMap<String, Object> topPop = mapStack.get(mapStack.size() - 1);
            boolean isArray = false;
            if (topPop.get(toppopString) != null) {
                HashMap<String, Object> temptopMap = (HashMap<String, Object>) topPop.get(toppopString);

                // A parent inner map with no attributes, text or earlier children is not merged
                // into; the child's whole map replaces it below, so later siblings merge into that
                // map.
                if (temptopMap.size() > 0) {
                    if (!temptopMap.containsKey(currentTag)) {
                        temptopMap.put(currentTag, cMap.get(currentTag));
                    } else {
                        // repeated child tags are collected into a list
                        if (temptopMap.get(currentTag) instanceof ArrayList<?>) {
                            @SuppressWarnings("unchecked")
                            ArrayList<Object> temp = (ArrayList<Object>) temptopMap.get(currentTag);
                            if (temp.size() > 0) {
                                temp.add(cMap.get(currentTag));
                                temptopMap.remove(currentTag);
                                temptopMap.put(currentTag, temp);
                            }
                        } else {
                            ArrayList<Object> newList = new ArrayList<Object>();
                            Object temptop=temptopMap.get(currentTag);
                            newList.add(temptop);
                            if(temptop instanceof HashMap<?,?>){
                                newList.add(cMap.get(currentTag));
                            }else if(temptop instanceof String){
                                // When the existing value is a String, the most recent text
                                // (currentText) is listed instead of the child's map.
                                newList.add(currentText);
                            }

                            temptopMap.remove(currentTag);
                            temptopMap.put(currentTag, newList);
                        }
                    }
                    isArray = true;
                }
            }

            if (!isArray) {
                topPop.put(toppopString, cMap);
            }
            result = topPop;
        }
        // Reset after every end tag; the String branch above reads it at the next end tag.
        currentText = null;
    }

    /**
     * Builds {tag: inner} for the new element and pushes it together with the tag name.
     * Attributes, if any, are stored under "attributes" in inner as a name-to-value map. Because
     * namespace processing is on, getName and getAttributeName return local names without
     * prefixes.
     */
    private void onStartTag() {
        currentTag = parser.getName();
        elementName = currentTag;
        currentMap = new HashMap<String, Object>();
        currentMap.put(currentTag, new HashMap<String, Object>());
        tagStack.push(currentTag);

        if (parser.getAttributeCount() > 0) {
            HashMap<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                map.put(parser.getAttributeName(i),
                        parser.getAttributeValue(i));
            }
            ((HashMap<String, Object>) currentMap.get(currentTag)).put(
                    "attributes", map);
        }

        result = currentMap;
        mapStack.push(result);
    }

    /**
     * Stores a CDATA section under "cdata" in the innermost element's inner map. Unlike text, it
     * is not joined: a later section in the same element replaces an earlier one, and
     * whitespace-only sections are kept.
     */
    private void onCdata() {
        String cdata = "";
        cdata = parser.getText();
        if (currentMap != null && currentMap.size() > 0) {
            HashMap<String, Object> innerMap = (HashMap<String, Object>) mapStack.peek().get(tagStack.peek());
            if (innerMap != null) {
                innerMap.put("cdata", cdata);

            }
        }
    }
}
