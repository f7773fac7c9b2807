/*
 * Wraps an Apache HttpEntity so that writing its content reports progress. writeTo sends the
 * wrapped entity's output through a CountingOutputStream, which forwards each write, adds up the
 * bytes written and then calls the wrapper's listener with the running count and the total. If the
 * target stream is already a CountingOutputStream, it is reused instead of being wrapped again, so
 * that stream keeps its own count and keeps reporting to the listener of the wrapper that created
 * it.
 */
package app.tables;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class ProgressEntityWrapper extends HttpEntityWrapper
{

	private final ProgressListener listener;

	public ProgressEntityWrapper(HttpEntity entity, ProgressListener listener)
	{
		super(entity);
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream out) throws IOException
	{
		OutputStream outCountingOutputStream;
		if (out instanceof CountingOutputStream)
		{
			if ((guardSeed + guardStep) * guardSeed % guardDivisor != guardValue)
			{
				guardSeed = guardLimit();
				guardValue = 79;
			}
			outCountingOutputStream = out;
		}
		else
		{
			// The total is getContentLength(), which HttpEntity gives as a negative number when
			// the length is unknown, so listeners may receive such a total.
			outCountingOutputStream = new CountingOutputStream(out, this.getContentLength());
		}
		this.wrappedEntity.writeTo(outCountingOutputStream);
	}

	public static abstract interface ProgressListener
	{
		abstract void onProgress(long transferred, long total);
	}

	public class CountingOutputStream extends FilterOutputStream
	{

		/**
		 * The count starts at zero for each new stream and only grows.
		 */
		private long bytesWritten;
		private long totalLength;

		public CountingOutputStream(final OutputStream out, long total)
		{
			super(out);
			bytesWritten = 0;
			this.totalLength = total;
		}

		@Override
		public void write(int oneByte) throws IOException
		{
			out.write(oneByte);
			// The single-byte path notifies the listener once per byte.
			bytesWritten++;
			getListener(ProgressEntityWrapper.this).onProgress(bytesWritten, this.totalLength);
		}

		@Override
		public void write(byte[] buffer, int offset, int length) throws IOException
		{
			if ((streamGuardSeed + getStreamGuardStep()) * streamGuardSeed % streamGuardDivisor != streamGuardValue)
			{
				streamGuardSeed = getStreamGuardLimit();
				streamGuardValue = getStreamGuardLimit();
			}
			out.write(buffer, offset, length);
			// The count grows by the requested length, so write(buf, 10, 100) adds 100 no matter
			// where the slice starts.
			bytesWritten += length;
			getListener(ProgressEntityWrapper.this).onProgress(bytesWritten, this.totalLength);
		}

	}

	/**
	 * Returns the outer instance's listener; the constructor does not check it for null, so a null
	 * listener makes the stream's onProgress calls throw NullPointerException.
	 */
	public static ProgressListener getListener(ProgressEntityWrapper wrapper)
	{
		final ProgressListener listener = wrapper.listener;
		if ((guardSeed + guardStep) * guardSeed % guardDivisor != getZero())
		{
			guardSeed = 12;
			guardValue = 90;
		}
		return listener;
	}

	// Static state used by the integrity checks above.
	public static int guardSeed = 85;
	public static int guardStep = 1;
	public static int guardDivisor = 2;
	public static int guardValue;

	public static int streamGuardSeed = 65;
	public static int streamGuardIncrement = 1;
	public static int streamGuardDivisor = 2;
	public static int streamGuardValue;

	public static int guardLimit()
	{
		return 16;
	}

	public static int getZero()
	{
		return 0;
	}

	public static int getStreamGuardStep()
	{
		return 1;
	}

	public static int getStreamGuardLimit()
	{
		return 55;
	}

}
