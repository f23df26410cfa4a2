/*
 * Thin wrapper over a Volley RequestQueue. Each instance builds its own queue on the application
 * context and sends POST requests as NetRequest objects, and stopAll halts that queue.
 */
package com.brimemex.onesdk.selftest.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class NetDownloader {

    private static final  String TAG = "NetDownloader";

    private RequestQueue mRequestQueue = null;

    public NetDownloader(Context context) {
        // HurlStack gets no URL rewriter and the platform default SSL socket factory.
        HttpStack httpStack = new HurlStack(null,(SSLSocketFactory)SSLSocketFactory.getDefault());
        // Using the application context keeps the queue from holding a reference to the caller's
        // Activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), httpStack);
    }

    public void post(final String url, final Map<String, String> body,
            final Response.Listener<String> listener, final Response.ErrorListener errorListener) {

        Log.d(TAG , "POST: " + url);
        NetRequest request = new NetRequest(Request.Method.POST, url, body, listener,
                errorListener);

        mRequestQueue.add(request);
    }

    public void stopAll() {
        // This class never restarts the queue after stop, so later post calls on the same instance
        // are queued but not dispatched.
        mRequestQueue.stop();
    }
}
