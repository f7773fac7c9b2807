/*
 * Checks the table-driven translator: keys are replaced, null stays null, and a translator built
 * with no table returns its input unchanged.
 */
package com.evnolor.org.apache.commons.lang3.text.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LookupTranslatorTest {

	@Test
	public void translatesByItsTableLongestKeyFirst() {
		LookupTranslator translator = new LookupTranslator(
				new String[][] { { "&amp;", "&" }, { "&", "and" }, { "<", "&lt;" } });
		// The longest key wins, so "&amp;" becomes "&" and not "and" followed by "amp;"; é has no
		// key and passes through.
		assertEquals("a&b and &lt;c\u00e9", translator.translate("a&amp;b & <c\u00e9"));
		assertNull(translator.translate(null));
		assertEquals("x&y", new LookupTranslator().translate("x&y"));
	}
}
