package app.tables;

import java.util.Vector;

/**
 * A compiled script function: its instructions, the line of each instruction, its local variables
 * (each a Vector of name, first and last instruction index), the stack slots it needs, its
 * constants, the prototypes of the functions it creates, its upvalue and parameter counts. currentFrame and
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
	public Object[] constants = new Object[0];
	public FunctionPrototype[] prototypes = new FunctionPrototype[0];
	public int upvalueCount;
	public int paramCount;
	public boolean isVararg;
}
