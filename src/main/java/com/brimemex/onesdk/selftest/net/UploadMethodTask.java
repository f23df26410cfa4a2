/*
 * Sends one method-invocation report to a fixed endpoint and only logs the outcome. getRequest
 * builds a form map from the app id, platform, method, URL-encoded params and logs, and a
 * millisecond timestamp. It then signs that map with generateSign and adds the result as sign. The
 * sign is the MD5 hex of the non-empty values, decoded and joined in key order, followed by the
 * app key.
 */
package com.brimemex.onesdk.selftest.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.brimemex.onesdk.onesdkcore.framework.OneSDKDevFacade;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadMethodTask extends BaseTask {
    private final String TAG = "CommonRequest";

    private static final String CLIENT_METHOD_INVOKE_URL = "http://dev.sdkhost.example/onesdk/client_method/invoke";

    private String mMethod;
    private String mParams;
    private String mLogs;

    public UploadMethodTask( Activity ctx, String method, String params, String logs) {
        super(ctx,CLIENT_METHOD_INVOKE_URL);
        this.mMethod = method;
        this.mParams = params;
        this.mLogs = logs;
    }

    @Override
    protected void onSucceed(String result) {
        Log.d(TAG, "result = " + result);
    }

    @Override
    protected void onError(VolleyError result) {
        Log.d(TAG, "onError = " + result.getMessage());
    }

    @Override
    protected void onNetworkError(String msg) {
        Log.d(TAG, "onNetworkError = " + msg);
    }

    @Override
    public HashMap getRequest() {
        HashMap<String,String> bodyHashMap = new HashMap<String,String>();
        // Appending an empty string turns the id into text whatever its type, so the isEmpty check
        // skips the id only when that text is empty.
        String appId = OneSDKDevFacade.INSTANCE.getAppId()+"";
        if(!TextUtils.isEmpty(appId)){
            bodyHashMap.put("appId", appId);
        }
        bodyHashMap.put("platformId", "1");
        bodyHashMap.put("method", mMethod);
        // Params and logs are stored encoded, but generateSign decodes them again, so the
        // signature is computed over the raw text.
        bodyHashMap.put("params",toURLEncoded(mParams));
        bodyHashMap.put("logs", toURLEncoded(mLogs));
        bodyHashMap.put("t", System.currentTimeMillis() + "");

        // Signing happens before sign is added, so the signature covers every other field,
        // including the timestamp.
        String sign = generateSign(bodyHashMap, true);

        if(!TextUtils.isEmpty(sign)){
            bodyHashMap.put("sign", sign);
        }

        return bodyHashMap;
    }

    /**
     * Null or empty input gives an empty string, and an encoding failure is logged and also gives
     * an empty string. For example, "a b&c" becomes "a+b%26c".
     */
    public String toURLEncoded(String value) {
        if (value == null || value.equals("")) {
            return "";
        }

        try
        {
            String str = new String(value.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        }
        catch (Exception e) {
            Log.e(TAG, "toURLEncoded error:" + value, e);
        }

        return "";
    }

    public String generateSign(Map<String, String> params, boolean isUseAppKey) {
        // Sorting a copy of the entries leaves the caller's map untouched.
        List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(params.entrySet());

        // 对所有传入参数按照字段名的ASCII码从小到大排序（字典序）：
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> lhs,
                    Map.Entry<String, String> rhs) {
                return lhs.getKey().compareTo(
                        rhs.getKey());
            }
        });

        StringBuilder valStr = new StringBuilder("");

        for (Map.Entry<String, String> entry : entries) {

            // Empty values add nothing. For example, appId=7, empty logs, method=m, empty params,
            // platformId=1 and t=5 give "7m15" before the app key is appended.
            if(!TextUtils.isEmpty(entry.getValue())){
                // Decoding reverses toURLEncoded, so a value sent as "a+b%26c" contributes "a b&c"
                // to the signed text.
                valStr.append(URLDecoder.decode(entry.getValue()));
            }

        }

        if(isUseAppKey)
            valStr.append(OneSDKDevFacade.INSTANCE.getAppKey());

        return md5(valStr.toString());
    }

    public static String md5(String string) {
        byte[] hash;
        try {
            // Both checked exceptions are rethrown unchecked, since the Java platform requires MD5
            // and UTF-8 support.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        // Each byte becomes two lowercase hex digits, with the leading zero padding bytes below
        // 0x10 (0x0a gives "0a"), so the 16-byte digest always yields 32 characters.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

}
