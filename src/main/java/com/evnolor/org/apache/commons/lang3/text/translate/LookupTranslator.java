/*
 * Replaces a run of input at a given index with its mapped value from a fixed table, trying longer
 * keys first. The constructor records the shortest and longest key lengths, and translate only
 * tests substring lengths in that range.
 */
package com.evnolor.org.apache.commons.lang3.text.translate;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

/**
 * Translates a value using a lookup table.
 */
public class LookupTranslator extends CharSequenceTranslator {

    private final HashMap<CharSequence, CharSequence> lookupMap = new HashMap<CharSequence, CharSequence>();
    private final int shortest;
    private final int longest;

    /**
     * Define the lookup table to be used in translation
     *
     * @param lookup CharSequence[][] table of size [*][2]
     */
    public LookupTranslator(CharSequence[]... lookup) {
        // Starts at Integer.MAX_VALUE so any key lowers it; with a null or empty table it stays
        // there, the loop in translate never runs, and translate returns 0.
        int _shorest = Integer.MAX_VALUE;
        int _longest = 0;
        if (lookup != null) {
            for (CharSequence[] seq : lookup) {
                // A later row with the same key replaces the earlier mapping.
                lookupMap.put(seq[0], seq[1]);
                int sz = seq[0].length();
                if (sz < _shorest) {
                    _shorest = sz;
                }
                if (sz > _longest) {
                    _longest = sz;
                }
            }
        }
        shortest = _shorest;
        longest = _longest;
    }

    @Override
    public int translate(CharSequence input, int index, Writer out) throws IOException {
        int max = longest;
        // Clamps the window to the end of the input: with longest 5, length 10 and index 8, max
        // becomes 2.
        if (index + longest > input.length()) {
            max = input.length() - index;
        }
        // descend so as to get a greedy algorithm
        for (int i = max; i >= shortest; i--) {
            CharSequence subSeq = input.subSequence(index, index + i);
            CharSequence result = lookupMap.get(subSeq);
            if (result != null) {
                out.write(result.toString());
                // Returns how many input characters were consumed; 0 means no key matched at this
                // index.
                return i;
            }
        }
        return 0;
    }
}
