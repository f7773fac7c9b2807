package tables;

import com.solvavo.vm.Function;

import app.tables.CallFrame;
import app.tables.Debugger;
import app.tables.DecoderPool;
import app.tables.ErrorReporter;
import app.tables.FunctionLoader;
import app.tables.FunctionPrototype;
import app.tables.LuaInterpreter;
import runtime.ExecutionStack;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Stack;

public final class LuaExecutor extends LuaInterpreter implements Serializable
{
   
    public static String encodedString = "80\u0004-GULUO]\f1SQeX";
    
    public LuaExecutor(final ExecutionStack luaContext) {
        super(luaContext);
    }
    
    public LuaExecutor(final ExecutionStack luaContext, final Hashtable hashtable) {
        super(luaContext, hashtable);
    }
    
    static {
        final String source = LuaExecutor.encodedString;
        // The result of this arithmetic is never used.
        final int unused = getMultiplier() * (getIncrement() + getMultiplier()) % getModulus();
        LuaExecutor.encodedString = DecoderPool.decodeByPrimary(source, '\u00f4', '\u0000');
    }
    
    public static int getMultiplier() {
        return 0 * (0 + 40) + 40 * (0 + 1);
    }
    
    public static int getModulus() {
        return 2;
    }
    
    public static int getIncrement() {
        return 0 * (0 + 1) + 1 * (1 + 0);
    }

    @Override
    public final Object[] execute(final Function function, final CallFrame callFrame, final boolean framePushed) throws Exception {
        final FunctionPrototype functionPrototype = (FunctionPrototype)function.function;
        if (!functionPrototype.prepared) {
            FunctionLoader.loadFunction(functionPrototype);
        }
        final int[] code = functionPrototype.code;
        final Stack stack = this.state.getStack();
        if (!framePushed) {
            stack.push(callFrame);
        }
        synchronized (lock) {
            lock.notifyAll();
        }
        final int length = code.length;
        int line = 0;
        final Debugger instance = Debugger.getInstance();
        if (!instance.isEvaluating()) {
            instance.pushFrame(function, callFrame);
        }
        Exception ex = null;
        while (true) {
            try {
                if (callFrame.pc >= length) {
                    return null;
                }
                final int instruction = code[callFrame.pc];
                FunctionPrototype.currentFrame = functionPrototype;
                if (functionPrototype.lineInfo != null && functionPrototype.lineInfo.length > 0) {
                    // Set current line
                    FunctionPrototype.currentLine = functionPrototype.lineInfo[callFrame.pc];
                }
                final int opcode = ErrorReporter.extractBits(instruction, 0, 6);
                if (functionPrototype.lineInfo.length > 0 && opcode != 22 /*OP_JUMP*/ ) {
                    // Retrieve current instruction line.
                    final int objectLine = functionPrototype.lineInfo[callFrame.pc];
                    try {
                        if (instance.hasPendingSteps()) {
                            // Only pause execution when we're currently on a new line.
                            if (line != objectLine) {
                                if (instance.hasBreakpoint(functionPrototype.sourceName, objectLine) || instance.running ||
                                   ((instance.stepping || instance.paused) && instance.stepDepth >= instance.getStackSize())) {
                                    // Debugging: Instruction line is hit
                                    instance.suspendAt(functionPrototype.sourceName, objectLine);
                                }
                            }
                        }
                    } finally {
                        // Remember our current line.
                        line = objectLine;
                    }
                }
                switch (opcode) {
                    case 0: {
                        this.opMove(functionPrototype, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 23, 32), callFrame);
                        break;
                    }
                    case 1: {
                        this.opLoadConstant(functionPrototype, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 14, 32), callFrame);
                        break;
                    }
                    case 2: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opLoadBool(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        if (argB != 0) {
                            final CallFrame skipFrame = callFrame;
                            ++skipFrame.pc;
                            break;
                        }
                        break;
                    }
                    case 3: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opConcat(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 4: {
                        this.opGetUpvalue(function, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 23, 32), callFrame);
                        break;
                    }
                    case 5: {
                        this.opGetGlobal(functionPrototype, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 14, 32), callFrame);
                        break;
                    }
                    case 6: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opGetTable(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 7: {
                        this.opSetGlobal(functionPrototype, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 14, 32), callFrame);
                        break;
                    }
                    case 8: {
                        this.opSetUpvalue(function, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 23, 32), callFrame);
                        break;
                    }
                    case 9: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opSetTable(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 10: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opNewTable(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 11: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opSelf(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 12: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opAdd(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 13: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opSubtractRegister(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 14: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opMultiply(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 15: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opDivide(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 16: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opModulo(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 17: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opSubtract(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 18: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opNegate(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 19: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opLoadBoolean(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 20: {
                        this.opLength(functionPrototype, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 23, 32), callFrame);
                        break;
                    }
                    case 21: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opToString(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 22: {
                        this.opJump(functionPrototype, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 14, 32) - 131071, callFrame);
                        break;
                    }
                    case 23: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opEquals(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 24: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opLessThan(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 25: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opLessEqual(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 26: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opTest(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 27: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opTestSet(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 28: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        final int argC = ErrorReporter.extractBits(instruction, 23, 32);
                        this.opInvoke(functionPrototype, argA, argC, argB, callFrame);
                        break;
                    }
                    case 29: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        final Object[] results = this.callAndCollect(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        if (!instance.isEvaluating()) {
                            instance.popFrame();
                        }
                        return results;
                    }
                    case 30: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argC = ErrorReporter.extractBits(instruction, 23, 32);
                        if (!instance.isEvaluating()) {
                            instance.popFrame();
                        }
                        return this.collectReturnValues(functionPrototype, argA, argC, callFrame);
                    }
                    case 31: {
                        this.opForLoop(functionPrototype, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 14, 32) - 131071, callFrame);
                        break;
                    }
                    case 32: {
                        this.opForPrep(functionPrototype, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 14, 32) - 131071, callFrame);
                        break;
                    }
                    case 33: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opCall(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                    case 34: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        final int argC = ErrorReporter.extractBits(instruction, 23, 32);
                        if (argB == 0) {
                            argB = functionPrototype.code[++callFrame.pc];
                        }
                        this.opSetList(functionPrototype, argA, argC, argB, callFrame);
                        break;
                    }
                    case 35: {
                        this.opClose(functionPrototype, ErrorReporter.extractBits(instruction, 6, 14), callFrame);
                        break;
                    }
                    case 36: {
                        this.createClosure(function, functionPrototype, ErrorReporter.extractBits(instruction, 6, 14), ErrorReporter.extractBits(instruction, 14, 32), callFrame);
                        break;
                    }
                    case 37: {
                        final int argA = ErrorReporter.extractBits(instruction, 6, 14);
                        final int argB = ErrorReporter.extractBits(instruction, 14, 23);
                        this.opVararg(functionPrototype, argA, ErrorReporter.extractBits(instruction, 23, 32), argB, callFrame);
                        break;
                    }
                }
                final CallFrame nextFrame = callFrame;
                ++nextFrame.pc;
            }
            catch (Exception e) {
                ex = e;
                break;
            }
        }
        if (!instance.isEvaluating()) {
            instance.reportError(ex, functionPrototype.sourceName, line);
        }
        throw ex;
    }
    
}
