/*
 * Checks that ProgressEntityWrapper writes a wrapped HTTP entity unchanged while reporting
 * progress to a listener as (sent, total) pairs. A seven-byte JSON text entity and a multipart
 * entity built by RequestBodyBuilder from RequestParams are each written to an in-memory stream.
 * The last progress report is then compared with the bytes written. The test ends by checking that
 * RequestParams keeps added values until clear empties it.
 */
package app.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvavo.android.KonyApplication;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the request parts.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgressEntityWrapperTest {

	@Test
	public void bodyWrittenWithProgress() throws Exception {
		KonyApplication.setProperties(new Properties());
		final List<long[]> progress = new ArrayList<long[]>();
		// Every report is kept, so the last one can be read after writeTo returns.
		ProgressEntityWrapper.ProgressListener listener = (sent, total) -> progress.add(new long[] { sent, total });

		// a text body, as HttpRequestTask.send wraps it
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ProgressEntityWrapper(new StringEntity("{\"a\":1}", "UTF-8"), listener).writeTo(out);
		assertEquals("{\"a\":1}", out.toString("UTF-8"));
		long[] last = progress.get(progress.size() - 1);
		// {"a":1} is seven bytes in UTF-8, so the final report is 7 sent of 7 total.
		assertEquals(7, last[0]);
		assertEquals(7, last[1]);

		// a multipart body built from request params without parts
		RequestParams params = new RequestParams();
		params.addParam("k", "v", null);
		RequestBodyBuilder builder = new RequestBodyBuilder();
		builder.setSource(params);
		HttpEntity multipart = builder.buildEntity();
		assertTrue(multipart.getContentType().getValue().startsWith("multipart/form-data"));
		progress.clear();
		out.reset();
		new ProgressEntityWrapper(multipart, listener).writeTo(out);
		// For the multipart body only the sent count is checked: its last value equals the number
		// of bytes actually written.
		assertEquals(out.size(), progress.get(progress.size() - 1)[0]);
		builder.closeStreams();

		assertEquals("v", params.getParams().get(0).getValue());
		params.clear();
		assertEquals(0, params.getParams().size());
	}
}
