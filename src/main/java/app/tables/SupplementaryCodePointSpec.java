/*
 * Maps code points from 65536 up to 1114112 to zero-based offsets and back, wrapping any shifted
 * offset into that same range.
 */
package app.tables;

public final class SupplementaryCodePointSpec extends CodePointSpec
{
  @Override
  public int measureSize(int paramInt)
  {
    assert paramInt >= SUPPLEMENTARY_BASE : "A pre-compacted codepoint should be greater than 65536";
    return paramInt - SUPPLEMENTARY_BASE;
  }

  @Override
  public boolean isSupported(int paramInt)
  {
    return (paramInt >= SUPPLEMENTARY_BASE) && (paramInt < CODE_POINT_LIMIT);
  }

  @Override
  public int getLevel() {
	    return PLANE_SIZE;
	  }

  // Wraps the value into the supplementary range [65536, 1114112).
  @Override
  public int getAdjustment(int paramInt) {
	int r = paramInt;
    r %= PLANE_SIZE;
    // Java's remainder keeps the sign, so an input of -5 stays -5, is lifted to 1048571 and comes
    // out as 1114107.
    if (r < 0){
      r += PLANE_SIZE;
    }
    return r + SUPPLEMENTARY_BASE;
  }

  private static final int SUPPLEMENTARY_BASE = 65536;
  private static final int PLANE_SIZE = 1048576;
  private static final int CODE_POINT_LIMIT = 1114112;
}
