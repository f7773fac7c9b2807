/*
 * Adapts the SSLSocketFactory from TrustingSocketFactory to the Apache client's
 * LayeredSocketFactory contract. getInstance builds one shared instance lazily, and loadTrustMode
 * replaces it, so a trust change reaches only sockets created after that call. Both ways of
 * getting a TLS socket, a fresh connection and a layer over an existing socket, pass through
 * handshake. handshake runs the TLS handshake and then checks the host name when
 * TrustingSocketFactory enables it.
 */
package app.tables;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The https socket factory of the legacy HTTP client: its TLS sockets come from
 * TrustingSocketFactory, so the trust mode, client key store, protocols and host name check set
 * there hold for both HTTP stacks.
 */
public class TlsSocketFactory implements LayeredSocketFactory {

    /**
     * This instance is shared by every caller and is guarded by the class lock that both
     * synchronized static methods take.
     */
    private static TlsSocketFactory instance;

    private final SSLSocketFactory sslFactory;

    private TlsSocketFactory(SSLSocketFactory sslFactory) {
        this.sslFactory = sslFactory;
    }

    /** Takes the trust configuration as it now stands for the sockets made from here on. */
    public static synchronized void loadTrustMode() {
        // Sockets that already exist keep the old factory; only later createSocket calls use the
        // new one.
        instance = new TlsSocketFactory(TrustingSocketFactory.getInstance());
    }

    public static synchronized TlsSocketFactory getInstance() {
        if (instance == null) {
            loadTrustMode();
        }
        return instance;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslFactory.createSocket();
    }

    @Override
    public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort,
                                HttpParams params) throws IOException {
        // A socket the caller supplies is never closed here on failure; only one created here is,
        // as the catch blocks below check.
        Socket socket = sock != null ? sock : createSocket();
        if (localAddress != null || localPort > 0) {
            // A null address with a positive port binds the wildcard address, and a port of zero
            // or below becomes 0, so the system picks one.
            socket.bind(new InetSocketAddress(localAddress, Math.max(localPort, 0)));
        }
        // The read timeout is set before connecting, so it also bounds the handshake that follows.
        socket.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
        try {
            socket.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
        } catch (SocketTimeoutException e) {
            if (sock == null) {
                socket.close();
            }
            // The timeout is rethrown as ConnectTimeoutException so callers can tell a connect
            // timeout apart from a read timeout.
            throw new ConnectTimeoutException("Connect to " + host + ":" + port + " timed out");
        }
        if (socket instanceof SSLSocket) {
            try {
                handshake((SSLSocket) socket, host);
            } catch (IOException e) {
                if (sock == null) {
                    socket.close();
                }
                throw e;
            }
        }
        return socket;
    }

    @Override
    public boolean isSecure(Socket sock) {
        // A TLS socket that has been closed reports itself as not secure.
        return sock instanceof SSLSocket && !sock.isClosed();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // This puts TLS over an already-connected socket; with autoClose true, closing the TLS
        // socket also closes the one beneath it.
        SSLSocket ssl = (SSLSocket) sslFactory.createSocket(socket, host, port, autoClose);
        handshake(ssl, host);
        return ssl;
    }

    /** Shakes hands, then checks the server's name against its certificate unless TrustingSocketFactory says not to. */
    private static void handshake(SSLSocket ssl, String host) throws IOException {
        ssl.startHandshake();
        // The name is checked only after the handshake, because the peer certificate exists only
        // then. On a mismatch the socket is closed before the exception propagates.
        if (TrustingSocketFactory.isHostnameVerified()) {
            try {
                new BrowserCompatHostnameVerifier().verify(host, ssl);
            } catch (IOException e) {
                ssl.close();
                throw e;
            }
        }
    }
}
