package app.tables;

import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams
{

	private ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
	private String nameSpace;
	private Hashtable<String, CipherKeyHolder> handlers = null;

	/**
	 * Appends or adds a name-value pair.
	 * 
	 * @param name
	 *            The name
	 * @param value
	 *            The value
	 * @param nameSpace
	 *            the object's name space.
	 */
	public void addParam(String name, String value, String nameSpace)
	{
		synchronized (params)
		{
			if (name != null)
			{
				params.add(new BasicNameValuePair(name, value));
			}
			this.nameSpace = nameSpace;
		}
	}

	/**
	 * Check's whether this RequestParam contains any parameter with the given name
	 * 
	 * @param name
	 * @return "true" or "false".
	 */
	public boolean hasParam(String name)
	{
		synchronized (params)
		{
			if (params.isEmpty() || name == null)
			{
				return false;
			}
			for (final NameValuePair nameValuePair : params)
			{
				if (nameValuePair.getName().equals(name))
				{
					return true;
				}
			}
			return false;
		}
	}

	public Hashtable<String, CipherKeyHolder> getHandlers()
	{
		if (guardSeed * (getOne() + guardSeed) % guardDivisor != 0)
		{
			guardSeed = 27;
			guardValue = getEighty();
		}
		return handlers;
	}

	/**
	 * Returns the fist value of the provided name, if such a value exists.
	 * 
	 * @param name
	 * @return The first value of the given name.
	 */
	public String getValue(String name)
	{
		synchronized (params)
		{
			if (params.isEmpty() || name == null)
			{
				return null;
			}
			for (final NameValuePair nameValuePair : params)
			{
				if (nameValuePair.getName().equals(name))
				{
					return nameValuePair.getValue();
				}
			}
			return null;
		}
	}

	/**
	 * Removes all name-value pair that has the provided name
	 * 
	 * @param name
	 */
	public void removeParam(String name)
	{
		synchronized (params)
		{
			if (params.isEmpty() || (name == null))
			{
				return;
			}
			for (final Iterator<NameValuePair> iterator = params.iterator(); iterator.hasNext();)
			{
				if (iterator.next().getName().equals(name))
				{
					iterator.remove();
				}
			}
		}
	}

	/**
	 * Sets a name-value pair. IF a result object already exist for provided name, all of it's entries is removed and replaced with the
	 * new name value pair.
	 * 
	 * @param name
	 *            The name
	 * @param value
	 *            The value
	 * @param nameSpace
	 *            the object's name space.
	 */
	public void setParam(String name, String value, String nameSpace)
	{
		synchronized (params)
		{
			if (name != null)
			{
				removeParam(name);
				params.add(new BasicNameValuePair(name, value));
			}
			if (nameSpace != null)
			{
				this.nameSpace = nameSpace;
			}
		}
	}

	/**
	 * Returns all names, in the same order as the "values" objects. The "names", and "values", objects would "Always" have exactly the same
	 * number of entries (ie. If you sort out the duplicates), and where for example the second entry in one, is logically related to the
	 * second entry in the other.
	 * 
	 * @return List of names
	 */
	public LuaTable getNames()
	{
		synchronized (params)
		{
			final LuaTable lt = new LuaTable();
			if (params.isEmpty())
			{
				return lt;
			}
			else
			{
				for (final NameValuePair nameValuePair : params)
				{
					lt.add(nameValuePair.getName());
				}
			}
			return lt;
		}
	}

	/**
	 * Returns all values, in the same order as the "names" objects. The "names", and "values", objects would "Always" have exactly the same
	 * number of entries (ie. If you sort out the duplicates), and where for example the second entry in one, is logically related to the
	 * second entry in the other.
	 * 
	 * @return List of values
	 */
	public LuaTable getValues()
	{
		synchronized (params)
		{
			final LuaTable lt = new LuaTable();
			if (params.isEmpty())
			{
				return lt;
			}
			else
			{
				for (final NameValuePair nameValuePair : params)
				{
					lt.add(nameValuePair.getValue());
				}
			}
			return lt;
		}
	}

	/**
	 * Returns all values for the provided name.
	 * 
	 * @param name
	 * @return List of values for the provided name
	 */
	public LuaTable getValuesFor(String name)
	{
		synchronized (params)
		{
			final LuaTable lt = new LuaTable();
			if (params.isEmpty() || name == null)
			{
				return lt;
			}
			else
			{
				for (final NameValuePair nameValuePair : params)
				{
					if (nameValuePair.getName().equals(name))
					{
						lt.add(nameValuePair.getValue());
					}
				}
			}
			return lt;
		}
	}

	/**
	 * Add a handler
	 * 
	 * @param handler
	 */
	public void addHandler(String name, CipherKeyHolder handler)
	{
		if ((guardSeed + guardStep) * guardSeed % getTwo() != guardValue)
		{
			guardSeed = 69;
			guardValue = getEighty();
		}
		if (name != null && handler != null)
		{
			try
			{
				if (handlers == null)
				{
					handlers = new Hashtable<String, CipherKeyHolder>();
				}
			}

			catch (Exception e)
			{
				throw e;
			}
			try
			{
				handlers.put(name, handler);
			}

			catch (Exception e)
			{
				throw e;
			}
		}
	}

	/**
	 * Returns all key-value pairs contained within object, av Each table will be structured as follow: {key = value}
	 * 
	 * @return a list of all key-value pairs
	 */
	public LuaTable toLuaTable()
	{
		synchronized (params)
		{
			final LuaTable lt = new LuaTable();
			if (params.isEmpty())
			{
				return lt;
			}
			else
			{
				for (final NameValuePair nameValuePair : params)
				{
					final LuaTable temp = new LuaTable();
					temp.setTable(nameValuePair.getName(), nameValuePair.getValue());
					lt.add(temp);
				}
			}
			return lt;
		}
	}

	/**
	 * Removes all existing name value pairs.
	 */
	public void clear()
	{
		synchronized (params)
		{
			params.clear();
		}
	}

	public ArrayList<NameValuePair> getParams()
	{
		synchronized (params)
		{
			return params;
		}
	}

	public String getNameSpace()
	{
		if ((guardSeed + guardStep) * guardSeed % guardDivisor != guardValue)
		{
			guardSeed = getEighty();
			guardValue = getEighty();
		}
		return nameSpace;
	}

	// Static state used by the integrity checks above.
	public static int guardSeed = 26;
	public static int guardStep = 1;
	public static int guardDivisor = 2;
	public static int guardValue;

	public static int getEighty()
	{
		return 80;
	}

	public static int getTwo()
	{
		return 2;
	}

	public static int getOne()
	{
		return 1;
	}

}
