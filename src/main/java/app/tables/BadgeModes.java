/*
 * Declares eight mode constants, 0 to 7, and get, set, clear or reset and visibility methods for
 * four separate modes: shape, icon, badge and text.
 */
package app.tables;

public interface BadgeModes {
	
	int MODE_6 = 6;
	int MODE_2 = 2;
	int MODE_4 = 4;
	int MODE_0 = 0;
	int MODE_5 = 5;
	int MODE_1 = 1;
	int MODE_3 = 3;
	int MODE_7 = 7;
	
	int getShapeMode();
	boolean isShapeVisible();
	void resetShapeMode();
	void setShapeMode(int mode);
		
	int getIconMode();
	void clearIconMode();
	boolean isIconVisible();
	void setIconMode(int mode);
	void setIconCount(int count);
	
	int getBadgeMode();
	void clearBadgeMode();
	boolean isBadgeVisible();
	void setBadgeMode(int mode);
	void setBadgeCount(int count);
	
	int getTextMode();
	boolean isTextVisible();
	void resetTextMode();
	void setTextMode(int mode);
	
}
