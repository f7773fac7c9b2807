package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public class LuaTableLoader implements Library
{
	public static String label;

	public Stack keyStack = new Stack();
	
	public static String[] methods;
	static
	{
		label = "";
		label = StringDecoder.decode(label, '\b', '\u0001');
		methods = new String[]{StringDecoder.decode("", '\u00d1', '\u0001')};
	}
	
	private boolean closeCurlyBrace(TextScanner scan)
	{
		char ch = scan.nextChar();
		if (ch == '}')
		{
			keyStack.pop(); 
			if (scan.hasMore())
			{
				ch = scan.nextChar();
				if (ch!= ',')
					scan.unread();
			}
			return true;
		}
		return false;
	}

	private LuaTable parseArray(TextScanner scan)
	{ 
		LuaTable table = new LuaTable();
		keyStack.push(StringDecoder.decode("", ')', '\u0001'));
		char ch = scan.nextChar();
		if (ch != '[' ) 
			throw new LuaError(StringDecoder.decodeExtended("", '7', '\u009d', '\0'),999); 

		ch = scan.nextChar();
		if (ch == ']')
		{
			if (scan.hasMore())
			{
				ch = scan.nextChar();
				if (ch!= ',')
					scan.unread();
			}
			keyStack.pop();
			return table;
		}
		scan.unread();

		StringBuffer errStr = new StringBuffer(); 
		while(true)
		{
			ch = scan.nextChar();
			if (ch == '\0') 
				break;

			if (ch == '{')
			{
				scan.unread(); 
				table.list.addElement(parseTable(scan));
				if (closeSquareBracket(scan))
					break;
				else 
				{
					scan.unread();
					continue;
				}
			}
			if (ch == '[')
			{
				scan.unread();
				table.list.addElement(parseArray(scan));
				if (closeSquareBracket(scan))
					break;
				scan.unread();
				continue;
			}

			scan.unread();
			String value =  scan.readUntilAny(StringDecoder.decode("", 'H', '\u0004')); 
			Object ret = parseValue(value);
			if (ret != null)
				table.list.addElement(ret);
			if (closeSquareBracket(scan))
				break;
		}

		return table;
	}  

	private boolean closeSquareBracket(TextScanner scan)
	{
		char ch = scan.nextChar();
		if (ch == ']')
		{
			keyStack.pop();

			if (scan.hasMore())
			{
				ch = scan.nextChar();
				if (ch != ',')
					scan.unread();
			}
			return true;
		}
		return false;
	}

	private LuaTable parseTable(TextScanner scan)
	{
		LuaTable table = new LuaTable();
		keyStack.push(StringDecoder.decode("", '|', '\u0004'));
		char ch = scan.nextChar();
		if (ch != '{' ) 
			throw new LuaError(StringDecoder.decode("", ';', '\u0004'),999);  

		ch = scan.nextChar();
		if (ch == '}')
		{
			if (scan.hasMore())
			{
				ch = scan.nextChar();
				if (ch != ',')
					scan.unread();
			}
			keyStack.pop();
			return table;
		}
		scan.unread();

		StringBuffer errStr = new StringBuffer(); 
		while (true)
		{
			String key = unquote(scan.readUntilAny(StringDecoder.decodeExtended("", '\u00ff', '\u00f5', '\0')));
			ch = scan.nextChar();	// skip the separator after the key
			ch = scan.nextChar();
			if (ch == '\0') break;
			if (ch == '{')
			{
				scan.unread();
				table.setTable(key, parseTable(scan));	 
				if (closeCurlyBrace(scan))
					break; 
				else
				{
					scan.unread();
					continue;
				}
			}
			else if (ch == '[')
			{
				scan.unread();
				table.setTable(key, parseArray(scan));
				if (closeCurlyBrace(scan))
					break;
				else
					scan.unread();
			} 
			else 
			{	
				scan.unread(); 
				String value = scan.readUntilAny(StringDecoder.decode("", '\u00fb', '\u0001'));
				Object o = parseValue(value);
				if (o == null) o = "";
				table.setTable(key, o);

				if (closeCurlyBrace(scan)) break; 
			}
		}
		
		return table;
	}
	
	private static void dumpTable(String header ,LuaTable table)
	{
		Object key = null;
		Object value = null;
		int idx = 0;
		Enumeration keyList = null;
		
		KonyApplication.getKonyLogger().log(0, StringDecoder.decodeExtended("", '\u001f', '3', '\u0003'), header + StringDecoder.decode("", '\u00bc', '\u0005'));
		
		Hashtable tempTable = table.map;
		if ( tempTable != null && !tempTable.isEmpty())
		{
			keyList = tempTable.keys(); 
			
			KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", '\u00c3', '\u0005'), header + StringDecoder.decode("", ':', '\u0004'));
			while ( keyList.hasMoreElements() )
			{
				key = keyList.nextElement();
				value = tempTable.get(key);
				if ( value instanceof LuaTable )
				{
					KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", '\u00b2', '\u0004'), header + StringDecoder.decodeExtended("", 'x', 'q', '\0') + key);
					dumpTable(header + StringDecoder.decodeExtended("", '\u0014', '\u00cf', '\u0002'), (LuaTable)value); 
				}
				else
				{
					KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", 'o', '\0'), header + StringDecoder.decodeExtended("", '!', '^', '\u0003') + key + StringDecoder.decodeExtended("", '\u00b5', '\u00af', '\u0003') + value);
				}
			}
		}

		Vector tempVector = table.list;
		if ( tempVector != null && tempVector.size() != 0 )
		{
			KonyApplication.getKonyLogger().log(0, StringDecoder.decodeExtended("", '\u00cc', '\u00ae', '\u0003'), header + StringDecoder.decode("", '\u00c8', '\u0001'));
			for (; idx < tempVector.size(); ++idx)
			{
				value = tempVector.elementAt(idx);
				if ( value instanceof LuaTable )
				{
					dumpTable(header + StringDecoder.decode("", '\u009b', '\u0003'), (LuaTable)value);
				}
				else
				{
					KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", 'M', '\u0001'), header + StringDecoder.decodeExtended("", '\u00f7', '\u0012', '\u0001') + value);
				}
			}
		}
	}
	
	
	private Object parseValue(String value)
	{  
		value = value.trim(); 
		if (value.equals("")) 
			return null; 
		if (value.equals(StringDecoder.decode("", '\u0081', '\u0001'))) return Boolean.TRUE;
		if (value.equals(StringDecoder.decodeExtended("", 'V', 't', '\u0001'))) return Boolean.FALSE;
		if (value.equals(StringDecoder.decode("", 'M', '\u0002'))) return LuaNil.nil;
		 
		try 
		{
			if ( (value.charAt(0) == '"') && (value.charAt(value.length()-1) == '"') )
			{
				return unquote(value);
			}
			else
			{
				double dTest = Double.parseDouble(value);
				return new Double(dTest);
			}
		} 
		catch(NumberFormatException e)
		{
			KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", '\u00a9', '\u0004'), StringDecoder.decodeExtended("", 'Q', '\u00e8', '\0') + e.getMessage()); 
			return unquote(value);
		}
	}
	
	private String unquote(String n)
	{
		StringBuffer strbuffer = new StringBuffer(); 
		if (n.charAt(0) == '"' && n.charAt(n.length()-1) == '"')
		{
			char[] v = n.toCharArray();
			for (int i = 1; i < (v.length-1); ++i)
			{
				strbuffer.append(v[i]);
			}
			return strbuffer.toString();
		}
		return n;
	}

	public Object[] invoke(Object[] args)
	{ 
		String str = (String) args[0]; 
		TextScanner scan = new TextScanner(str);
		Object[] ret = {parseLuaTable(scan)};
		return ret;
	} 

	public LuaTable parseLuaTable(TextScanner scan)
	{
		LuaTable table = new LuaTable();
		char ch = scan.nextChar();
		switch (ch)
		{ 
			case '{' : 
				scan.unread();
				table = parseTable(scan); 
				break; 
				
			case '[' :
				scan.unread();
				table = parseArray(scan);
				break;
				
			default:
				throw new LuaError(StringDecoder.decode("", '\u00a7', '\u0003'),999);
		}
		return table;
	} 

	@Override
	public final Object[] execute(int index, Object[] args)
	{	
		switch (index)
		{
			case 0:
				return invoke(args);
		}
		return null;
	}

	@Override
	public String[] getMethods()
	{
		return methods;
	}

	@Override
	public String getNameSpace()
	{
		return StringDecoder.decode("", '\u00d6', '\0');
	}  
}
