package app.tables;

/**
 * The counts from 0x1 up to 0x80, as CodePointSpec
 * does it: measureSize is a count's offset in the range, getAdjustment wraps an offset back into
 * it, getLevel is the range's size.
 */
public class LowBadgeLevel extends BadgeLevel {
	@Override
	public int getLevel() {
		return 0x7f;
	}

	@Override
	public int getAdjustment(int n) {
		int r = n % 0x7f;
		return r < 0 ? r + 0x7f : r;
	}

	@Override
	public int measureSize(int n) {
		return n - 0x1;
	}

	@Override
	public boolean isSupported(int n) {
		return n >= 0x1 && n < 0x80;
	}
}
