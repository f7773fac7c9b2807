package runtime;

/**
 * A variable of an enclosing function that a closure uses: while that function runs it is the
 * register of its frame (open), after it returns the upvalue holds the value itself (closed).
 */
public class Upvalue {
	private Object[] registers;
	public final int index;
	private Object value;

	public Upvalue(Object[] registers, int index) {
		this.registers = registers;
		this.index = index;
	}

	public Object get() {
		return registers != null ? registers[index] : value;
	}

	public void set(Object newValue) {
		if (registers != null) {
			registers[index] = newValue;
		} else {
			value = newValue;
		}
	}

	/** Follows the frame's registers when they move to a larger array. */
	public void rebind(Object[] newRegisters) {
		if (registers != null) {
			registers = newRegisters;
		}
	}

	/** Copies the register's value into the upvalue, which no longer follows the register. */
	public void close() {
		if (registers != null) {
			value = registers[index];
			registers = null;
		}
	}
}
