package app.tables;

import java.util.Vector;

/**
 * A compiled script function: its instructions, the line of each instruction, its local variables
 * (each a Vector of name, first line, last line) and the stack slots it needs. currentFrame and
 * currentLine tell which function and line the interpreter runs now.
 */
public class FunctionPrototype {
	public static FunctionPrototype currentFrame;
	public static int currentLine;

	public int[] code;
	public int[] lineInfo;
	public Vector<Vector<Object>> localVars;
	public int slotCount;
	public String sourceName;
	public boolean prepared;
}
