/*
 * Checks how the parser maps XML. Each element becomes a map under its tag name, attributes go
 * into an "attributes" map, and text goes under "char". Repeated sibling tags become a list in
 * document order. Entity references are decoded, text after a child element is stored on the
 * parent, and a null stream raises IOException.
 */
package com.quadavan.networking;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class XmlToMapParserTest {

    @SuppressWarnings("unchecked")
    @Test
    public void parsesNestedTagsAttributesTextAndRepeatedChildren() throws Exception {
        String xml = "<survey id=\"7\"><title>Hello</title><option>a</option><option>b</option></survey>";
        Map<String, Object> result = new XmlToMapParser()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        Map<String, Object> survey = (Map<String, Object>) result.get("survey");
        assertEquals("7", ((Map<String, String>) survey.get("attributes")).get("id"));
        assertEquals("Hello", ((Map<String, Object>) survey.get("title")).get("char"));
        // The two option tags under one parent are collected into a list; index 1 is the second,
        // whose text is "b".
        List<Object> options = (List<Object>) survey.get("option");
        assertEquals(2, options.size());
        assertEquals("b", ((Map<String, Object>) options.get(1)).get("char"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void keepsEntityTextAndGivesTextAfterAChildToItsParent() throws Exception {
        String xml = "<note><to>&amp; Ann</to>Hi</note>";
        Map<String, Object> result = new XmlToMapParser()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        Map<String, Object> note = (Map<String, Object>) result.get("note");
        assertEquals("& Ann", ((Map<String, Object>) note.get("to")).get("char"));
        assertEquals("Hi", note.get("char"));
    }

    @Test(expected = IOException.class)
    public void nullStreamIsRejected() throws Exception {
        new XmlToMapParser().parse(null);
    }
}
