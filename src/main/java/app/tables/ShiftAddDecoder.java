/*
 * Shifts each code point's offset from measureSize forward by both key characters plus its
 * position, then getAdjustment wraps it back into range; position 2 with keys 1 and 4 adds 7.
 */
package app.tables;

public class ShiftAddDecoder extends ShiftDecoderWithKey
{
  @Override
  public String decodeShiftAdd(String paramString, char paramChar1, char paramChar2)
  {
    int[] arrayOfInt = new int[paramString.length()];
    CodePointReader localCodePointReader = new CodePointReader(paramString);
    int i = 0;
    while (localCodePointReader.hasNext())
    {
      int j = localCodePointReader.nextCodePoint();
      CodePointSpec localCodePointSpec = CodePointSpec.forCount(j);
      int k = localCodePointSpec.measureSize(j);
      int k2 = k + (paramChar1 + i) + paramChar2;
      arrayOfInt[i] = localCodePointSpec.getAdjustment(k2);
      i++;
    }
    return new String(arrayOfInt, 0, i);
  }
}
