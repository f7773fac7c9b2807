package app.tables;

import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Hashtable;
import java.util.Stack;

import runtime.ExecutionStack;
import runtime.Upvalue;

/**
 * The instructions of the Java script VM (Lua 5.1 bytecode); tables.LuaExecutor decodes each
 * instruction and runs it with these. Registers are CallFrame.localValues, constants
 * FunctionPrototype.constants; an RK operand of 256 or more names constant (x - 256). Some
 * methods carry other names than the instruction they run (said at each).
 */
public abstract class LuaInterpreter {
	/** Notified whenever a frame starts running; Function.waitForStack waits on it. */
	public static final Object lock = new Object();
	/** The global variables of the scripts. */
	public static Hashtable namedValues = new Hashtable();

	private static final int FIELDS_PER_FLUSH = 50;

	protected ExecutionStack state;

	public LuaInterpreter(ExecutionStack state) {
		this.state = state;
	}

	public LuaInterpreter(ExecutionStack state, Hashtable globals) {
		this(state);
		if (globals != null) {
			namedValues = globals;
		}
	}

	/** A new interpreter that runs on the given execution state. */
	public static LuaInterpreter create(ExecutionStack state) {
		return new tables.LuaExecutor(state);
	}

	public abstract Object[] execute(Function function, CallFrame callFrame, boolean framePushed) throws Exception;

	// ---- values

	public static Object value(Object v) {
		return v == null ? LuaNil.nil : v;
	}

	public static boolean isFalse(Object v) {
		return v == null || v == LuaNil.nil || Boolean.FALSE.equals(v);
	}

	public static String typeName(Object v) {
		if (v == null || v == LuaNil.nil) return "nil";
		if (v instanceof Boolean) return "boolean";
		if (v instanceof Number) return "number";
		if (v instanceof String) return "string";
		if (v instanceof LuaTable) return "table";
		if (v instanceof Function) return "function";
		return "userdata";
	}

	/** A number, or a text that reads as one (decimal or 0x hex), as a Double; else null. */
	public static Double toNumber(Object v) {
		if (v instanceof Double) return (Double) v;
		if (v instanceof Number) return ((Number) v).doubleValue();
		if (v instanceof String) {
			String s = ((String) v).trim();
			try {
				if (s.startsWith("0x") || s.startsWith("0X")) {
					return (double) Long.parseLong(s.substring(2), 16);
				}
				return Double.valueOf(s);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	/** A number as a script writes it: whole numbers without a fraction, else 14 significant digits. */
	public static String numberToString(double d) {
		if (d == Math.floor(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
			return Long.toString((long) d);
		}
		if (Double.isNaN(d)) return "nan";
		if (Double.isInfinite(d)) return d > 0 ? "inf" : "-inf";
		String s = String.format(java.util.Locale.US, "%.14g", d);
		int e = s.indexOf('e');
		if (e < 0 && s.indexOf('.') >= 0) {
			s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
		} else if (e > 0 && s.lastIndexOf('.', e) >= 0) {
			s = s.substring(0, e).replaceAll("0+$", "").replaceAll("\\.$", "") + s.substring(e);
		}
		return s;
	}

	public static boolean valuesEqual(Object a, Object b) {
		a = value(a);
		b = value(b);
		if (a == b) return true;
		if (a instanceof Number && b instanceof Number) {
			return ((Number) a).doubleValue() == ((Number) b).doubleValue();
		}
		if (a instanceof String || a instanceof Boolean) return a.equals(b);
		return false;
	}

	private static boolean lessThan(Object a, Object b, boolean orEqual) {
		if (a instanceof Number && b instanceof Number) {
			double x = ((Number) a).doubleValue(), y = ((Number) b).doubleValue();
			return orEqual ? x <= y : x < y;
		}
		if (a instanceof String && b instanceof String) {
			int c = ((String) a).compareTo((String) b);
			return orEqual ? c <= 0 : c < 0;
		}
		throw new LuaError("attempt to compare " + typeName(a) + " with " + typeName(b), 605);
	}

	public static Object index(Object table, Object key) {
		if (table instanceof LuaTable) {
			return ((LuaTable) table).getTable(key);
		}
		throw new LuaError("attempt to index a " + typeName(table) + " value", 605);
	}

	public static void setIndex(Object table, Object key, Object v) {
		if (!(table instanceof LuaTable)) {
			throw new LuaError("attempt to index a " + typeName(table) + " value", 605);
		}
		if (key == null || key == LuaNil.nil) {
			throw new LuaError("table index is nil", 605);
		}
		((LuaTable) table).setTable(key, v);
	}

	private static double arith(Object v) {
		Double d = toNumber(v);
		if (d == null) {
			throw new LuaError("attempt to perform arithmetic on a " + typeName(v) + " value", 605);
		}
		return d;
	}

	private static String concatPart(Object v) {
		if (v instanceof String) return (String) v;
		if (v instanceof Number) return numberToString(((Number) v).doubleValue());
		throw new LuaError("attempt to concatenate a " + typeName(v) + " value", 605);
	}

	// ---- registers

	protected final Object rk(FunctionPrototype fp, int x, CallFrame frame) {
		return x >= 256 ? fp.constants[x - 256] : value(frame.localValues[x]);
	}

	protected final Object reg(CallFrame frame, int i) {
		return i < frame.localValues.length ? value(frame.localValues[i]) : LuaNil.nil;
	}

	protected final void set(CallFrame frame, int i, Object v) {
		ensure(frame, i + 1);
		frame.localValues[i] = value(v);
	}

	private static void ensure(CallFrame frame, int size) {
		if (size > frame.localValues.length) {
			Object[] grown = new Object[Math.max(size, frame.localValues.length * 2)];
			java.util.Arrays.fill(grown, LuaNil.nil);
			System.arraycopy(frame.localValues, 0, grown, 0, frame.localValues.length);
			for (Upvalue upvalue : frame.openUpvalues) {
				upvalue.rebind(grown);
			}
			frame.localValues = grown;
		}
	}

	private static Upvalue findUpvalue(CallFrame frame, int index) {
		for (Upvalue upvalue : frame.openUpvalues) {
			if (upvalue.index == index) return upvalue;
		}
		Upvalue upvalue = new Upvalue(frame.localValues, index);
		frame.openUpvalues.add(upvalue);
		return upvalue;
	}

	private static void closeUpvalues(CallFrame frame, int from) {
		for (int i = frame.openUpvalues.size() - 1; i >= 0; i--) {
			Upvalue upvalue = frame.openUpvalues.get(i);
			if (upvalue.index >= from) {
				upvalue.close();
				frame.openUpvalues.remove(i);
			}
		}
	}

	/** The arguments R(a+1) .. R(a+b-1); with b 0, up to the top of the last call's results. */
	private Object[] args(CallFrame frame, int a, int b) {
		int n = b == 0 ? frame.top - a - 1 : b - 1;
		Object[] args = new Object[Math.max(n, 0)];
		for (int i = 0; i < args.length; i++) {
			args[i] = reg(frame, a + 1 + i);
		}
		return args;
	}

	/** Calls a script value with arguments; a Lua function runs on this interpreter. */
	public Object[] call(Object fn, Object[] args) throws Exception {
		if (!(fn instanceof Function)) {
			throw new LuaError("attempt to call a " + typeName(fn) + " value", 605);
		}
		Function function = (Function) fn;
		Object[] results;
		if (function.isLuaFunction) {
			FunctionPrototype fp = (FunctionPrototype) function.function;
			CallFrame frame = new CallFrame();
			frame.allocate(Math.max(fp.slotCount, fp.paramCount));
			for (int i = 0; i < fp.paramCount && i < args.length; i++) {
				frame.localValues[i] = value(args[i]);
			}
			if (fp.isVararg && args.length > fp.paramCount) {
				frame.varargs = new Object[args.length - fp.paramCount];
				System.arraycopy(args, fp.paramCount, frame.varargs, 0, frame.varargs.length);
			}
			frame.owner = function;
			results = execute(function, frame, false);
		} else {
			results = ((JavaFunctionWrapper) function.function).invoke(args);
		}
		return results == null ? new Object[0] : results;
	}

	private void storeResults(CallFrame frame, int a, int c, Object[] results) {
		if (c == 0) {
			for (int i = 0; i < results.length; i++) {
				set(frame, a + i, results[i]);
			}
			frame.top = a + results.length;
		} else {
			for (int i = 0; i < c - 1; i++) {
				set(frame, a + i, i < results.length ? results[i] : LuaNil.nil);
			}
		}
	}

	private void leave(CallFrame frame) {
		closeUpvalues(frame, 0);
		Stack stack = state.getStack();
		if (!stack.empty() && stack.peek() == frame) {
			stack.pop();
		}
	}

	// ---- instructions

	/** MOVE: R(a) = R(b). */
	protected void opMove(FunctionPrototype fp, int a, int b, CallFrame frame) {
		set(frame, a, reg(frame, b));
	}

	/** LOADK: R(a) = K(bx). */
	protected void opLoadConstant(FunctionPrototype fp, int a, int bx, CallFrame frame) {
		set(frame, a, fp.constants[bx]);
	}

	/** LOADBOOL: R(a) = b != 0 (the caller skips the next instruction when c != 0). */
	protected void opLoadBool(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		set(frame, a, b != 0);
	}

	/** LOADNIL: R(a) .. R(b) = nil. */
	protected void opConcat(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		for (int i = a; i <= b; i++) {
			set(frame, i, LuaNil.nil);
		}
	}

	/** GETUPVAL: R(a) = upvalue b. */
	protected void opGetUpvalue(Function function, int a, int b, CallFrame frame) {
		set(frame, a, function.upvalues[b].get());
	}

	/** GETGLOBAL: R(a) = the global named K(bx). */
	protected void opGetGlobal(FunctionPrototype fp, int a, int bx, CallFrame frame) {
		set(frame, a, namedValues.get(fp.constants[bx]));
	}

	/** GETTABLE: R(a) = R(b)[RK(c)]. */
	protected void opGetTable(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		set(frame, a, index(reg(frame, b), rk(fp, c, frame)));
	}

	/** SETGLOBAL: the global named K(bx) = R(a). */
	protected void opSetGlobal(FunctionPrototype fp, int a, int bx, CallFrame frame) {
		Object v = reg(frame, a);
		if (v == LuaNil.nil) {
			namedValues.remove(fp.constants[bx]);
		} else {
			namedValues.put(fp.constants[bx], v);
		}
	}

	/** SETUPVAL: upvalue b = R(a). */
	protected void opSetUpvalue(Function function, int a, int b, CallFrame frame) {
		function.upvalues[b].set(reg(frame, a));
	}

	/** SETTABLE: R(a)[RK(b)] = RK(c). */
	protected void opSetTable(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		setIndex(reg(frame, a), rk(fp, b, frame), rk(fp, c, frame));
	}

	private static int floatingByte(int x) {
		return x < 8 ? x : ((x & 7) | 8) << ((x >> 3) - 1);
	}

	/** NEWTABLE: R(a) = a new table sized for b list and c hash entries. */
	protected void opNewTable(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		set(frame, a, new LuaTable(floatingByte(b), floatingByte(c)));
	}

	/** SELF: R(a + 1) = R(b); R(a) = R(b)[RK(c)]. */
	protected void opSelf(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		Object table = reg(frame, b);
		set(frame, a + 1, table);
		set(frame, a, index(table, rk(fp, c, frame)));
	}

	/** ADD. */
	protected void opAdd(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		set(frame, a, arith(rk(fp, b, frame)) + arith(rk(fp, c, frame)));
	}

	/** SUB. */
	protected void opSubtractRegister(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		set(frame, a, arith(rk(fp, b, frame)) - arith(rk(fp, c, frame)));
	}

	/** MUL. */
	protected void opMultiply(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		set(frame, a, arith(rk(fp, b, frame)) * arith(rk(fp, c, frame)));
	}

	/** DIV. */
	protected void opDivide(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		set(frame, a, arith(rk(fp, b, frame)) / arith(rk(fp, c, frame)));
	}

	/** MOD: a - floor(a / b) * b. */
	protected void opModulo(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		double x = arith(rk(fp, b, frame)), y = arith(rk(fp, c, frame));
		set(frame, a, x - Math.floor(x / y) * y);
	}

	/** POW. */
	protected void opSubtract(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		set(frame, a, Math.pow(arith(rk(fp, b, frame)), arith(rk(fp, c, frame))));
	}

	/** UNM: R(a) = -R(b). */
	protected void opNegate(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		set(frame, a, -arith(reg(frame, b)));
	}

	/** NOT: R(a) = not R(b). */
	protected void opLoadBoolean(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		set(frame, a, isFalse(reg(frame, b)));
	}

	/** LEN: R(a) = #R(b). */
	protected void opLength(FunctionPrototype fp, int a, int b, CallFrame frame) {
		Object v = reg(frame, b);
		if (v instanceof String) {
			set(frame, a, (double) ((String) v).length());
		} else if (v instanceof LuaTable) {
			set(frame, a, (double) ((LuaTable) v).size());
		} else {
			throw new LuaError("attempt to get length of a " + typeName(v) + " value", 605);
		}
	}

	/** CONCAT: R(a) = R(b) .. ... .. R(c). */
	protected void opToString(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		StringBuilder text = new StringBuilder();
		for (int i = b; i <= c; i++) {
			text.append(concatPart(reg(frame, i)));
		}
		set(frame, a, text.toString());
	}

	/** JMP: pc += sbx (the caller then steps past this instruction). */
	protected void opJump(FunctionPrototype fp, int a, int sbx, CallFrame frame) {
		frame.pc += sbx;
	}

	/** EQ: skips the next instruction when (RK(b) == RK(c)) differs from a. */
	protected void opEquals(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		if (valuesEqual(rk(fp, b, frame), rk(fp, c, frame)) != (a != 0)) {
			frame.pc++;
		}
	}

	/** LT. */
	protected void opLessThan(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		if (lessThan(rk(fp, b, frame), rk(fp, c, frame), false) != (a != 0)) {
			frame.pc++;
		}
	}

	/** LE. */
	protected void opLessEqual(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		if (lessThan(rk(fp, b, frame), rk(fp, c, frame), true) != (a != 0)) {
			frame.pc++;
		}
	}

	/** TEST: skips the next instruction unless R(a) is true exactly when c != 0. */
	protected void opTest(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		if (isFalse(reg(frame, a)) == (c != 0)) {
			frame.pc++;
		}
	}

	/** TESTSET: R(a) = R(b) when R(b) is true exactly when c != 0, else skips the next instruction. */
	protected void opTestSet(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		Object v = reg(frame, b);
		if (isFalse(v) != (c != 0)) {
			set(frame, a, v);
		} else {
			frame.pc++;
		}
	}

	/** CALL: R(a) .. R(a + c - 2) = R(a)(R(a + 1) .. R(a + b - 1)). */
	protected void opInvoke(FunctionPrototype fp, int a, int b, int c, CallFrame frame) throws Exception {
		storeResults(frame, a, c, call(reg(frame, a), args(frame, a, b)));
	}

	/** TAILCALL: returns R(a)(R(a + 1) .. R(a + b - 1)). */
	protected Object[] callAndCollect(FunctionPrototype fp, int a, int b, int c, CallFrame frame) throws Exception {
		Object fn = reg(frame, a);
		Object[] args = args(frame, a, b);
		leave(frame);
		return call(fn, args);
	}

	/** RETURN: returns R(a) .. R(a + b - 2); with b 0, up to the top. */
	protected Object[] collectReturnValues(FunctionPrototype fp, int a, int b, CallFrame frame) {
		int n = b == 0 ? frame.top - a : b - 1;
		Object[] results = new Object[Math.max(n, 0)];
		for (int i = 0; i < results.length; i++) {
			results[i] = reg(frame, a + i);
		}
		leave(frame);
		return results;
	}

	/** FORLOOP: R(a) += R(a + 2); while within R(a + 1), jumps back and R(a + 3) = R(a). */
	protected void opForLoop(FunctionPrototype fp, int a, int sbx, CallFrame frame) {
		double step = arith(reg(frame, a + 2));
		double next = arith(reg(frame, a)) + step;
		double limit = arith(reg(frame, a + 1));
		set(frame, a, next);
		if (step > 0 ? next <= limit : next >= limit) {
			frame.pc += sbx;
			set(frame, a + 3, next);
		}
	}

	/** FORPREP: R(a) -= R(a + 2); pc += sbx. */
	protected void opForPrep(FunctionPrototype fp, int a, int sbx, CallFrame frame) {
		Double init = toNumber(reg(frame, a)), limit = toNumber(reg(frame, a + 1)), step = toNumber(reg(frame, a + 2));
		if (init == null || limit == null || step == null) {
			throw new LuaError("'for' initial value, limit and step must be numbers", 605);
		}
		set(frame, a + 1, limit);
		set(frame, a + 2, step);
		set(frame, a, init - step);
		frame.pc += sbx;
	}

	/** TFORLOOP: R(a + 3) .. R(a + 2 + c) = R(a)(R(a + 1), R(a + 2)); goes on while R(a + 3) is not nil. */
	protected void opCall(FunctionPrototype fp, int a, int b, int c, CallFrame frame) throws Exception {
		Object[] results = call(reg(frame, a), new Object[] {reg(frame, a + 1), reg(frame, a + 2)});
		for (int i = 0; i < c; i++) {
			set(frame, a + 3 + i, i < results.length ? results[i] : LuaNil.nil);
		}
		if (reg(frame, a + 3) != LuaNil.nil) {
			set(frame, a + 2, reg(frame, a + 3));
		} else {
			frame.pc++;
		}
	}

	/** SETLIST: R(a)[(c - 1) * 50 + i] = R(a + i) for 1 <= i <= b; with b 0, up to the top. */
	protected void opSetList(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		int n = b == 0 ? frame.top - a - 1 : b;
		Object table = reg(frame, a);
		for (int i = 1; i <= n; i++) {
			setIndex(table, (double) ((c - 1) * FIELDS_PER_FLUSH + i), reg(frame, a + i));
		}
	}

	/** CLOSE: closes the upvalues on R(a) and above. */
	protected void opClose(FunctionPrototype fp, int a, CallFrame frame) {
		closeUpvalues(frame, a);
	}

	/**
	 * CLOSURE: R(a) = a closure of prototype bx; the instructions that follow (one per upvalue)
	 * name a register of this frame (MOVE) or an upvalue of this function (GETUPVAL).
	 */
	protected void createClosure(Function function, FunctionPrototype fp, int a, int bx, CallFrame frame) {
		FunctionPrototype proto = fp.prototypes[bx];
		Function closure = new Function(proto, true);
		closure.upvalues = new Upvalue[proto.upvalueCount];
		for (int i = 0; i < proto.upvalueCount; i++) {
			int instruction = fp.code[++frame.pc];
			int b = ErrorReporter.extractBits(instruction, 23, 32);
			closure.upvalues[i] = ErrorReporter.extractBits(instruction, 0, 6) == 0
					? findUpvalue(frame, b) : function.upvalues[b];
		}
		set(frame, a, closure);
	}

	/** VARARG: R(a) .. R(a + b - 2) = the extra arguments; with b 0, all of them (sets the top). */
	protected void opVararg(FunctionPrototype fp, int a, int b, int c, CallFrame frame) {
		Object[] varargs = frame.varargs == null ? new Object[0] : frame.varargs;
		int n = b == 0 ? varargs.length : b - 1;
		for (int i = 0; i < n; i++) {
			set(frame, a + i, i < varargs.length ? varargs[i] : LuaNil.nil);
		}
		if (b == 0) {
			frame.top = a + n;
		}
	}
}
