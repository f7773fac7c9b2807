/*
 * Runs one TCP connection for a script on a background thread. open checks the parameters, marks
 * the channel ready and starts a thread that either connects out (mode 1) or, for any other mode,
 * listens on the port and takes one peer, then reads until the stream ends. Incoming bytes are
 * decoded as UTF-8 and passed to the data listener as text, while connects, ends and failures go
 * to the status listener tagged with the mode. The listeners, socket and ready flag are volatile
 * because the caller of open and the reader thread both touch them.
 */
package app.tables;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Hashtable;

/**
 * The channel a script opens through CacheLibrary: a TCP connection to the host and port given in
 * the open parameters (mode 1 connects to them, mode 2 listens on the port and takes the first
 * peer), read on a thread of its own. What arrives goes to the data listener as text; changes of
 * state go to the status listener with CacheLibrary's codes and the mode as tag.
 */
public class Channel2 {
    public interface StatusListener {
        void onStatus(int code, String text, int tag);
    }

    public interface DataListener {
        void onData(int length, Object data);
    }

    /**
     * Milliseconds allowed for the outgoing connect in mode 1; a slower connect ends in
     * ERROR_TIMEOUT.
     */
    private static final int CONNECT_TIMEOUT = 30000;

    private volatile StatusListener statusListener;
    private volatile DataListener dataListener;
    private volatile Socket socket;
    private volatile boolean ready;
    private int mode;

    public void setCallbacks(StatusListener statusListener, DataListener dataListener) {
        this.statusListener = statusListener;
        this.dataListener = dataListener;
    }

    /** Whether the channel's connection is up. */
    public boolean isConnected() {
        Socket s = this.socket;
        // The socket field is not cleared when the reader thread ends, only closed, so a non-null
        // socket can still be closed.
        return s != null && s.isConnected() && !s.isClosed();
    }

    /** Whether the channel was opened and has not ended. */
    public boolean isReady() {
        return this.ready;
    }

    public void open(Hashtable params, final int mode, StatusListener statusListener, DataListener dataListener) {
        setCallbacks(statusListener, dataListener);
        this.mode = mode;
        // A null params map is treated as missing host and port, so it fails the check below.
        final Object host = params == null ? null : params.get("host");
        final Object port = params == null ? null : params.get("port");
        // Script numbers arrive as Double, so the port must be one. A host is required only for
        // mode 1, because listening needs no host.
        if (!(port instanceof Double) || (mode == 1 && !(host instanceof String))) {
            status(CacheLibrary.ERROR_INVALID_ARG, "host and port are needed");
            return;
        }
        // Set before the thread starts, so isReady is true as soon as open returns; the thread's
        // finally block clears it. A failed check leaves ready unchanged.
        this.ready = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The port is truncated to an int, so 8080.0 becomes 8080. In listening mode host
                // may be null, and the cast still succeeds.
                serve(mode, (String) host, ((Double) port).intValue());
            }
        }, "Channel2").start();
    }

    private void serve(int mode, String host, int port) {
        ServerSocket server = null;
        try {
            if (mode == 1) {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
                this.socket = s;
            } else {
                server = new ServerSocket(port);
                // accept blocks until the first peer connects; only that peer is served.
                this.socket = server.accept();
            }
            status(CacheLibrary.RESULT_OK, "connected");
            InputStream in = this.socket.getInputStream();
            ByteBuffer buffer = ByteBuffer.allocate(4096);
            CharBuffer chars = CharBuffer.allocate(4096);
            CharsetDecoder decoder = Charset.forName("UTF-8").newDecoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE);
            int n;
            // Each read appends after any bytes left undecoded by the previous pass. The loop ends
            // when read returns -1 at end of stream.
            while ((n = in.read(buffer.array(), buffer.position(), buffer.remaining())) > 0) {
                buffer.position(buffer.position() + n);
                buffer.flip();
                // With endOfInput false, the decoder stops before an incomplete multi-byte
                // sequence, and compact carries those bytes to the next pass. For example, a
                // 3-byte character split 2+1 across two reads is decoded whole on the second pass.
                // Malformed bytes become replacement characters instead of throwing.
                decoder.decode(buffer, chars, false);
                buffer.compact();
                chars.flip();
                String text = chars.toString();
                chars.clear();
                DataListener listener = this.dataListener;
                if (listener != null) {
                    // n is the number of bytes read in this pass, not the length of the text,
                    // which can differ for multi-byte or carried-over characters.
                    listener.onData(n, text);
                }
            }
            status(CacheLibrary.ERROR_CLOSED, "closed");
        } catch (SocketTimeoutException e) {
            status(CacheLibrary.ERROR_TIMEOUT, e.toString());
        } catch (IOException e) {
            status(CacheLibrary.ERROR_IO, e.toString());
        } finally {
            // Runs on every exit, including normal end, timeout and I/O failure, so the channel is
            // never left marked ready.
            this.ready = false;
            close(server);
            close(this.socket);
        }
    }

    private void status(int code, String text) {
        StatusListener listener = this.statusListener;
        if (listener != null) {
            listener.onStatus(code, text, this.mode);
        }
    }

    /**
     * Ignores a failing close so the second resource is still closed; null is allowed.
     */
    private static void close(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
        }
    }
}
