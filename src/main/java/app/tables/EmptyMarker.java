/*
 * Declares an empty public class with no fields, methods or state.
 */
package app.tables;

public class EmptyMarker {
}
