/* Stand-in for the OneSDK self-test server: it takes the reports that UploadMethodTask posts, checks their sign and keeps them. */
package com.brimemex.onesdk.selftest.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/**
 * Takes the form POST at /onesdk/client_method/invoke on a free loopback port. The sign must be the MD5 of
 * the other values, sorted by key, URL-decoded and joined, followed by the app key the server was started with.
 */
public final class SelfTestServer {

    /** One reported call as the server received it. */
    public static final class Call {
        public final String method;
        public final String params;
        public final String logs;
        public final boolean signHeld;

        Call(String method, String params, String logs, boolean signHeld) {
            this.method = method;
            this.params = params;
            this.logs = logs;
            this.signHeld = signHeld;
        }

        @Override
        public String toString() {
            return method + " params=" + params + " logs=" + logs + (signHeld ? " (sign held)" : " (sign FAILED)");
        }
    }

    private final String mAppKey;
    private final HttpServer mServer;
    private final List<Call> mCalls = new ArrayList<Call>();

    public SelfTestServer(String appKey) throws IOException {
        mAppKey = appKey;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/onesdk/client_method/invoke", this::invoke);
        mServer.start();
    }

    /** Sends this JVM's plain HTTP through the server, so the report URL that the channel names reaches it. */
    public void proxyHttpHere() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(mServer.getAddress().getPort()));
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The calls received so far, once there are at least that many or five seconds have passed. */
    public List<Call> getCalls(int atLeast) throws InterruptedException {
        synchronized (mCalls) {
            waitUntil(() -> mCalls.size() >= atLeast);
            return new ArrayList<Call>(mCalls);
        }
    }

    /** The first call of that method, waiting up to five seconds for it; null when none came. */
    public Call await(String method) throws InterruptedException {
        synchronized (mCalls) {
            waitUntil(() -> first(method) != null);
            return first(method);
        }
    }

    private Call first(String method) {
        for (Call call : mCalls) {
            if (call.method.equals(method)) {
                return call;
            }
        }
        return null;
    }

    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (long left = 5000; left > 0 && !done.getAsBoolean(); left = end - System.currentTimeMillis()) {
            mCalls.wait(left);
        }
    }

    private void invoke(HttpExchange exchange) throws IOException {
        TreeMap<String, String> form = new TreeMap<String, String>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        String sign = form.remove("sign");
        StringBuilder signed = new StringBuilder();
        for (String value : form.values()) {
            signed.append(decode(value));
        }
        boolean signHeld = md5(signed.append(mAppKey).toString()).equals(sign);
        Call call = new Call(form.get("method"), decode(form.get("params")), decode(form.get("logs")), signHeld);
        synchronized (mCalls) {
            mCalls.add(call);
            mCalls.notifyAll();
        }
        byte[] answer = ("{\"code\":0,\"signHeld\":" + signHeld + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private static String decode(String value) {
        return value == null ? null : URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
