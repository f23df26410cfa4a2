/*
 * A Volley string request whose body is sent as a form: Volley's getBody calls getParams and
 * URL-encodes the returned map for methods that carry a body.
 */
package com.brimemex.onesdk.selftest.net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * 以表单形式提交body的字符串请求
 */
public class NetRequest extends StringRequest {

    private final Map<String, String> mBody;

    public NetRequest(int method, String url, Map<String, String> body,
            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // The map is kept by reference, not copied, so changes made before Volley reads it show up
        // in the body; a null or empty map sends no body.
        mBody = body;
    }

    @Override
    protected Map<String, String> getParams() {
        return mBody;
    }
}
