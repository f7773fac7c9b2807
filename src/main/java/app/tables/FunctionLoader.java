package app.tables;

import com.solvavo.vm.LuaNil;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads compiled scripts (Lua 5.1 chunks) into FunctionPrototypes, and makes a prototype ready
 * to run. The 12-byte chunk header tells the byte order and the size of size_t; a function read
 * without its header (the debugger's chunks) takes those of the last header read.
 */
public final class FunctionLoader {
	private static boolean littleEndian = true;
	private static int sizeTSize = 4;

	private FunctionLoader() {
	}

	/** Reads and checks a chunk header: the signature, version 5.1, 4-byte ints and instructions, 8-byte numbers. */
	public static void readHeader(DataInputStream in) throws IOException {
		byte[] header = new byte[12];
		in.readFully(header);
		if (header[0] != 0x1b || header[1] != 'L' || header[2] != 'u' || header[3] != 'a' || header[4] != 0x51
				|| header[7] != 4 || header[9] != 4 || header[10] != 8) {
			throw new IOException("not a Lua 5.1 chunk");
		}
		littleEndian = header[6] == 1;
		sizeTSize = header[8];
	}

	/** Reads one function (with the functions it creates) into the prototype. */
	public static void readInto(FunctionPrototype function, DataInputStream in) throws IOException {
		readFunction(function, in, null);
	}

	private static void readFunction(FunctionPrototype function, DataInputStream in, String parentSource) throws IOException {
		String source = readString(in);
		function.sourceName = source != null ? source : parentSource;
		readInt(in); // line defined
		readInt(in); // last line defined
		function.upvalueCount = in.readUnsignedByte();
		function.paramCount = in.readUnsignedByte();
		function.isVararg = in.readUnsignedByte() != 0;
		function.slotCount = in.readUnsignedByte();
		function.code = new int[readInt(in)];
		for (int i = 0; i < function.code.length; i++) {
			function.code[i] = readInt(in);
		}
		function.constants = new Object[readInt(in)];
		for (int i = 0; i < function.constants.length; i++) {
			int type = in.readUnsignedByte();
			switch (type) {
			case 0:
				function.constants[i] = LuaNil.nil;
				break;
			case 1:
				function.constants[i] = in.readUnsignedByte() != 0;
				break;
			case 3:
				long bits = in.readLong();
				function.constants[i] = Double.longBitsToDouble(littleEndian ? Long.reverseBytes(bits) : bits);
				break;
			case 4:
				function.constants[i] = readString(in);
				break;
			default:
				throw new IOException("bad constant type " + type);
			}
		}
		function.prototypes = new FunctionPrototype[readInt(in)];
		for (int i = 0; i < function.prototypes.length; i++) {
			function.prototypes[i] = new FunctionPrototype();
			readFunction(function.prototypes[i], in, function.sourceName);
		}
		function.lineInfo = new int[readInt(in)];
		for (int i = 0; i < function.lineInfo.length; i++) {
			function.lineInfo[i] = readInt(in);
		}
		function.localVars = new Vector<Vector<Object>>();
		int locals = readInt(in);
		for (int i = 0; i < locals; i++) {
			Vector<Object> variable = new Vector<Object>();
			variable.add(readString(in));
			variable.add(readInt(in));
			variable.add(readInt(in));
			function.localVars.add(variable);
		}
		int upvalueNames = readInt(in);
		for (int i = 0; i < upvalueNames; i++) {
			readString(in);
		}
	}

	/** Makes a prototype ready to run: one built without debug information gets empty line and local tables. */
	public static void loadFunction(FunctionPrototype function) {
		if (function.lineInfo == null) {
			function.lineInfo = new int[0];
		}
		if (function.localVars == null) {
			function.localVars = new Vector<Vector<Object>>();
		}
		function.prepared = true;
	}

	private static int readInt(DataInputStream in) throws IOException {
		int value = in.readInt();
		return littleEndian ? Integer.reverseBytes(value) : value;
	}

	private static String readString(DataInputStream in) throws IOException {
		long size;
		if (sizeTSize == 8) {
			long value = in.readLong();
			size = littleEndian ? Long.reverseBytes(value) : value;
		} else {
			size = readInt(in) & 0xffffffffL;
		}
		if (size == 0) {
			return null;
		}
		byte[] bytes = new byte[(int) size];
		in.readFully(bytes);
		return new String(bytes, 0, bytes.length - 1, "UTF-8");
	}
}
