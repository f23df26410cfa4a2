/*
 * Template for a single POST call made from an Activity. execute runs onPreExecute, which may show
 * a spinner dialog and then checks connectivity. With no network it reports an error; otherwise it
 * posts the map from getRequest to the fixed url through a NetDownloader. Subclasses supply
 * getRequest and the three outcome callbacks. Every outcome first dismisses the dialog and stops
 * the downloader's queue, so an instance handles only one result.
 */
package com.brimemex.onesdk.selftest.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brimemex.onesdk.onesdkcore.net.LibNetworkUtil;

import java.util.HashMap;

public abstract class BaseTask {

    private static final String NO_NETWORK = "网络连接不可用，请检查您当前的网络连接是否正常";
    protected Activity mActivity;
    private String url;
    protected NetDownloader mNetDownloader;

    private ProgressDialog mDialog;

    public BaseTask( Activity ctx, String url) {
        this(ctx, url, null);
    }

    /**
     * A null dialogMsg means no progress dialog is ever created, and every later dialog step is
     * skipped by its null check.
     */
    public BaseTask( Activity ctx, String url, String dialogMsg) {
        mActivity = ctx;
        this.url = url;
        mNetDownloader = new NetDownloader(mActivity);
        if (dialogMsg != null) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setMessage(dialogMsg);
            mDialog.setCanceledOnTouchOutside(false);
            // Cancelling the dialog, for example with the back key, stops the request queue.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mNetDownloader.stopAll();
                }
            });
        }
    }

    protected void onPreExecute() {
        if (mDialog != null && !mDialog.isShowing()) {
            // Showing or dismissing a dialog is skipped while the Activity is finishing, because
            // its window may already be gone.
            if (!mActivity.isFinishing()) {
                mDialog.show();
            }
        }

        // -1: no network available
        if (LibNetworkUtil.getInstance(mActivity).getNetworkType() == -1) {
            // On this branch the request is never sent: the dialog closes, the queue stops and
            // onNetworkError receives the fixed message.
            dismissDialog();
            mNetDownloader.stopAll();
            onNetworkError(NO_NETWORK);
        } else {
            executeRequest();
        }
    }

    protected void executeRequest() {
        mNetDownloader.post(url, getRequest(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleanup runs before the callback, so subclasses already see the dialog closed
                // and the queue stopped.
                dismissDialog();
                mNetDownloader.stopAll();
                onSucceed(response);
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                dismissDialog();
                mNetDownloader.stopAll();
                onError(error);
            }
        });
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            if (!mActivity.isFinishing()) {
                mDialog.dismiss();
            }
        }
    }

    public void execute() {
        onPreExecute();
    }

    public abstract HashMap getRequest();

    protected abstract void onSucceed(String result);

    protected abstract void onError(VolleyError result);

    protected abstract void onNetworkError(String msg);
}
