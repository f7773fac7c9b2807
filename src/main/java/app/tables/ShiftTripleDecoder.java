/*
 * Shifts each code point's offset from measureSize up by three times the key plus its position
 * before getAdjustment wraps it into range; position 2 with key 4 adds 14.
 */
package app.tables;

public class ShiftTripleDecoder extends ShiftDecoder
{
  @Override
  public String decode(String encoded, char key)
  {
	  int[] decodedCodePoints = new int[encoded.length()];
	  CodePointReader reader = new CodePointReader(encoded);

	  int codePointIndex = 0;
	  while (reader.hasNext())
	  {
	    int codePoint = reader.nextCodePoint();
	    CodePointSpec spec = CodePointSpec.forCount(codePoint);
	    int codePointValue = spec.measureSize(codePoint);
	    int adjustedValue = codePointValue + 3 * key + codePointIndex;

	    decodedCodePoints[codePointIndex++] = spec.getAdjustment(adjustedValue);
	  }

	  return new String(decodedCodePoints, 0, codePointIndex);
  }
}
