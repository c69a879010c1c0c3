/*
 * Sends HTTP GET and POST requests through one shared loopj SyncHttpClient, which runs each
 * request on the calling thread and calls the handler before returning. The client is built once
 * at class load over a registry that maps http to port 80 and https to port 443. For https, TLS
 * sockets come from a default-initialized context, and layered sockets have their host name
 * checked. All static methods share that client, so settings changed through getClient reach every
 * later request.
 */
package com.dalralin.jilin.electronsgin.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpVersion;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * http同步请求工具类
 *
 */
public class SyncUtils {
    /**
     * Built during class initialization; if building the registry throws, the client receives null
     * as its registry.
     */
    private static SyncHttpClient httpclient = new SyncHttpClient(getSchemeRegistry());

    private SyncUtils() {
    }

    /**
     * Each overload passes its arguments straight to the shared client; the JSON and binary
     * variants differ only in which handler type overload resolution picks.
     */
    public static void get(String url, AsyncHttpResponseHandler responseHandler) {
        httpclient.get(url, responseHandler);
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        httpclient.get(url, params, responseHandler);
    }

    public static void get(String url, JsonHttpResponseHandler responseHandler) {
        httpclient.get(url, responseHandler);
    }

    public static void get(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        httpclient.get(url, params, responseHandler);
    }

    public static void get(String url, BinaryHttpResponseHandler responseHandler) {
        httpclient.get(url, responseHandler);
    }

    public static void post(String url, AsyncHttpResponseHandler responseHandler) {
        httpclient.post(url, responseHandler);
    }

    public static void post(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        httpclient.post(url, params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        httpclient.post(url, params, responseHandler);
    }

    public static AsyncHttpClient getClient() {
        return httpclient;
    }

    /**
     * Any exception while building the registry is swallowed and null is returned instead.
     */
    private static SchemeRegistry getSchemeRegistry() {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store; a KeyStore must be loaded
            // before it can be handed to the socket factory.
            trustStore.load(null, null);

            SSLSocketFactory sf = new MySSLSocketFactory(trustStore);
            // This is the verifier that createSocket consults after wrapping a socket in TLS.
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, 10000);
            HttpConnectionParams.setSoTimeout(params, 10000);

            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            return registry;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The overridden methods take their sockets from the context declared here, not from the one
     * the superclass builds from the empty trust store passed in.
     */
    private static class MySSLSocketFactory extends SSLSocketFactory {
        /**
         * Initialized after super(truststore) returns and before the constructor body calls init
         * on it.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // default trust managers validate the server certificate chain
            sslContext.init(null, null, null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
                UnknownHostException {
            // Layers TLS over an already connected socket; verify throws an IOException when the
            // host does not match the server certificate, so a mismatched socket is never
            // returned.
            Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
            getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
            return sslSocket;
        }

        @Override
        public Socket createSocket() throws IOException {
            // Returns an unconnected socket; no host name check happens on this path.
            return sslContext.getSocketFactory().createSocket();
        }
    }
}
