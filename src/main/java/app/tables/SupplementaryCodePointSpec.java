package app.tables;

public final class SupplementaryCodePointSpec extends CodePointSpec
{
  @Override
  public int measureSize(int paramInt)
  {
    assert paramInt >= 65536 : "A pre-compacted codepoint should be greater than 65536";
    return paramInt - 65536;
  }

  @Override
  public boolean isSupported(int paramInt)
  {
    boolean bool = (paramInt >= 65536) && (paramInt < 1114112);
    return bool;
  }

  @Override
  public int getLevel() {
	    return 1048576;
	  }

  // Wraps the value into the supplementary range [65536, 1114112).
  @Override
  public int getAdjustment(int paramInt) {
	int r = paramInt;
    int q = 1048576;
    r %= q;
    if (r < 0){
      r += 1048576;
    }
    return r + 65536;
  }

  private static final int SUPPLEMENTARY_BASE = 65536;
  private static final int PLANE_SIZE = 1048576;
  private static final int CODE_POINT_LIMIT = 1114112;
}
