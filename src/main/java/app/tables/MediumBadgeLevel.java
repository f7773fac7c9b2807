package app.tables;

/**
 * The counts from 0x80 up to 0x800 (and 0, which forCount puts here), as CodePointSpec
 * does it: measureSize is a count's offset in the range, getAdjustment wraps an offset back into
 * it, getLevel is the range's size.
 */
public class MediumBadgeLevel extends BadgeLevel {
	@Override
	public int getLevel() {
		return 0x780;
	}

	@Override
	public int getAdjustment(int n) {
		int r = n % 0x780;
		return r < 0 ? r + 0x780 : r;
	}

	@Override
	public int measureSize(int n) {
		return n - 0x80;
	}

	@Override
	public boolean isSupported(int n) {
		return n == 0 || n >= 0x80 && n < 0x800;
	}
}
