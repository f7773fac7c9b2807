/*
 * Single-method contract for any object that can supply a text string.
 */
package app.tables;

public interface TextProvider {
	public String getText();
}
