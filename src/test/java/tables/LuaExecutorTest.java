package tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.tables.FunctionPrototype;
import app.tables.LuaInterpreter;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runtime.ExecutionStack;
import runtime.Upvalue;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the interpreter.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LuaExecutorTest {

	/** A Lua 5.1 instruction: opcode in bits 0-5, A in 6-13, C in 14-22, B in 23-31 (Bx: 14-31). */
	private static int op(int opcode, int a, int b, int c) {
		return opcode | a << 6 | c << 14 | b << 23;
	}

	private static int opBx(int opcode, int a, int bx) {
		return opcode | a << 6 | bx << 14;
	}

	/** function (x) local y = 3; return x + y, x + 10 end, built as FunctionLoader.readInto fills it. */
	private static Function adder() {
		FunctionPrototype fp = new FunctionPrototype();
		fp.sourceName = "adder";
		fp.paramCount = 1;
		fp.slotCount = 3;
		fp.constants = new Object[] { 3.0, 10.0 };
		fp.code = new int[] {
				opBx(1, 1, 0),          // LOADK  R1 = K0
				op(12, 1, 0, 1),        // ADD    R1 = R0 + R1
				op(12, 2, 0, 256 + 1),  // ADD    R2 = R0 + K1
				op(30, 1, 3, 0),        // RETURN R1, R2
		};
		Function f = new Function(fp, true);
		f.upvalues = new Upvalue[0];
		return f;
	}

	@Test
	public void runsLoadkAddAndReturn() throws Exception {
		KonyApplication.setProperties(new Properties());
		LuaInterpreter vm = LuaInterpreter.create(new ExecutionStack());
		assertEquals(LuaExecutor.class, vm.getClass());
		assertArrayEquals(new Object[] { 7.0, 14.0 }, vm.call(adder(), new Object[] { 4.0 }));
		// a number in text takes part in arithmetic
		assertArrayEquals(new Object[] { 5.5, 12.5 }, vm.call(adder(), new Object[] { "2.5" }));
	}

	@Test
	public void arithmeticOnANonNumberIsAScriptError() throws Exception {
		KonyApplication.setProperties(new Properties());
		try {
			LuaInterpreter.create(new ExecutionStack()).call(adder(), new Object[] { "x" });
			fail();
		} catch (LuaError e) {
			assertEquals(605, e.getErrorCode());
		}
	}

	@Test
	public void numbersInExponentFormLoseTrailingZeros() {
		assertEquals("1e+15", LuaInterpreter.numberToString(1e15));
		assertEquals("1e-05", LuaInterpreter.numberToString(0.00001));
		assertEquals("0.1", LuaInterpreter.numberToString(0.1));
	}
}
