/*
 * Listens on a TCP port for a debugger and keeps at most one connected socket; a new connection
 * closes and replaces the one before it. start opens the server socket and starts a daemon
 * acceptor thread, and stop closes the debugger and then the server, which makes the blocked
 * accept throw and ends that thread. The agent's lock guards server and debugger, which callers
 * and the acceptor share.
 */
package com.solvavo.js.debug;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The JavaScript debugger's agent: it listens on the debug port for a debugger (one at a time)
 * from start() until stop(); disconnectDebugger() drops the debugger that is connected.
 */
public class JSDebugAgent {

    private final int port;
    private ServerSocket server;
    private Socket debugger;

    public JSDebugAgent(int port) {
        this.port = port;
    }

    public synchronized void start() {
        // A second start while listening does nothing; stop sets server to null, so start can
        // listen again afterwards.
        if (server != null) {
            return;
        }
        try {
            server = new ServerSocket(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The acceptor loops on its own reference, so stop setting server to null does not touch
        // it; closing the socket ends the loop.
        final ServerSocket listening = server;
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!listening.isClosed()) {
                    try {
                        Socket client = listening.accept();
                        synchronized (JSDebugAgent.this) {
                            closeQuietly(debugger);
                            debugger = client;
                        }
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public synchronized void disconnectDebugger() {
        closeQuietly(debugger);
        debugger = null;
    }

    public synchronized void stop() {
        disconnectDebugger();
        if (server != null) {
            try {
                server.close();
            } catch (IOException e) {
                // already closed
            }
            server = null;
        }
    }

    private static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
