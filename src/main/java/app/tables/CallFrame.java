package app.tables;

import com.solvavo.vm.Function;

import java.util.Vector;

import runtime.Upvalue;

/**
 * The frame of one running script function: its registers (localValues), the index of the next
 * instruction (pc), the values past the fixed parameters (varargs), the end of the last variable
 * result list (top) and the upvalues still open on its registers.
 */
public class CallFrame {
	public Object[] localValues;
	public int pc;
	public int top;
	public Object[] varargs;
	/** Instructions left to run; set high to let a frame waited on run out. */
	public int remaining;
	public Function owner;
	public Vector<Upvalue> openUpvalues = new Vector<Upvalue>();

	/** Gives the frame room for n registers, all nil. */
	public void allocate(int n) {
		localValues = new Object[Math.max(n, 1)];
		java.util.Arrays.fill(localValues, com.solvavo.vm.LuaNil.nil);
	}
}
