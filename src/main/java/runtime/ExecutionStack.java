package runtime;

import java.util.Stack;

/**
 * The state of one script execution: the stack of its running frames (results pushed by
 * Function.pushResult land on it too), and whether a caller waits for a result (pending) and
 * the stack takes one (ready).
 */
public class ExecutionStack {
	public volatile boolean ready;
	public volatile boolean pending;
	private final Stack stack = new Stack();

	public Stack getStack() {
		return stack;
	}
}
