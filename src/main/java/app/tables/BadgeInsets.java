/*
 * Holds three mutable public ints, spacing and two offsets, with no behavior.
 */
package app.tables;

public class BadgeInsets {
	public int spacing;
	public int offsetX;
	public int offsetY;
	
}
