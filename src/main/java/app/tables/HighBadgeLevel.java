package app.tables;

/**
 * The counts from 0x800 up to 0x10000, as CodePointSpec
 * does it: measureSize is a count's offset in the range, getAdjustment wraps an offset back into
 * it, getLevel is the range's size.
 */
public class HighBadgeLevel extends BadgeLevel {
	@Override
	public int getLevel() {
		return 0xf800;
	}

	@Override
	public int getAdjustment(int n) {
		int r = n % 0xf800;
		return r < 0 ? r + 0xf800 : r;
	}

	@Override
	public int measureSize(int n) {
		return n - 0x800;
	}

	@Override
	public boolean isSupported(int n) {
		return n >= 0x800 && n < 0x10000;
	}
}
