/*
 * Callback contract that receives the new on/off state of a flag.
 */
package app.tables;

public interface FlagListener
{
	public void onFlagChanged(boolean flagOn);
}
