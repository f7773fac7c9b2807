package app.tables;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

import runtime.ThreadHandler;

/**
 * The UI automation run: local (results go to the log) or remote, where events go to the
 * automation host over a socket connection, one message a line.
 */
public class AutomationVM {
	public enum RunMode { LOCAL, REMOTE }

	private static RunMode runMode = RunMode.LOCAL;
	private Connection connection;

	public static RunMode getRunMode() {
		return runMode;
	}

	/** Connects to the automation host; the run is remote from then on. */
	public void connect(String host, int port) throws IOException {
		connection = new Connection(new Socket(host, port));
		runMode = RunMode.REMOTE;
	}

	public Connection getConnection() {
		return connection;
	}

	/** The channel to the host, or null when not connected. */
	public Channel getSocket() {
		return connection == null ? null : connection.channel;
	}

	/** An automation result reported by the scripts. */
	public void report(String result) {
		Log.i("Automation", result);
	}

	/** Arguments of an automation call from the scripts: sent to the host when connected, else reported. */
	public void dispatch(Object[] args) {
		StringBuilder message = new StringBuilder();
		for (int i = 0; args != null && i < args.length; i++) {
			message.append(i > 0 ? " " : "").append(args[i]);
		}
		Channel channel = getSocket();
		if (channel != null && channel.isOpen()) {
			channel.send(message.toString());
		}
		if (channel == null || !channel.isOpen()) {
			report(message.toString());
		}
	}

	/** Sends text lines to the host. */
	public static class Channel {
		private final Socket socket;
		private final Writer writer;

		Channel(Socket socket) throws IOException {
			this.socket = socket;
			this.writer = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
		}

		public boolean isOpen() {
			return socket.isConnected() && !socket.isClosed();
		}

		public synchronized void send(String message) {
			try {
				writer.write(message);
				writer.write('\n');
				writer.flush();
			} catch (IOException e) {
				Log.e("Automation", "send failed", e);
				try {
					socket.close();
				} catch (IOException closeError) {
					Log.e("Automation", "close failed", closeError);
				}
			}
		}
	}

	/** The connection to the automation host. */
	public static class Connection {
		final Channel channel;
		private final Socket socket;

		Connection(Socket socket) throws IOException {
			this.socket = socket;
			this.channel = new Channel(socket);
		}

		public void close() {
			try {
				socket.close();
			} catch (IOException e) {
				Log.e("Automation", "close failed", e);
			}
			runMode = RunMode.LOCAL;
		}
	}

	/** A thread of the automation run with its own looper handler, on which its script callbacks run. */
	public static class WorkerThreadHolder extends Thread {
		public ThreadHandler threadHandler;

		public WorkerThreadHolder(Runnable task) {
			super(task);
		}

		@Override
		public void run() {
			Looper.prepare();
			threadHandler = new ThreadHandler(new Handler(Looper.myLooper()));
			super.run();
			Looper.loop();
		}
	}
}
