/*
 * Maps a count to one of three shared level instances by testing bit masks.
 */
package app.tables;

public abstract class BadgeLevel {

	public static final BadgeLevel LOW = new LowBadgeLevel();
	public static final BadgeLevel MEDIUM = new MediumBadgeLevel();
	public static final BadgeLevel HIGH = new HighBadgeLevel();
	
	/**
	 * Zero gives MEDIUM; any bit in 0xf800 gives HIGH; else any bit in 0x780 gives MEDIUM; else
	 * LOW. For example, 100 is LOW, 200 is MEDIUM, 2048 is HIGH.
	 */
	public static BadgeLevel forCount(int count) {
		if (count == 0) {
			return MEDIUM;
		} else if ((0xf800 & count) != 0) {
			return HIGH;
		}
		if ((count & 0x780) != 0) {
			return MEDIUM;
		}
		return LOW;
	}
	
	public abstract int getLevel();
	
	public abstract int getAdjustment(int n);
	
	public abstract int measureSize(int n);
	
	public abstract boolean isSupported(int n);
	
}
