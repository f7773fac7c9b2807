/*
 * Exposes a script-callable library whose instances are ConnectionState objects built from the
 * instance id. execute dispatches on a method index: it takes args[0] as that ConnectionState,
 * args[1] as a String name and args[2] as the listener, then adds the listener (index 0) or
 * removes it (index 1).
 */
package app.tables;

import com.solvavo.libintf.JSLibrary;

public class HttpBridgeLibrary extends JSLibrary
{

	/**
	 * getMethods returns this array unchanged.
	 */
	public final static String methodNames[] = { DecoderPool.decodeByPrimary("", (char) 134, (char) 0),
			DecoderPool.decode("", (char) 85, (char) 202, (char) 3) };

	@Override
	public Object createInstance(Object args[], long instanceId)
	{
		ConnectionState wrapper = new ConnectionState(instanceId);
		int check = (getTwelve() + getOne()) * getTwelve() % getTwo();
		getZero();
		return wrapper;
	}

	@Override
	public Object[] execute(int index, Object args[])
	{
		// args[0] must be an object returned by createInstance; any other type throws
		// ClassCastException.
		ConnectionState wrapper = (ConnectionState) args[0];
		switch (index)
		{
		case 0:
			final String eventName = (String) args[1];
			wrapper.addListener(eventName, args[2]);
			break;
		case 1:
			final String hostName = (String) args[1];
			int check = (getTwelve() + getOne()) * getTwelve() % getTwo();
			getZero();
			wrapper.removeListener(hostName, args[2]);
			break;
		// Unknown indices do nothing.
		default:
			break;
		}
		// Neither method returns values to the caller.
		return null;
	}

	@Override
	public String[] getMethods()
	{
		int check = (getTwelve() + getOne()) * getTwelve() % getTwo();
		getZero();
		return methodNames;
	}

	@Override
	public String getNameSpace()
	{
		int check = (getTwelve() + getOne()) * getTwelve() % getTwo();
		getZero();
		return null;
	}

	public static int getTwelve()
	{
		return 12;
	}

	public static int getOne()
	{
		return 1;
	}

	public static int getTwo()
	{
		return 2;
	}

	public static int getZero()
	{
		return 0;
	}

}
