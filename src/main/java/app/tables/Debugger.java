package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Remote Lua debugger that talks to a client over a control socket and a second data socket.
 */
public class Debugger {
	public static int guardIncrement;
	public static int guardModulus;
	private static String decodedSeed;
	public static int guardValue;
	public static int guardTarget;
	private static Debugger instance;

	private Socket controlSocket = null;
	private DataInputStream inputStream = null;
	private DataOutputStream outputStream = null;
	private Socket dataSocket = null;
	private DataOutputStream dataOutput = null;
	private Thread worker = null;
	public boolean waiting = false;
	private int errorCount = 0;
	private Hashtable<String, Hashtable<Integer, Boolean>> breakpoints = null;
	private Hashtable<Integer, FunctionPrototype> sessions = null;
	private Vector<Object[]> callStack = null;
	private LuaTable environment = null;
	private Hashtable<String, Boolean> knownFunctions = null;
	private Hashtable<Function, String> functionNames = null;
	public volatile boolean running = false;
	public volatile boolean stepping = false;
	public volatile boolean paused = false;
	public volatile int stepDepth = 0;
	private boolean resumeRequested = false;
	private boolean evaluating = false;
	private boolean enabled = true;

	private final String requestTag = DecoderPool.decode("", 'v', '\u00e7', '\u0003');
	private final String messageTag = DecoderPool.decodeByPrimary("", '\u00d0', '\0');
	private final String separatorTag = DecoderPool.decode("", '<', '\u008d', '\u0003');

	static {
		guardValue = 98;
		guardIncrement = 1;
		decodedSeed = "";
		guardModulus = 2;
		decodedSeed = DecoderPool.decodeByPrimary(decodedSeed, '\u00e8', '\u0001');

		outer:
		while(true) {
			inner:
			switch(1) {
			case 0:
				continue;
			case 1:
				break;
			default:
				while(true) {
					switch(1) {
					case 0:
						continue outer;
					case 1:
						break inner;
					default:
						continue;
					}
				}
			}

			if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
				guardValue = guardNinety();
				guardTarget = 8;
			}

			instance = null;
			break;
		}
	}

	public Debugger() {
		instance = this;
		this.breakpoints = new Hashtable<>();
		this.sessions = new Hashtable<>();
		this.callStack = new Vector<>();
		this.environment = new LuaTable();
		this.environment.map = LuaInterpreter.namedValues;
		this.knownFunctions = this.createKnownFunctionSet();
		this.functionNames = new Hashtable<>();

		class CommandLoop implements Runnable {
			public static int guardModulus = 2;
			public static int guardTarget;
			public static int guardIncrement = 1;
			public static int guardValue = 89;

			@Override
			public void run() {
				Debugger.this.processCommands();
				if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
					guardValue = 98;
					guardTarget = 97;
				}
			}
		}

		this.worker = new Thread(new CommandLoop());
	}

	public static Debugger getInstance() {
		if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
			guardValue = 47;
			guardTarget = guardNinety();
		}

		try {
			if(instance == null) {
				return new Debugger();
			}
		} catch (Exception e) {
			throw e;
		}

		try {
			return instance;
		} catch (Exception e) {
			throw e;
		}
	}

	private Hashtable<String, Boolean> createKnownFunctionSet() {
		Hashtable knowset = new Hashtable();
		String[] functions = new String[30];
		functions[0] = DecoderPool.decodeByPrimary("", 'A', '\0');
		functions[1] = DecoderPool.decodeByPrimary("", '\u0005', '\0');
		functions[2] = DecoderPool.decodeByPrimary("", '\u0090', '\u0005');
		functions[3] = DecoderPool.decode("", '\u0003', '\u00c6', '\u0002');
		functions[4] = DecoderPool.decodeByPrimary("", '\u00c9', '\u0001');
		functions[5] = DecoderPool.decodeByPrimary("", '_', '\u0002');
		functions[6] = DecoderPool.decodeByPrimary("", '}', '\u0003');
		functions[7] = DecoderPool.decode("", '\n', '\u00a6', '\u0003');
		functions[8] = DecoderPool.decodeByPrimary("", '\u00f9', '\u0003');
		functions[9] = DecoderPool.decode("", '\u00b3', 's', '\0');
		functions[10] = DecoderPool.decode("", '\u0088', '7', '\u0003');
		functions[11] = DecoderPool.decodeByPrimary("", ',', '\u0005');
		functions[12] = DecoderPool.decodeByPrimary("", '\u0095', '\u0003');
		functions[13] = DecoderPool.decode("", '\u009f', '\u0014', '\u0002');
		functions[14] = DecoderPool.decodeByPrimary("", '\u00bd', '\u0004');
		functions[15] = DecoderPool.decodeByPrimary("", '\'', '\u0003');
		functions[16] = DecoderPool.decode("", '\u00bf', '#', '\u0001');
		functions[17] = DecoderPool.decode("", 'L', 'U', '\u0001');
		functions[18] = DecoderPool.decode("", '\u0080', '\u00c0', '\u0003');
		functions[19] = DecoderPool.decodeByPrimary("", '\u00d4', '\0');
		functions[20] = DecoderPool.decode("", 'Z', '\u0091', '\0');
		functions[21] = DecoderPool.decodeByPrimary("", 'g', '\u0003');
		functions[22] = DecoderPool.decodeByPrimary("", '\u000f', '\0');
		functions[23] = DecoderPool.decode("", ' ', 'P', '\u0003');
		functions[24] = DecoderPool.decode("", '\u009d', '\u00b5', '\u0001');
		if((guardNinety() + guardIncrement) * guardNinety() % guardModulus != guardZero()) {
			guardValue = guardNinety();
			guardTarget = guardNinety();
		}

		functions[25] = DecoderPool.decode("", '\u0094', 'c', '\0');
		functions[26] = DecoderPool.decodeByPrimary("", 'E', '\u0003');
		functions[27] = DecoderPool.decodeByPrimary("", 'c', '\0');
		functions[28] = DecoderPool.decode("", '\u00d7', '\u00dc', '\u0001');
		functions[29] = DecoderPool.decode("", '\u008f', '\u00ca', '\u0002');

		for(int i = 0; i < functions.length; ++i) {
			knowset.put(functions[i], true);
		}

		return knowset;
	}

	private int findVariableSlot(FunctionPrototype function, int currentLine, String variableName) {
		Vector<Vector<Object>> localVariables = function.localVars;
		int current = guardValue;
		if(current * (guardIncrement + current) % guardModulus != 0) {
			guardValue = guardNinety();
			guardTarget = guardNinety();
		}

		int result = -1;
		int i = 0;

		for(int index = 0; index < localVariables.size(); ++index) {
			Vector<Object> variable = localVariables.get(index);
			if((Integer)variable.get(1) < currentLine) {
				int endLine = (Integer)variable.get(2);

				outer:
				while(true) {
					inner:
					switch(1) {
					case 0:
						continue;
					case 1:
						break;
					default:
						while(true) {
							switch((4 + 1) * 4 % 2) {
							case 0:
								break inner;
							case 1:
								continue outer;
							default:
								continue;
							}
						}
					}

					if(currentLine <= endLine) {
						if(((String)variable.get(0)).equals(variableName)) {
							result = i;
						}

						++i;
					}
					break;
				}
			}
		}

		return result;
	}

	private Hashtable<String, Integer> saveLocals(FunctionPrototype function, CallFrame currentFrame, Hashtable tempVariables) {
		Hashtable<String, Integer> resultMap = new Hashtable<>();
		Hashtable<String, Integer> currentLocals = this.collectLocalNames(function, currentFrame.pc + 1);
		Enumeration<String> names = currentLocals.keys();
		Hashtable environmentVariables = LuaInterpreter.namedValues;

		while(names.hasMoreElements()) {
			String varName = names.nextElement();
			Object slot = currentLocals.get(varName);
			if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
				guardValue = guardNinety();
				guardTarget = guardNinety();
			}

			Integer variableValue = (Integer)slot;
			boolean environmentHasKey = environmentVariables.containsKey(varName);
			if(environmentHasKey) {
				tempVariables.put(varName, environmentVariables.get(varName));
			}

			resultMap.put(varName, variableValue);
			environmentVariables.put(varName, currentFrame.localValues[variableValue.intValue()]);
		}

		return resultMap;
	}

	private void restoreLocals(CallFrame currentFrame, Hashtable<String, Integer> savedIndices, Hashtable originalValues) {
		Hashtable environmentVariables = LuaInterpreter.namedValues;
		if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
			guardValue = 27;
			guardTarget = 39;
		}

		Enumeration<String> names = savedIndices.keys();
		while(names.hasMoreElements()) {
			String varName = names.nextElement();
			int variableValue = savedIndices.get(varName).intValue();
			currentFrame.localValues[variableValue] = environmentVariables.get(varName);
			if(originalValues.containsKey(varName)) {
				environmentVariables.put(varName, originalValues.get(varName));
			} else {
				environmentVariables.remove(varName);
			}
		}
	}

	private Hashtable<String, Integer> collectLocalNames(FunctionPrototype function, int currentLine) {
		Hashtable<String, Integer> resultMap = new Hashtable<>();
		Vector<Vector<Object>> localVariables = function.localVars;
		int i = 0;

		for(int index = 0; index < localVariables.size(); ++index) {
			Vector variable = localVariables.get(index);
			if((Integer)variable.get(1) < currentLine && currentLine <= (Integer)variable.get(2)) {
				resultMap.put((String)variable.get(0), i);
				++i;
			}
		}

		return resultMap;
	}

	private void connectSocket(String host) throws Exception {
		try {
			String response = this.readLine();
			KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '\u00bd', '\u0004', '\u0003'), DecoderPool.decodeByPrimary("", '\u008d', '\u0005') + response);
			if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
				guardValue = 79;
				guardTarget = 48;
			}

			String[] parts = response.split(DecoderPool.decodeByPrimary("", '\u00dd', '\u0004'));
			if(!response.startsWith(DecoderPool.decodeByPrimary("", 'h', '\0'))) {
				String reason = DecoderPool.decodeByPrimary("", '\u00a8', '\u0001') + response;
				throw new Exception(reason);
			}

			int port = Integer.parseInt(parts[1]);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u009c', '\u0004'), DecoderPool.decodeByPrimary("", '\u00fa', '\0') + port);
			InetAddress serverAddress = InetAddress.getByName(host);
			Socket newSocket = new Socket(serverAddress, port);

			outer:
			while(true) {
				inner:
				switch(0) {
				case 0:
					break;
				case 1:
					continue;
				default:
					while(true) {
						switch((3 * 3 + 3) % 2 + 1) {
						case 0:
							continue outer;
						case 1:
							break inner;
						default:
							continue;
						}
					}
				}

				this.dataSocket = newSocket;
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'b', '\u0001'), DecoderPool.decodeByPrimary("", '\u0011', '\0'));
				this.dataSocket.setTcpNoDelay(true);
				Socket socket = this.dataSocket;
				Method outputAccessor = Socket.class.getMethod(NameDecoder.decodeMethodName("", '\u0086', '\u0004'));
				Object output;
				try {
					output = outputAccessor.invoke(socket, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}

				this.dataOutput = new DataOutputStream((OutputStream)output);
				return;
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public void connectDebugger(String host, int controlPort, int timeout) {
		try {
			connection:
			{
				Exception failure;
				attempt:
				{
					this.resumeRequested = true;
					try {
						this.controlSocket = new Socket();
						KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'J', '\u0003'), DecoderPool.decodeByPrimary("", '\u0099', '\u0005') + host + DecoderPool.decodeByPrimary("", '\u00cd', '\u0003') + controlPort);
						Socket socket = this.controlSocket;
						InetAddress serverAddress = InetAddress.getByName(host);
						socket.connect(new InetSocketAddress(serverAddress, controlPort), timeout);
						KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u0089', '\0'), DecoderPool.decode("", '\u00b8', '\u00c7', '\0'));
						this.controlSocket.setTcpNoDelay(true);
					} catch (Exception e) {
						failure = e;
						break attempt;
					}

					if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
						guardValue = 11;
						guardTarget = 24;
					}

					Method inputAccessor = Socket.class.getMethod(NameDecoder.decodeMethodNameAlt("", 't', '\'', '\u0002'));
					Object input;
					try {
						try {
							input = inputAccessor.invoke(this.controlSocket, new Object[0]);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					} catch (Exception e) {
						failure = e;
						break attempt;
					}

					this.inputStream = new DataInputStream((InputStream)input);
					Method outputAccessor = Socket.class.getMethod(NameDecoder.decodeMethodName("", '\'', '\u0005'));
					Object output;
					try {
						try {
							output = outputAccessor.invoke(this.controlSocket, new Object[0]);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					} catch (Exception e) {
						failure = e;
						break attempt;
					}

					try {
						this.outputStream = new DataOutputStream((OutputStream)output);
						this.connectSocket(host);
						this.sendMessage(DecoderPool.decode("", '\u00a7', 'n', '\0'), false);
					} catch (Exception e) {
						failure = e;
						break attempt;
					}
					break connection;
				}

				KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\u00f9', '.', '\0'), failure.getMessage());
				if(this.controlSocket.isConnected()) {
					this.sendMessage(DecoderPool.decodeByPrimary("", 'E', '\u0005'), false);
				}

				this.closeConnections(false);
			}

			if(this.resumeRequested) {
				KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", '\u00b9', '\u0002'), DecoderPool.decode("", 'U', '\u00cf', '\0'));
				this.waiting = true;
				this.worker.start();
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public void suspendAt(String file, int line) {
		this.resetFlags();
		this.waiting = true;
		String message = DecoderPool.decodeByPrimary("", 'f', '\u0001');
		this.sendMessage(message + file + DecoderPool.decode("", '\u00e8', '\u00dd', '\u0001') + line, true);

		outer:
		while(true) {
			inner:
			switch(1) {
			case 0:
				continue;
			case 1:
				break;
			default:
				while(true) {
					switch((4 + 1) * 4 % 2) {
					case 0:
						break inner;
					case 1:
						continue outer;
					default:
						continue;
					}
				}
			}

			synchronized(this) {
				while(this.waiting) {
					try {
						this.wait();
					} catch (InterruptedException e) {
						// keep waiting until resumed
					}
				}
			}

			return;
		}
	}

	public void pushFrame(Function function, CallFrame frame) {
		Object[] entry = new Object[2];
		entry[0] = function;
		if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
			guardValue = 53;
			guardTarget = guardNinety();
		}

		entry[1] = frame;

		outer:
		while(true) {
			switch(1) {
			case 0:
				continue;
			case 1:
				break;
			default:
				while(true) {
					switch(1) {
					case 0:
						continue outer;
					case 1:
						this.callStack.add(entry);
						return;
					default:
						continue;
					}
				}
			}

			this.callStack.add(entry);
			return;
		}
	}

	public void popFrame() {
		this.callStack.remove(this.callStack.size() - 1);
		if(this.getStackSize() == 0 && this.hasPendingSteps()) {
			int current = guardValue;
			if(current * (guardIncrement + current) % guardModulus != 0) {
				guardValue = 46;
				guardTarget = 43;
			}

			String description = DecoderPool.decodeByPrimary("", '\u00c3', '\u0005');
			this.sendMessage(description, true);
			this.resetFlags();
		}
	}

	public boolean tryRunCallbacks(FunctionPrototype currentFunction, CallFrame callingFrame) {
		Enumeration<Integer> keys = this.sessions.keys();
		Hashtable saves = new Hashtable();
		Hashtable<String, Integer> newLocals = this.saveLocals(currentFunction, callingFrame, saves);
		this.evaluating = true;

		while(keys.hasMoreElements()) {
			FunctionPrototype condition = this.sessions.get(keys.nextElement());
			Object[] result;
			try {
				result = new Function(condition, true).execute((Object[])null);
			} catch (Exception ex) {
				// a failing condition does not stop at this point
				continue;
			}

			int check = guardNinety();
			if(check * (guardIncrement + check) % guardTwo() != 0) {
				guardValue = guardNinety();
				guardTarget = guardNinety();
			}

			try {
				if(result != null && result.length > 0 && result[0] != LuaNil.nil && result[0] != Boolean.FALSE) {
					this.restoreLocals(callingFrame, newLocals, saves);
					this.evaluating = false;
					return true;
				}
			} catch (Exception ex) {
				// ignored; the next condition is tried
			}
		}

		this.restoreLocals(callingFrame, newLocals, saves);
		this.evaluating = false;
		return false;
	}

	public boolean hasBreakpoint(String file, int line) {
		if((guardValue + guardIncrement) * guardValue % guardTwo() != guardTarget) {
			guardValue = guardNinety();
			guardTarget = 42;
		}

		if(this.breakpoints.containsKey(file)) {
			Hashtable lineBreakpoints = (Hashtable)this.breakpoints.get(file);

			outer:
			while(true) {
				switch(1) {
				case 0:
					continue;
				case 1:
					break;
				default:
					while(true) {
						switch(1) {
						case 0:
							continue outer;
						case 1:
							return lineBreakpoints.containsKey(line);
						default:
							continue;
						}
					}
				}

				return lineBreakpoints.containsKey(line);
			}
		} else {
			return false;
		}
	}

	public void reportError(Exception ex, String file, int line) {
		if(this.enabled) {
			this.enabled = false;
			if(this.hasPendingSteps()) {
				int current = guardValue;
				if(current * (guardIncrement + current) % guardModulus != 0) {
					guardValue = guardNinety();
					guardTarget = 5;
				}

				String error = DecoderPool.decodeByPrimary("", '1', '\0') + URLEncoder.encode(String.valueOf(ex.getMessage()));
				this.sendMessage(error, true);
				this.suspendAt(file, line);
			}
		}

		this.popFrame();
		if(this.getStackSize() == 0) {
			this.enabled = true;
		}
	}

	public boolean isEvaluating() {
		return this.evaluating;
	}

	public int getStackSize() {
		outer:
		while(true) {
			inner:
			switch(0) {
			case 0:
				break;
			case 1:
				continue;
			default:
				while(true) {
					switch(0) {
					case 0:
						break inner;
					case 1:
						continue outer;
					default:
						continue;
					}
				}
			}

			Vector<Object[]> stack = this.callStack;
			if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
				guardValue = guardNinety();
				guardTarget = 18;
			}

			return stack.size();
		}
	}

	public boolean hasPendingSteps() {
		boolean requested = this.resumeRequested;
		boolean result = true;
		if(requested) {
			outer:
			while(true) {
				inner:
				switch(1) {
				case 0:
					continue;
				case 1:
					break;
				default:
					while(true) {
						switch(1) {
						case 0:
							continue outer;
						case 1:
							break inner;
						default:
							continue;
						}
					}
				}

				if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
					guardValue = 41;
					guardTarget = 84;
				}

				if(!this.evaluating) {
					return result;
				}
				break;
			}
		}

		return false;
	}

	public void resetFlags() {
		this.paused = false;
		this.stepping = false;
		this.running = false;
	}

	public void processCommands() {
		while(true) {
			String command = this.readLine();
			// readLine returns the "" literal after a read failure
			if(command == null || command == "") {
				break;
			}

			KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", 'I', '\u00a8', '\u0001'), DecoderPool.decodeByPrimary("", '\u009d', '\0') + command);
			if(command.startsWith(DecoderPool.decodeByPrimary("", '\u0084', '\u0005'))) {
				this.handleAddBreakpoint(command);
			} else if(command.startsWith(DecoderPool.decodeByPrimary("", '\u00c5', '\u0002'))) {
				this.sendStack();
				if((guardValue + guardIncrement) * guardValue % guardModulus != guardZero()) {
					guardValue = guardNinety();
					guardTarget = guardNinety();
				}
			} else {
				String response;
				if(command.startsWith(DecoderPool.decodeByPrimary("", '\t', '\u0002'))) {
					this.stepping = true;
					this.stepDepth = this.callStack.size();
					response = DecoderPool.decode("", '\u00a5', '\u0081', '\0');
					this.sendMessage(response, true);
					response = DecoderPool.decodeByPrimary("", '\u00f1', '\u0003');
					this.sendMessage(response, false);
					this.resume();
				} else if(command.startsWith(DecoderPool.decode("", 'O', ';', '\u0002'))) {
					response = DecoderPool.decodeByPrimary("", '\u00de', '\0');
					this.sendMessage(response, true);
					response = DecoderPool.decodeByPrimary("", '\u00ec', '\u0005');
					this.sendMessage(response, false);
					this.resume();
				} else if(command.startsWith(DecoderPool.decode("", 'S', '\u008a', '\u0001'))) {
					this.running = true;
					response = DecoderPool.decode("", 'z', 'B', '\u0002');
					this.sendMessage(response, true);
					response = DecoderPool.decodeByPrimary("", 'X', '\u0002');
					this.sendMessage(response, false);
					this.resume();
				} else if(command.startsWith(DecoderPool.decodeByPrimary("", '\u001f', '\0'))) {
					this.paused = true;
					this.stepDepth = this.callStack.size() - 1;

					outer:
					while(true) {
						inner:
						switch(0) {
						case 0:
							break;
						case 1:
							continue;
						default:
							while(true) {
								switch(0) {
								case 0:
									break inner;
								case 1:
									continue outer;
								default:
									continue;
								}
							}
						}

						response = DecoderPool.decode("", '{', 'R', '\u0001');
						this.sendMessage(response, true);
						response = DecoderPool.decodeByPrimary("", '\u00da', '\u0002');
						this.sendMessage(response, false);
						this.resume();
						break;
					}
				} else if(command.startsWith(DecoderPool.decodeByPrimary("", '\\', '\u0003'))) {
					this.handleInspect(command);
				} else if(command.startsWith(DecoderPool.decode("", '\u00e3', '\u008c', '\0'))) {
					this.handleRemoveBreakpoint(command);
				} else if(command.startsWith(DecoderPool.decodeByPrimary("", '\f', '\u0001'))) {
					this.handleEvaluate(command);
				} else if(command.startsWith(DecoderPool.decodeByPrimary("", '\u00b9', '\u0002'))) {
					response = DecoderPool.decode("", '\u0093', '9', '\u0001');
					this.sendMessage(response, false);
					this.closeConnections(true);
					return;
				}
			}
		}

		this.closeConnections(true);
	}

	private String readLine() {
		try {
			return this.inputStream.readLine();
		} catch (IOException e) {
			this.closeConnections(true);
			return "";
		}
	}

	public void sendMessage(String message, boolean debug) {
		StringBuilder sb = new StringBuilder();
		int check = guardNinety();
		if(check * (guardIncrement + check) % guardModulus != 0) {
			guardValue = guardNinety();
			guardTarget = guardNinety();
		}

		sb.append(message).append(DecoderPool.decodeByPrimary("", '6', '\u0001'));
		message = sb.toString();

		outer:
		while(true) {
			switch(1) {
			case 0:
				continue;
			case 1:
				break;
			default:
				while(true) {
					switch((4 + 1) * 4 % 2) {
					case 0:
						this.writeRaw(message, debug);
						return;
					case 1:
						continue outer;
					default:
						continue;
					}
				}
			}

			this.writeRaw(message, debug);
			return;
		}
	}

	private void writeRaw(String message, boolean debug) {
		try {
			if(debug) {
				KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '\u001f', '\u008f', '\u0003'), DecoderPool.decode("", 'N', '\'', '\u0001') + message);
				this.dataOutput.write(message.getBytes());
				this.dataOutput.flush();
			} else {
				KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '\u00ad', 'b', '\u0003'), DecoderPool.decodeByPrimary("", '\u0089', '\u0005') + message);
				this.outputStream.write(message.getBytes());
				this.outputStream.flush();
				return;
			}
		} catch (IOException e) {
			this.closeConnections(true);
			return;
		}

		if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
			guardValue = 25;
			guardTarget = guardNinety();
		}
	}

	private void closeConnections(boolean terminate) {
		try {
			try {
				if(this.controlSocket != null && this.controlSocket.isConnected()) {
					this.inputStream.close();
					this.outputStream.close();
					Socket socket = this.controlSocket;
					Method socketMethod = Socket.class.getMethod(NameDecoder.decodeMethodName("", '\u0013', '\u0001'));
					try {
						socketMethod.invoke(socket, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}

					this.controlSocket = null;
				}

				if(this.dataSocket != null && this.dataSocket.isConnected()) {
					this.dataOutput.close();
					Socket socket = this.dataSocket;
					Method socketMethod = Socket.class.getMethod(NameDecoder.decodeMethodName("", '^', '\u0004'));
					try {
						socketMethod.invoke(socket, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}

					this.dataSocket = null;
				}

				if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
					guardValue = 71;
					guardTarget = guardNinety();
				}
			} catch (IOException e) {
				// a failed close still releases the debugger state below
			}

			this.breakpoints = null;
			this.sessions = null;
			this.environment = null;
			this.knownFunctions = null;
			this.functionNames = null;
			this.resumeRequested = false;
			if(terminate) {
				System.exit(0);
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	private void handleEvaluate(String command) {
		FunctionPrototype chunk = this.readChunk();
		String failureResponse = DecoderPool.decodeByPrimary("", '\u00c9', '\u0001');
		this.sendMessage(failureResponse, true);
		if(chunk != null) {
			try {
				Object[] results = this.runChunk(chunk);
				if(results != null) {
					String reply = DecoderPool.decodeByPrimary("", '\u00c1', '\u0003') + URLEncoder.encode(results[0].toString());
					this.sendMessage(reply, false);
					return;
				}

				failureResponse = DecoderPool.decodeByPrimary("", 'M', '\u0003');
				this.sendMessage(failureResponse, false);
			} catch (Exception e) {
				failureResponse = DecoderPool.decodeByPrimary("", '\u00c8', '\u0004') + URLEncoder.encode(String.valueOf(e.getMessage()));
				this.sendMessage(failureResponse, false);
				return;
			}

			int current = guardValue;
			if(current * (guardIncrement + current) % guardModulus != 0) {
				guardValue = guardNinety();
				guardTarget = guardNinety();
			}
		} else {
			failureResponse = DecoderPool.decodeByPrimary("", '\u008d', '\u0005');
			this.sendMessage(failureResponse, false);
		}
	}

	private void handleInspect(String packet) {
		String separator = DecoderPool.decodeByPrimary("", '\u0092', '\u0005');

		outer:
		while(true) {
			inner:
			switch(1) {
			case 0:
				continue;
			case 1:
				break;
			default:
				while(true) {
					switch(1) {
					case 0:
						continue outer;
					case 1:
						break inner;
					default:
						continue;
					}
				}
			}

			String[] command = packet.split(separator);
			if(command.length < 3) {
				String failure = DecoderPool.decodeByPrimary("", '"', '\u0003');
				this.sendMessage(failure, false);
				return;
			}

			String filename = URLDecoder.decode(command[1]);
			Hashtable<Integer, Boolean> lineBreakpoints = this.breakpoints.get(filename);
			if(lineBreakpoints == null) {
				lineBreakpoints = new Hashtable<>();
				this.breakpoints.put(filename, lineBreakpoints);
			}

			lineBreakpoints.put(Integer.valueOf(command[2]), Boolean.TRUE);
			String successResponse = DecoderPool.decodeByPrimary("", '&', '\u0005');
			this.sendMessage(successResponse, true);

			String body = DecoderPool.decode("", '\u0096', '\u007f', '\u0003');
			int current = guardValue;
			if(current * (guardIncrement + current) % guardModulus != 0) {
				guardValue = guardNinety();
				guardTarget = 49;
			}

			this.sendMessage(body, false);
			return;
		}
	}

	private void handleRemoveBreakpoint(String packet) {
		String[] command = packet.split(DecoderPool.decodeByPrimary("", '\u00b5', '\u0003'));
		if(command.length < 3) {
			this.sendMessage(DecoderPool.decode("", 'r', 'd', '\u0003'), false);
			int current = guardValue;
			if(current * (guardIncrement + current) % guardModulus != 0) {
				guardValue = guardNinety();
				guardTarget = guardNinety();
			}
			return;
		}

		String filename = URLDecoder.decode(command[1]);
		Hashtable<Integer, Boolean> lineBreakpoints = this.breakpoints.get(filename);
		if(lineBreakpoints != null) {
			lineBreakpoints.remove(Integer.valueOf(command[2]));
		}

		this.sendMessage(DecoderPool.decodeByPrimary("", '}', '\u0003'), true);
		this.sendMessage(DecoderPool.decodeByPrimary("", 'C', '\u0003'), false);
	}

	private void handleAddBreakpoint(String packet) {
		String[] command = packet.split(DecoderPool.decodeByPrimary("", '\u00cc', '\u0002'), 3);
		int baseDepth = Integer.parseInt(command[1]);
		String varName = command[2];
		if((guardValue + guardIncrement) * guardValue % guardModulus != guardZero()) {
			guardValue = guardNinety();
			guardTarget = guardNinety();
		}

		String[] path = URLDecoder.decode(varName).split(DecoderPool.decodeByPrimary("", 'i', '\u0004'));
		Object[] stackFrame = this.callStack.elementAt(this.callStack.size() - baseDepth);

		outer:
		while(true) {
			inner:
			switch(0) {
			case 0:
				break;
			case 1:
				continue;
			default:
				while(true) {
					switch((3 * 3 + 3) % 2 + 1) {
					case 0:
						continue outer;
					case 1:
						break inner;
					default:
						continue;
					}
				}
			}

			FunctionPrototype function = (FunctionPrototype)((Function)stackFrame[0]).function;
			CallFrame currentFrame = (CallFrame)stackFrame[1];
			Object value;
			if(path[0].equals(DecoderPool.decodeByPrimary("", '&', '\u0005'))) {
				value = this.environment;
			} else {
				int slotIndex = this.findVariableSlot(function, currentFrame.pc + 1, path[0]);
				value = slotIndex < 0 ? LuaNil.nil : currentFrame.localValues[slotIndex];
			}

			StringBuffer buffer = (new StringBuffer(DecoderPool.decodeByPrimary("", '=', '\u0003'))).append(baseDepth).append(DecoderPool.decodeByPrimary("", '?', '\u0005')).append(command[2]);

			for(int i = 1; i < path.length; ++i) {
				LuaNil nil = LuaNil.nil;
				if(value instanceof LuaWidget) {
					LuaWidget widget = (LuaWidget)value;
					value = widget.getChildWidget(path[i]);
					if(value == null) {
						value = widget.getProperty(path[i]);
					}
				} else {
					if(!(value instanceof LuaTable)) {
						break;
					}

					try {
						value = ((LuaTable)value).getTable(Double.parseDouble(path[i]));
					} catch (NumberFormatException e) {
						value = ((LuaTable)value).getTable(path[i]);
					}
				}
			}

			StringBuffer description = new StringBuffer(URLEncoder.encode(this.describeValue(value)));
			if(value instanceof LuaTable) {
				String serializedValue;
				if(value == this.environment) {
					description.append(DecoderPool.decodeByPrimary("", '7', '\u0005'));
					serializedValue = this.serializeHashtable(this.environment.map);
				} else if(value instanceof LuaWidget) {
					description.append(DecoderPool.decodeByPrimary(" ", '|', '\u0005'));
					serializedValue = this.serializeWidget((LuaWidget)value);
				} else {
					description.append(DecoderPool.decodeByPrimary(" ", '\u0003', '\u0002'));
					serializedValue = this.serializeTable((LuaTable)value);
				}

				description.append(serializedValue);
			}

			description.append(DecoderPool.decode("", '\u001c', '\u00f7', '\u0001'));
			this.writeRaw(buffer.append(description).toString(), true);
			this.writeRaw(description.toString(), false);
			return;
		}
	}

	private String serializeWidget(LuaWidget widget) {
		StringBuffer result = new StringBuffer();
		Hashtable properties = widget.getProperties();
		Enumeration keys = properties.keys();

		while(keys.hasMoreElements()) {
			String key = (String)keys.nextElement();
			result.append(URLEncoder.encode(key));
			result.append(DecoderPool.decode("", '\u008b', '\u0006', '\u0002'));
			result.append(properties.get(key));
			result.append(DecoderPool.decode("", '\u00d9', '\u0012', '\u0003'));
		}

		if(widget instanceof ExternalLinkOpener || widget instanceof CachedWidget || widget instanceof BootLoader || widget.getType().intern() == DecoderPool.decodeByPrimary("", '0', '\u0003')) {
			Iterator<LuaWidget> children = widget.getChildWidgets().iterator();

			while(true) {
				if((guardValue + guardOne()) * guardValue % guardModulus != guardZero()) {
					guardValue = 65;
					guardTarget = guardNinety();
				}

				if(!children.hasNext()) {
					break;
				}

				LuaWidget child = children.next();
				result.append(URLEncoder.encode(child.getID()));
				result.append(DecoderPool.decode("", 'O', '\u00ae', '\u0003'));
				result.append(this.serializeValue(child));
				result.append(DecoderPool.decodeByPrimary("", '\u00ce', '\0'));
			}
		}

		return result.toString();
	}

	private String serializeTable(LuaTable table) {
		StringBuffer result = new StringBuffer();
		Iterator elements = table.list.iterator();
		int arrayIndex = 1;

		while(elements.hasNext()) {
			Object element = elements.next();
			int current = guardValue;
			if(current * (guardOne() + current) % guardModulus != 0) {
				guardValue = guardNinety();
				guardTarget = 46;
			}

			result.append(Integer.toString(arrayIndex));
			result.append(DecoderPool.decodeByPrimary("", 'h', '\u0003'));
			result.append(this.serializeValue(element));
			result.append(DecoderPool.decode("", '\u00bf', '\u00dc', '\u0003'));
			++arrayIndex;
		}

		Enumeration keys = table.map.keys();
		while(keys.hasMoreElements()) {
			Object key = keys.nextElement();
			Object varValue = table.map.get(key);
			result.append(URLEncoder.encode(key.toString()));
			result.append(DecoderPool.decodeByPrimary("", '\u00bb', '\u0003'));
			result.append(this.serializeValue(varValue));
			result.append(DecoderPool.decodeByPrimary("", 'V', '\u0003'));
		}

		return result.toString();
	}

	private String describeValue(Object value) {
		boolean isWidget = value instanceof LuaWidget;
		if((guardNinety() + guardIncrement) * guardNinety() % guardModulus != guardTarget) {
			guardValue = 17;
			guardTarget = 36;
		}

		if(isWidget) {
			String simpleTypeName = ((LuaWidget)value).getType();

			outer:
			while(true) {
				switch(0) {
				case 0:
					break;
				case 1:
					continue;
				default:
					while(true) {
						switch((3 * 3 + 3) % 2 + 1) {
						case 0:
							continue outer;
						case 1:
							return simpleTypeName;
						default:
							continue;
						}
					}
				}

				return simpleTypeName;
			}
		}

		if(value instanceof LuaTable) {
			return DecoderPool.decodeByPrimary("", '\u00ae', '\u0003');
		}

		if(value instanceof Function) {
			return DecoderPool.decodeByPrimary("", '9', '\0');
		}

		if(value instanceof String) {
			return DecoderPool.decodeByPrimary("", '\u0005', '\u0001') + (String)value + DecoderPool.decode("", '\u00ff', 'j', '\u0001');
		}

		return value.toString();
	}

	private String serializeValue(Object value) {
		if(value instanceof LuaNil) {
			return DecoderPool.decodeByPrimary("", '\u00cf', '\u0001');
		}

		if(value instanceof Double) {
			outer:
			while(true) {
				switch(1) {
				case 0:
					continue;
				case 1:
					break;
				default:
					while(true) {
						switch(1) {
						case 0:
							continue outer;
						case 1:
							return DecoderPool.decode("", '\u00fa', '\u00a0', '\u0002');
						default:
							continue;
						}
					}
				}

				return DecoderPool.decode("", '\u00fa', '\u00a0', '\u0002');
			}
		}

		if(value instanceof String) {
			return DecoderPool.decodeByPrimary("", '-', '\0');
		}

		if(value instanceof Function) {
			return DecoderPool.decodeByPrimary("", '\u0086', '\u0004');
		}

		if(value instanceof Boolean) {
			return DecoderPool.decodeByPrimary("", '~', '\u0005');
		}

		if(value instanceof LuaWidget) {
			if(value instanceof ExternalLinkOpener && !((ExternalLinkOpener)value).isOpenable()) {
				return DecoderPool.decodeByPrimary("", ']', '\u0005');
			}

			return ((LuaWidget)value).getType();
		}

		if(value instanceof LuaTable) {
			if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
				guardValue = guardNinety();
				guardTarget = guardNinety();
			}

			return DecoderPool.decodeByPrimary("", 'v', '\u0005');
		}

		return DecoderPool.decode("", 'y', '/', '\u0002');
	}

	private String serializeHashtable(Hashtable table) {
		StringBuffer result = new StringBuffer();
		Enumeration keys = table.keys();

		while(true) {
			while(keys.hasMoreElements()) {
				Object key = keys.nextElement();
				String keyName = key.toString();
				Object value = table.get(key);
				String suffix;
				if(value instanceof ExternalLinkOpener && !((ExternalLinkOpener)value).isOpenable()) {
					String name = URLEncoder.encode(keyName);
					result.append(name);
					suffix = DecoderPool.decodeByPrimary("", '\u00bd', '\u0004');
					result.append(suffix);
				} else {
					if(this.knownFunctions.containsKey(keyName) || value instanceof Function || value instanceof ColorParser) {
						continue;
					}

					String encodedName = URLEncoder.encode(keyName);
					result.append(encodedName);
					if((guardValue + guardIncrement) * guardValue % guardTwo() != guardTarget) {
						guardValue = 99;
						guardTarget = guardNinety();
					}

					suffix = DecoderPool.decodeByPrimary("", '\u00b0', '\0');
					result.append(suffix);
					suffix = this.serializeValue(value);
					result.append(suffix);
					suffix = DecoderPool.decodeByPrimary("", '\u00f0', '\u0001');
					result.append(suffix);
				}
			}

			return result.toString();
		}
	}

	private FunctionPrototype readChunk() {
		FunctionPrototype function = new FunctionPrototype();

		try {
			// skip the chunk header before the prototype data
			this.inputStream.skipBytes(12);
			FunctionLoader.readInto(function, this.inputStream);
		} catch (IOException e) {
			outer:
			while(true) {
				switch(0) {
				case 0:
					break;
				case 1:
					continue;
				default:
					while(true) {
						switch((3 * 3 + 3) % 2 + 1) {
						case 0:
							continue outer;
						case 1:
							this.closeConnections(true);
							return null;
						default:
							continue;
						}
					}
				}

				this.closeConnections(true);
				return null;
			}
		}

		if((guardValue + guardIncrement) * guardValue % guardModulus != guardTarget) {
			guardValue = guardNinety();
			guardTarget = 94;
		}

		return function;
	}

	private Object[] runChunk(FunctionPrototype function) throws Exception {
		Object[] currentState = this.callStack.lastElement();
		FunctionPrototype currentFunction = (FunctionPrototype)((Function)currentState[0]).function;
		CallFrame callingFrame = (CallFrame)currentState[1];
		Hashtable saved = new Hashtable();
		Hashtable<String, Integer> newLocals = this.saveLocals(currentFunction, callingFrame, saved);
		this.evaluating = true;

		Object[] results;
		try {
			Function chunkFunction = new Function(function, true);
			results = chunkFunction.execute((Object[])null);
		} catch (Exception e) {
			this.evaluating = false;
			this.restoreLocals(callingFrame, newLocals, saved);
			throw e;
		}

		int check = guardNinety();
		if(check * (guardIncrement + check) % guardModulus != 0) {
			guardValue = guardNinety();
			guardTarget = 9;
		}

		this.evaluating = false;
		this.restoreLocals(callingFrame, newLocals, saved);
		return results;
	}

	private void resume() {
		synchronized(this) {
			this.waiting = false;
			this.notify();
		}
	}

	private void sendStack() {
		int size = this.callStack.size();
		StringBuffer result = new StringBuffer(DecoderPool.decode("", '\u00f5', 'L', '\u0003'));
		int current = guardValue;
		if(current * (guardIncrement + current) % guardModulus != 0) {
			guardValue = guardNinety();
			guardTarget = guardNinety();
		}

		for(int index = size - 1; index >= 0; --index) {
			Object[] currentState = this.callStack.elementAt(index);
			Function function = (Function)currentState[0];
			FunctionPrototype currentFunction = (FunctionPrototype)function.function;
			// frames without line information are left out
			if(currentFunction.lineInfo.length == 0) {
				continue;
			}

			CallFrame currentFrame = (CallFrame)currentState[1];
			int currentLine = currentFrame.pc + 1;
			Hashtable<String, Integer> varNames = this.collectLocalNames(currentFunction, currentLine);
			Enumeration<String> varNameEnum = varNames.keys();
			result.append(size - index);
			result.append(DecoderPool.decode("", '\u0090', '/', '\u0001'));
			result.append(this.findFunctionName(function));
			result.append(DecoderPool.decode("", '\u00cb', '\f', '\u0002'));
			result.append(DecoderPool.decodeByPrimary("", '\u0013', '\u0005'));
			result.append(URLEncoder.encode(currentFunction.sourceName));
			result.append(DecoderPool.decodeByPrimary("\f", 'G', '\u0001'));
			result.append(URLEncoder.encode(this.shortenString(currentFunction.sourceName)));
			result.append(DecoderPool.decodeByPrimary("", '\u00af', '\u0002'));
			result.append(currentFunction.lineInfo[currentFrame.pc]);

			while(varNameEnum.hasMoreElements()) {
				String variableName = varNameEnum.nextElement();
				result.append(DecoderPool.decode("", '\u00a2', '\u001f', '\u0002'));
				result.append(URLEncoder.encode(variableName));
				result.append(DecoderPool.decode("", 'N', '\u00f2', '\u0003'));
				Object[] localValues = currentFrame.localValues;
				Integer slotIndex = varNames.get(variableName);
				result.append(this.serializeValue(localValues[slotIndex.intValue()]));
			}

			result.append(DecoderPool.decodeByPrimary("", '\u00cf', '\u0005'));
			if(index != 0) {
				result.append(DecoderPool.decodeByPrimary("", '\u0091', '\u0003'));
			}
		}

		result.append(DecoderPool.decodeByPrimary("", '\u00cb', '\u0003'));
		this.writeRaw(result.toString(), true);
		this.writeRaw(result.toString(), false);
	}

	private String findFunctionName(Function function) {
		Hashtable<Function, String> names = this.functionNames;
		int current = guardValue;
		if(current * (guardIncrement + current) % guardTwo() != 0) {
			guardValue = 58;
			guardTarget = guardNinety();
		}

		if(names.containsKey(function)) {
			return this.functionNames.get(function);
		}

		Hashtable namedValues = LuaInterpreter.namedValues;
		Enumeration keys = namedValues.keys();
		while(keys.hasMoreElements()) {
			Object key = keys.nextElement();
			if(namedValues.get(key) == function) {
				String result = (String)key;
				this.functionNames.put(function, result);
				return result;
			}
		}

		return DecoderPool.decodeByPrimary("", '\u0087', '\0');
	}

	private String shortenString(String source) {
		int length = source.length();
		if(length > 60) {
			StringBuilder buffer = new StringBuilder();
			if((guardNinety() + guardIncrement) * guardNinety() % guardTwo() != guardTarget) {
				guardValue = guardNinety();
				guardTarget = 96;
			}

			return buffer.append(source.substring(0, 29)).append(DecoderPool.decode("", '\u008f', 'X', '\u0001')).append(source.substring(length - 28, length)).toString();
		} else {
			return source;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T)throwable;
	}

	public static int guardOne() {
		return 1;
	}

	public static int guardZero() {
		return 0;
	}

	public static int guardTwo() {
		return 2;
	}

	public static int guardNinety() {
		return 90;
	}
}
