package com.solvavo.api;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vm.TableEnumeration;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import app.tables.DecoderPool;
import app.tables.QuickSort;

public class TableLib implements Library {
	public static String size = "";
	public static String separator = "";
	public static String list = "";
	public static String map = "";
	public static String index = "";
	public static String value = "";
	public static String element = "";
	public static String type = "";
	public static String error = "";
	public static String hashSize = "";
	public static String empty = "";
	public static String nil = "";
	public static final LuaTable sharedTable;
	public static final String[] methodNames;

	public TableLib() {
	}

	private static Object getTableEntry(Object[] args) {
		if (args != null && args.length >= 2 && args[0] != LuaNil.nil && args[1] != LuaNil.nil) {
			Object entry = LuaNil.nil;
			LuaTable table;
			Object key;

			try {
				table = (LuaTable) args[0];
				key = args[1];
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'm', '\4'), DecoderPool.decodeByPrimary("", (char) 25, '\3') + table.size() + DecoderPool.decode("", (char) 113, (char) 175, '\2')
						+ table.hashSize() + DecoderPool.decode("", '7', (char) 12, '\1') + key);
				entry = table.getTable(key);
			} catch (ClassCastException e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", '0', (char) 0), DecoderPool.decodeByPrimary("", (char) 155, '\5') + e);
				return LuaNil.nil;
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char) 225, (char) 135, '\3'), DecoderPool.decodeByPrimary("", (char) 211, '\5') + e);
				return LuaNil.nil;
			}

			KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", (char) 119, (char) 153, (char) 0), DecoderPool.decode("", (char) 233, (char) 162, '\2') + table.size() + DecoderPool.decodeByPrimary("", 'M', '\4') + table.hashSize() + DecoderPool.decode("", '+', ' ', '\3')
					+ key + DecoderPool.decode("", 'Y', (char) 166, (char) 0) + entry);
			return entry;
		} else {
			return LuaNil.nil;
		}
	}

	public static final Object[] concat(Object[] args) {
		String delimiter = "";

		try {
			LuaTable table;
			Double start;
			Double end;
			if (args.length == 4) {
				table = (LuaTable) args[0];
				if (args[1] instanceof String) {
					delimiter = (String) args[1];
				} else if (args[1] instanceof Double) {
					delimiter = "" + ((Double) args[1]).intValue();
				}

				start = (Double) args[2];
				end = (Double) args[3];
			} else if (args.length == 3) {
				table = (LuaTable) args[0];
				if (args[1] instanceof String) {
					delimiter = (String) args[1];
				} else if (args[1] instanceof Double) {
					delimiter = "" + ((Double) args[1]).intValue();
				}

				start = (Double) args[2];
				end = new Double((double) table.size());
			} else if (args.length == 2) {
				table = (LuaTable) args[0];
				if (args[1] instanceof String) {
					delimiter = (String) args[1];
				} else if (args[1] instanceof Double) {
					delimiter = "" + ((Double) args[1]).intValue();
				}

				start = new Double(1.0D);
				end = new Double((double) table.size());
			} else {
				if (args.length != 1) {
					throw new LuaError(DecoderPool.decode("", (char) 243, (char) 179, '\3'), 201);
				}

				table = (LuaTable) args[0];
				delimiter = "";
				start = new Double(1.0D);
				end = new Double((double) table.size());
			}

			StringBuffer buffer = new StringBuffer("");
			String joiner = delimiter.toString();
			int from = (int) start.doubleValue();
			int to = (int) end.doubleValue();
			if (to < from) {
				return new Object[] { "" };
			} else if (from >= 1 && to >= 1 && to <= table.size()) {
				while (from <= to && from <= table.list.size()) {
					Object item = table.list.elementAt(from - 1);
					if (item != LuaNil.nil && item != null && !(item instanceof LuaTable)) {
						if (item instanceof Double) {
							Double number = (Double) item;
							// whole numbers are written without a fraction
							if ((long) number.doubleValue() == number.doubleValue()) {
								buffer.append((long) number.doubleValue());
							} else {
								buffer.append(number.doubleValue());
							}
						} else {
							buffer.append(item);
						}

						buffer.append(joiner);
						++from;
					} else {
						return new Object[] { LuaNil.nil, new Double(100.0D) };
					}
				}

				int length = buffer.length();
				if (length >= 1) {
					// drop the trailing delimiter
					buffer.delete(length - joiner.length(), length);
					return new Object[] { buffer.toString() };
				} else {
					return new Object[0];
				}
			} else {
				return new Object[] { LuaNil.nil, new Double(100.0D) };
			}
		} catch (ClassCastException e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char) 248, (char) 144, '\2'), DecoderPool.decode("", '!', (char) 156, '\3') + e);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", (char) 214, '{', (char) 0), e.getMessage() + "");
			throw new LuaError(DecoderPool.decodeByPrimary("", 'z', (char) 0), 202);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char) 143, '\2'), DecoderPool.decodeByPrimary("", (char) 202, '\1') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", (char) 212, '\3'), 203);
		}
	}

	public static final Object[] pop(Object[] args) {
		Object[] result = new Object[1];

		try {
			if (args.length == 2) {
				LuaTable table = (LuaTable) args[0];
				if (args[1] instanceof String) {
					return new Object[] { LuaNil.nil, new Double(100.0D) };
				}

				int position;
				if (args[1] != LuaNil.nil) {
					position = (int) ((Double) args[1]).doubleValue();
				} else {
					position = table.list.size();
				}

				if (position <= table.list.size() && position >= 1) {
					if (position >= table.list.size()) {
						position = table.list.size();
					}

					result[0] = position != 0 ? table.list.elementAt(position - 1) : LuaNil.nil;
					if (position == 0) {
						return result;
					}

					table.list.removeElementAt(position - 1);
				} else {
					return new Object[] { LuaNil.nil };
				}
			} else {
				if (args.length != 1) {
					throw new LuaError(DecoderPool.decodeByPrimary("", (char) 220, '\5'), 201);
				}

				LuaTable table;
				result[0] = (table = (LuaTable) args[0]).size() != 0 ? table.list.elementAt(table.size() - 1) : LuaNil.nil;
				if (table.size() == 0) {
					return result;
				}

				table.list.removeElementAt(table.size() - 1);
			}
		} catch (ClassCastException e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", '\n', '\3'), DecoderPool.decodeByPrimary("", '5', '\0') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", 'f', '\1'), 202);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char) 134, 'N', '\2'), DecoderPool.decode("", (char) 156, (char) 226, '\1') + e);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\6', '\5'), e.getMessage() + "");
			throw new LuaError(DecoderPool.decodeByPrimary("", 'F', '\5'), 203);
		}

		return result;
	}

	public static final Object[] filter(Object[] args) {
		if (args != null && args.length >= 2 && args[0] != LuaNil.nil && args[1] != LuaNil.nil) {
			LuaTable result = new LuaTable();
			LuaTable source;

			try {
				source = (LuaTable) args[0];
				Object predicate = args[1];
				int listSize = source.size();
				int mapSize = source.hashSize();
				if (listSize > 0 || mapSize > 0) {
					TableEnumeration enumeration = source.enumeration;
					enumeration.reset();

					while (enumeration.hasMoreElements()) {
						Object key = enumeration.nextElement();
						Object entry = source.getTable(key);
						if (entry == LuaNil.nil) {
							return new Object[] { LuaNil.nil, new Double(100.0D) };
						}

						boolean isNamedKey = key instanceof String;
						Object[] outcome = ((Function) predicate).execute(new Object[] { key, entry });
						KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", 's', 'd', '\1'), DecoderPool.decodeByPrimary("", 'z', '\4') + (outcome != null && outcome.length > 0 ? outcome[0] : LuaNil.nil));
						if (outcome != null && outcome.length > 0 && outcome[0] != LuaNil.nil && outcome[0] instanceof Boolean && ((Boolean) outcome[0]).booleanValue()) {
							// list entries stay in the list part, named keys keep their key
							if (listSize > 0 && !isNamedKey) {
								result.add(entry);
							} else {
								result.setTable(key, entry);
							}
						}
					}
				}
			} catch (ClassCastException e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char) 164, '&', '\2'), DecoderPool.decodeByPrimary("", (char) 182, '\5') + e);
				return new Object[] { LuaNil.nil, new Double(100.0D) };
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char) 158, (char) 211, '\2'), DecoderPool.decodeByPrimary("", (char) 252, '\4') + e);
				return new Object[] { LuaNil.nil, new Double(100.0D) };
			}

			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 240, '\4'), DecoderPool.decodeByPrimary("", (char) 200, '\3') + source.size() + DecoderPool.decode("", (char) 229, (char) 23, '\2')
					+ source.hashSize() + DecoderPool.decodeByPrimary("", (char) 198, '\1') + result.size() + DecoderPool.decode("", (char) 156, (char) 250, '\1') + result.hashSize());
			return new Object[] { result };
		} else {
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '`', '\5'), DecoderPool.decodeByPrimary("", 'A', '\4') + args);
			return new Object[0];
		}
	}

	public static final Object[] sort(Object[] args) {
		try {
			if (args.length == 2 && args[1] instanceof Function) {
				LuaTable table = (LuaTable) args[0];
				Function comparator = (Function) args[1];
				Object[] items = new Object[table.list.size()];
				table.list.copyInto(items);
				QuickSort.sortByFunction(items, comparator);

				for (int i = 0; i < items.length; ++i) {
					table.list.setElementAt(items[i], i);
				}

				return new Object[] { table };
			}

			if (args.length == 2 && args[1] instanceof String) {
				LuaTable table = (LuaTable) args[0];
				String field = args[1].toString();
				// the first row must carry the field to sort by
				if (((LuaTable) table.list.elementAt(0)).getTable(field) == LuaNil.nil) {
					return new Object[0];
				}

				Object[] items = new Object[table.list.size()];
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 183, '\5'), DecoderPool.decodeByPrimary("", (char) 251, '\5') + table.list.size() + DecoderPool.decode("", 'm', (char) 127, '\1') + table.map.size());
				int count = table.list.size();

				for (int i = 0; i < count; ++i) {
					items[i] = table.list.elementAt(i);
				}

				QuickSort.sortByField(items, field);
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 227, '\2'), DecoderPool.decodeByPrimary("", 'I', '\3'));

				for (int i = 0; i < count; ++i) {
					table.list.setElementAt(items[i], i);
				}

				return new Object[] { table };
			}

			if (args.length != 1 && (args.length != 2 || args[1] != LuaNil.nil)) {
				return new Object[0];
			}

			LuaTable table = (LuaTable) args[0];
			if (table.list.size() == 0) {
				return new Object[] { new Double(100.0D) };
			}

			if (table.list.elementAt(0) instanceof Number) {
				Object[] items = new Object[table.list.size()];
				table.list.copyInto(items);

				for (int i = 0; i < items.length; ++i) {
					if (items[i] instanceof LuaNil || !(items[i] instanceof Number)) {
						return new Object[] { new Double(100.0D) };
					}
				}

				QuickSort.shuffleAndSort(items);

				for (int i = 0; i < items.length; ++i) {
					table.list.setElementAt(items[i], i);
				}

				return new Object[] { table };
			}

			if (table.list.elementAt(0) instanceof String) {
				Object[] items = new Object[table.list.size()];
				table.list.copyInto(items);

				for (int i = 0; i < items.length; ++i) {
					if (items[i] instanceof LuaNil || !(items[i] instanceof String)) {
						return new Object[] { new Double(100.0D) };
					}
				}

				QuickSort.shuffleAndSort(items);

				for (int i = 0; i < items.length; ++i) {
					table.list.setElementAt(items[i], i);
				}

				return new Object[] { table };
			}

			return new Object[0];
		} catch (ClassCastException e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", '\4', (char) 143, '\3'), DecoderPool.decodeByPrimary("", (char) 167, '\0') + e);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", 'w', '\1'), DecoderPool.decode("", (char) 158, (char) 19, '\3') + e);
		}

		return new Object[0];
	}

	public static final Object[] forEach(Object[] args, boolean createNew) {
		if (args != null && args.length >= 2 && args[0] != LuaNil.nil && args[1] != LuaNil.nil) {
			LuaTable result = new LuaTable();
			LuaTable source;

			try {
				source = (LuaTable) args[0];
				Object transform = args[1];
				int listSize = source.size();
				int mapSize = source.hashSize();
				KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '\n', (char) 151, '\3'), DecoderPool.decode("", (char) 211, (char) 98, '\2') + transform + DecoderPool.decode("", (char) 174, (char) 194, (char) 0) + createNew
						+ DecoderPool.decodeByPrimary("", (char) 212, '\5') + source.size() + DecoderPool.decode("", '<', (char) 241, '\1') + source.hashSize());
				if (listSize > 0 || mapSize > 0) {
					TableEnumeration enumeration = source.enumeration;
					enumeration.reset();

					while (enumeration.hasMoreElements()) {
						Object key = enumeration.nextElement();
						Object entry = source.getTable(key);
						if (entry instanceof LuaTable || entry == LuaNil.nil) {
							return createNew ? new Object[] { LuaNil.nil, new Double(100.0D) } : new Object[] { new Double(100.0D) };
						}

						boolean isNamedKey = key instanceof String;
						Object[] outcome;
						// the function must return a key and a value
						if ((outcome = ((Function) transform).execute(new Object[] { key, entry })) != null && outcome.length >= 2) {
							KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'p', '\5'), DecoderPool.decodeByPrimary("", (char) 23, '\3') + outcome[0] + DecoderPool.decode("", '@', (char) 82, '\1') + outcome[1]);

							if (listSize > 0 && !isNamedKey) {
								result.add(outcome[1]);
							} else {
								result.setTable(outcome[0], outcome[1]);
							}
						} else {
							if (createNew) {
								return new Object[] { LuaNil.nil, new Double(100.0D) };
							}

							return new Object[] { new Double(100.0D) };
						}
					}

					// write the results back into the source table
					if (!createNew) {
						TableEnumeration resultEnumeration = result.enumeration;

						while (resultEnumeration.hasMoreElements()) {
							Object resultKey = resultEnumeration.nextElement();
							source.setTable(resultKey, result.getTable(resultKey));
						}
					}
				}
			} catch (ClassCastException e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char) 157, '\0'), DecoderPool.decodeByPrimary("", (char) 153, '\0') + e);
				if (createNew) {
					return new Object[] { LuaNil.nil, new Double(100.0D) };
				}

				return new Object[] { new Double(100.0D) };
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char) 192, 'U', '\0'), DecoderPool.decodeByPrimary("", (char) 19, '\4') + e);
				if (createNew) {
					return new Object[] { LuaNil.nil, new Double(100.0D) };
				}

				return new Object[] { new Double(100.0D) };
			}

			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 177, '\0'), DecoderPool.decode("", '&', (char) 22, '\3') + source.size() + DecoderPool.decodeByPrimary("", (char) 19, '\0')
					+ source.hashSize() + DecoderPool.decode("", (char) 185, 'B', '\2') + result.size() + DecoderPool.decodeByPrimary("\r", (char) 19, '\2') + result.hashSize());
			return new Object[] { result };
		} else {
			return new Object[0];
		}
	}

	public static final Object[] get(Object[] args) {
		return new Object[] { getTableEntry(args) };
	}

	public static final Object[] append(Object[] args) {
		if (args != null && args.length >= 2 && args[0] != LuaNil.nil && args[1] != LuaNil.nil) {
			LuaTable target;
			LuaTable addition;

			try {
				target = (LuaTable) args[0];
				addition = (LuaTable) args[1];
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 193, '\0'), DecoderPool.decodeByPrimary("", '*', '\3') + addition.size() + DecoderPool.decode("", (char) 32, (char) 217, '\0') + addition.hashSize()
						+ DecoderPool.decode("", 'e', 'F', '\3') + target.size() + DecoderPool.decode("", (char) 157, (char) 211, '\3') + target.hashSize());
				target.addAll(addition.list);
				Object[] pair = new Object[2];
				Enumeration keys = addition.map.keys();

				while (keys.hasMoreElements()) {
					pair[0] = keys.nextElement();
					pair[1] = addition.map.get(pair[0]);
					target.setTable(pair[0], pair[1]);
				}
			} catch (ClassCastException e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", 'd', '\3'), DecoderPool.decodeByPrimary("", (char) 134, '\0') + e);
				return new Object[] { LuaNil.nil };
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", 's', (char) 220, '\0'), DecoderPool.decodeByPrimary("", (char) 196, '\5') + e);
				return new Object[] { LuaNil.nil };
			}

			KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", (char) 244, (char) 1, (char) 1), DecoderPool.decodeByPrimary("", (char) 29, '\3') + addition.size() + DecoderPool.decodeByPrimary("", (char) 15, '\3')
					+ addition.hashSize() + DecoderPool.decodeByPrimary("", '?', '\5') + target.size() + DecoderPool.decode("", (char) 194, (char) 153, (char) 1) + target.hashSize());
			return new Object[] { target };
		} else {
			return new Object[0];
		}
	}

	public static final Object[] remove(Object[] args) {
		Object[] result = new Object[1];

		try {
			if (args.length == 2) {
				LuaTable table = (LuaTable) args[0];
				int position = (int) ((Double) args[1]).doubleValue();
				if (position >= table.list.size()) {
					position = table.list.size();
				}

				result[0] = table.list.elementAt(position - 1);
				table.list.removeElementAt(position - 1);
			} else {
				if (args.length != 1) {
					throw new LuaError(DecoderPool.decodeByPrimary("", '{', '\3'), 201);
				}

				LuaTable table;
				result[0] = (table = (LuaTable) args[0]).list.elementAt(table.size() - 1);
				table.list.removeElementAt(table.size() - 1);
			}
		} catch (ClassCastException e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char) 252, '\4'), DecoderPool.decode("", (char) 204, '_', '\1') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", (char) 29, '\4'), 202);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", 'A', '\2'), DecoderPool.decodeByPrimary("", 't', '\1') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", 'h', '\4'), 203);
		}

		return result;
	}

	public static final Object[] contains(Object[] args) {
		if (args != null && args.length >= 2 && args[0] != LuaNil.nil && args[1] != LuaNil.nil) {
			LuaTable table = (LuaTable) args[0];
			Object key = args[1];
			if (key instanceof Double) {
				double position = ((Double) key).doubleValue();
				return (int) position - 1 >= 0 && (int) position - 1 < table.list.size() ? new Object[] { new Boolean(true) } : new Object[] { new Boolean(false) };
			} else if (key instanceof String) {
				String name = (String) key;
				Object entry = table.map.get(name.trim());
				return entry == null ? new Object[] { new Boolean(false) } : new Object[] { new Boolean(true) };
			} else {
				return new Object[] { LuaNil.nil, new Double(100.0D) };
			}
		} else {
			return new Object[] { LuaNil.nil, new Double(100.0D) };
		}
	}

	public static final void clear(Object[] args) {
		try {
			if (args.length != 1 || args[0] == LuaNil.nil) {
				throw new LuaError(DecoderPool.decodeByPrimary("", 'R', (char) 0), 201);
			}

			LuaTable table = (LuaTable) args[0];
			table.list.removeAllElements();
			table.map.clear();
		} catch (ClassCastException e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", '/', '5', '\2'), DecoderPool.decode("", (char) 85, (char) 117, (char) 0) + e);
			throw new LuaError(DecoderPool.decode("", (char) 93, (char) 159, '\2'), 202);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char) 197, '\5'), DecoderPool.decodeByPrimary("", (char) 165, '\4') + e);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'M', '\5'), e.getMessage() + "");
			throw new LuaError(DecoderPool.decode("", (char) 17, (char) 196, '\1'), 203);
		}
	}

	public static final Object[] insert(Object[] args) {
		try {
			LuaTable table = (LuaTable) args[0];
			Double position;
			Object item;
			if (args.length == 3) {
				if (!(args[1] instanceof Double)) {
					return new Object[] { new Double(100.0D) };
				}

				position = (Double) args[1];
				item = args[2];
			} else {
				if (args.length != 2) {
					throw new LuaError(DecoderPool.decode("", '!', (char) 98, '\1'), 201);
				}

				position = new Double((double) (table.size() + 1));
				item = args[1];
			}

			table.insert(position, item);
			return new Object[] { table };
		} catch (ClassCastException e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char) 166, (char) 200, '\0'), DecoderPool.decode("", (char) 165, 'o', '\0') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", (char) 133, '\1'), 202);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", 'y', '\0'), DecoderPool.decodeByPrimary("", 'W', '\0') + e);
			throw new LuaError(DecoderPool.decodeByPrimary("", '9', '\3'), 203);
		}
	}

	public static final Hashtable convertToHash(LuaTable table) {
		if (table == null) {
			return null;
		} else {
			try {
				Hashtable hashtable = new Hashtable();
				Enumeration keys = table.map.keys();

				while (keys.hasMoreElements()) {
					Object key = keys.nextElement();
					Object entry;
					hashtable.put(key, (entry = table.map.get(key)) instanceof LuaTable ? (!((LuaTable) entry).map.isEmpty() ? convertToHash((LuaTable) entry)
							: (!((LuaTable) entry).list.isEmpty() ? convertToList((LuaTable) entry) : new Hashtable()))
							: table.map.get(key));
				}

				return hashtable;
			} catch (ClassCastException e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char) 182, 'K', '\1'), DecoderPool.decode("", (char) 11, (char) 240, '\3') + e);
				throw new LuaError(DecoderPool.decode("", 'P', (char) 234, (char) 1), 202);
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", 'w', 'u', '\1'), DecoderPool.decodeByPrimary("", '&', '\0') + e);
				KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", 'g', (char) 24, '\3'), e.getMessage() + "");
				throw new LuaError(DecoderPool.decodeByPrimary("", (char) 177, '\0'), 203);
			}
		}
	}

	public static final Vector convertToList(LuaTable table) {
		if (table == null) {
			return null;
		} else {
			try {
				Vector vector = new Vector();
				Enumeration items = table.list.elements();

				while (items.hasMoreElements()) {
					Object item;
					if ((item = items.nextElement()) instanceof LuaTable) {
						if (!((LuaTable) item).list.isEmpty()) {
							item = convertToList((LuaTable) item);
						} else if (!((LuaTable) item).map.isEmpty()) {
							item = convertToHash((LuaTable) item);
						} else {
							item = new Vector();
						}
					}

					vector.add(item);
				}

				return vector;
			} catch (ClassCastException e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char) 128, '\3'), DecoderPool.decode("", (char) 15, 'L', '\3') + e);
				throw new LuaError(DecoderPool.decodeByPrimary("", '\r', '\2'), 202);
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char) 186, '\0'), DecoderPool.decode("", 'b', (char) 216, '\2') + e);
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '>', '\4'), e.getMessage() + "");
				throw new LuaError(DecoderPool.decodeByPrimary("", (char) 202, '\0'), 203);
			}
		}
	}

	public static final LuaTable convertToLuaTable(Hashtable hashtable) {
		if (hashtable == null) {
			return null;
		} else {
			try {
				LuaTable table = new LuaTable();
				Enumeration keys = hashtable.keys();

				while (keys.hasMoreElements()) {
					Object entry;
					Object key = keys.nextElement();
					if ((entry = hashtable.get(key)) instanceof Hashtable) {
						entry = convertToLuaTable((Hashtable) entry);
					} else if (entry instanceof Vector) {
						entry = convertToLuaTable((Vector) entry);
					}

					table.setTable(key, entry);
				}

				return table;
			} catch (ClassCastException e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char) 168, '\5'), DecoderPool.decode("", (char) 168, (char) 195, '\1') + e);
				throw new LuaError(DecoderPool.decodeByPrimary("", (char) 135, '\5'), 202);
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char) 227, '\0'), DecoderPool.decodeByPrimary("", (char) 32, '\3') + e);
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 108, '\2'), e.getMessage() + "");
				throw new LuaError(DecoderPool.decode("", (char) 178, (char) 220, '\3'), 203);
			}
		}
	}

	public static final LuaTable convertToLuaTable(Vector vector) {
		if (vector == null) {
			return null;
		} else {
			try {
				LuaTable table = new LuaTable();

				for (int i = 0; i < vector.size(); ++i) {
					Object item;
					if ((item = vector.get(i)) instanceof Vector) {
						item = convertToLuaTable((Vector) item);
						table.list.add(item);
					} else if (item instanceof Hashtable) {
						item = convertToLuaTable((Hashtable) item);
						table.list.add(item);
					} else {
						table.list.add(item);
					}
				}

				return table;
			} catch (ClassCastException e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char) 59, (char) 133, '\2'), DecoderPool.decodeByPrimary("", '.', '\2') + e);
				throw new LuaError(DecoderPool.decodeByPrimary("", (char) 1, '\2'), 202);
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char) 219, '\2'), DecoderPool.decodeByPrimary("", '2', '\3') + e);
				KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", (char) 140, 'F', '\2'), e.getMessage() + "");
				throw new LuaError(DecoderPool.decodeByPrimary("", (char) 145, '\4'), 203);
			}
		}
	}

	@Override
	public final Object[] execute(int methodIndex, Object[] args) {
		switch (methodIndex) {
		case 0:
			return insert(args);
		case 1:
			return pop(args);
		case 2:
			return sort(args);
		case 3:
			return concat(args);
		case 4:
			return append(args);
		case 5:
			return contains(args);
		case 6:
			return get(args);
		case 7:
			return forEach(args, false);
		case 8:
			return forEach(args, true);
		case 9:
			return filter(args);
		case 10:
			clear(args);
			return null;
		default:
			throw new LuaError(DecoderPool.decodeByPrimary("", '7', '\2'), 208);
		}
	}

	@Override
	public String[] getMethods() {
		return methodNames;
	}

	@Override
	public String getNameSpace() {
		return DecoderPool.decodeByPrimary("", 'z', '\5');
	}

	static {
		size = DecoderPool.decode(size, '7', 'j', '\u0002');
		separator = DecoderPool.decode(separator, '\u00b5', 'P', '\u0000');
		list = DecoderPool.decodeByPrimary(list, '#', '\u0003');
		map = DecoderPool.decode(map, '\u0080', 'g', '\u0000');
		index = DecoderPool.decodeByPrimary(index, '\u00e7', '\u0004');
		value = DecoderPool.decode(value, 'H', 'f', '\u0003');
		element = DecoderPool.decodeByPrimary(element, '\u001d', '\u0001');
		type = DecoderPool.decodeByPrimary(type, 'R', '\u0001');
		error = DecoderPool.decodeByPrimary(error, '\u0006', '\u0001');
		hashSize = DecoderPool.decode(hashSize, '\u00f8', '\u00ce', '\u0000');
		empty = DecoderPool.decode(empty, '\u00af', 'I', '\u0000');
		nil = DecoderPool.decodeByPrimary(nil, '\u00df', '\u0000');
		sharedTable = new LuaTable(0, 10);
		methodNames = new String[] { DecoderPool.decode("", '\u0096', 'R', '\u0000'), DecoderPool.decode("", '\u00a0', 'C', '\u0002'), DecoderPool.decodeByPrimary("", '\u00b8', '\u0000'),
				DecoderPool.decodeByPrimary("", '\u00c6', '\u0001'), DecoderPool.decode("", 'b', 'O', '\u0000'), DecoderPool.decodeByPrimary("", 'e', '\u0004'), DecoderPool.decode("", 'P', ')', '\u0002'),
				DecoderPool.decodeByPrimary("", '\u00d1', '\u0002'), DecoderPool.decode("", '>', '\u00b8', '\u0001'), DecoderPool.decodeByPrimary("", '\u00c9', '\u0004'), DecoderPool.decodeByPrimary("", '[', '\u0002') };
	}
}
