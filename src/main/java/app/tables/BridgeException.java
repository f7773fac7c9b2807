/*
 * Unchecked exception type with no message, fields or constructors of its own.
 */
package app.tables;

public class BridgeException extends RuntimeException{
}
