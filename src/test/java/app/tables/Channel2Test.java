/*
 * Checks that Channel2 decodes UTF-8 across read boundaries, so a two-byte character split over
 * two writes reaches the data listener whole. A local peer writes the bytes, the data listener
 * appends each chunk, and the closed status releases a latch so the assertion waits for the
 * channel to finish.
 */
package app.tables;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class Channel2Test {

	@Test
	public void aCharacterSplitOverTwoReadsArrivesWhole() throws Exception {
		final StringBuilder text = new StringBuilder();
		final CountDownLatch closed = new CountDownLatch(1);
		try (ServerSocket peer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			Hashtable<String, Object> params = new Hashtable<>();
			params.put("host", "127.0.0.1");
			params.put("port", (double) peer.getLocalPort());
			// The 1 passed here is the tag handed back to the status listener.
			new Channel2().open(params, 1, new Channel2.StatusListener() {
				@Override
				public void onStatus(int code, String status, int tag) {
					if (code == CacheLibrary.ERROR_CLOSED) {
						closed.countDown();
					}
				}
			}, new Channel2.DataListener() {
				@Override
				public void onData(int length, Object data) {
					text.append(data);
				}
			});
			try (Socket s = peer.accept()) {
				OutputStream out = s.getOutputStream();
				byte[] bytes = "caf\u00e9!".getBytes("UTF-8");
				out.write(bytes, 0, 4); // "caf" and the first byte of the é
				out.flush();
				// The pause makes it likely that the channel reads the first 4 bytes on their own.
				Thread.sleep(300);
				out.write(bytes, 4, bytes.length - 4);
				out.flush();
			}
			// If no close is reported within 5 seconds the wait ends and the assertion decides.
			closed.await(5, TimeUnit.SECONDS);
		}
		assertEquals("caf\u00e9!", text.toString());
	}
}
