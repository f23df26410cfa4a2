/*
 * Simulates a payment and login channel on top of OneSDKChannelBase, so that a game's calls into
 * the SDK can be watched and checked by hand. Each entry point (init, login, pay, logout, role
 * reports, back key and most lifecycle callbacks) starts an UploadMethodTask named after the call,
 * usually with a JSON payload, and the interactive ones show an AlertDialog whose buttons decide
 * which callback fires. Login first opens an image picker under REQUEST_CODE_ALBUM so that
 * onActivityResult has a result to report. Payment relies on printOrderParams filling the shared
 * fields mPayInfo and mOrderInfo before onPayImpl reads them, and role reports all pass through
 * checkUserInfo before reaching the base class.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkchannel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brimemex.onesdk.onesdkcommon.onesdkparams.CommonLoginParams;
import com.brimemex.onesdk.onesdkcommon.onesdkparams.CommonOrderParams;
import com.brimemex.onesdk.onesdkcore.config.ConfigReader;
import com.brimemex.onesdk.onesdkcore.framework.IChannelInit;
import com.brimemex.onesdk.onesdkcore.framework.IChannelLogin;
import com.brimemex.onesdk.onesdkcore.framework.IChannelLogout;
import com.brimemex.onesdk.onesdkcore.framework.IChannelPay;
import com.brimemex.onesdk.onesdkcore.framework.IOneSDKChannelLogin;
import com.brimemex.onesdk.onesdkcore.framework.OneSDKChannelBase;
import com.brimemex.onesdk.onesdkcore.framework.OneSDKDevConfig;
import com.brimemex.onesdk.onesdkcore.locale.OneSDKLocalConfig.LocaleMode;
import com.brimemex.onesdk.onesdkcore.net.DownloadParams.NetMode;
import com.brimemex.onesdk.onesdkcore.onesdk.IOneSDKAPICallback.ICompleteCallback;
import com.brimemex.onesdk.onesdkcore.onesdk.IOneSDKAPICallback.IExitCallback;
import com.brimemex.onesdk.onesdkcore.openonesdk.IOneSDKListener;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKOrderParams;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKParam;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKUserInfo;
import com.brimemex.onesdk.onesdkcore.param.BaseOrderParams;
import com.brimemex.onesdk.onesdkcore.util.LogUtil;
import com.brimemex.onesdk.selftest.bean.InitInfo;
import com.brimemex.onesdk.selftest.bean.OrderInfo;
import com.brimemex.onesdk.selftest.bean.RoleInfo;
import com.brimemex.onesdk.selftest.net.JsonHelper;
import com.brimemex.onesdk.selftest.net.UploadMethodTask;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 用于模拟SDK接口调用及参数的传递
 */
public final class OneSDKChannel extends OneSDKChannelBase {
    /**
     * Returned by getChannelName.
     */
    private static final String CHANNEL_NAME = "OneSDK";
    /**
     * Returned by getChannelId, and also used by printUserInfo as the key that selects this
     * channel's entries in a role's extended-field map.
     */
    private static final int CHANNEL_ID = 9;
    private static final String TAG = OneSDKChannel.class.getSimpleName();
    private static final String CHANNEL_VERSION = "4.2.0";
    /**
     * Links the picker started in onLoginImpl to the report made in onActivityResult; both sides
     * must use the same value or the picker's return goes unreported.
     */
    private static final int REQUEST_CODE_ALBUM = 1001;

    /**
     * Rebuilt by printOrderParams on every payment and serialized by onPayImpl right after; it
     * holds only the most recent order.
     */
    private OrderInfo mOrderInfo;
    /**
     * Text of the most recent order, one "name:value" line per field, shown as the body of the
     * payment check dialog.
     */
    private StringBuffer mPayInfo;

    @Override
    public OneSDKDevConfig initOneSDKDevEnv() {
        // Selects the MAINLAND_SAMPLE network mode and the MAINLAND locale for the development
        // environment.
        return new OneSDKDevConfig.Builder(NetMode.MAINLAND_SAMPLE)
                .localeMode(LocaleMode.MAINLAND)
                .build();
    }

    /**
     * sdk初始化后回调此方法
     */
    @Override
    public void onInitImpl(IChannelInit iChannelInit) {
        // Payload is the app id and key taken from the dev facade, serialized against InitInfo and
        // sent under the name "init" with "initSucceed" as the last argument.
        InitInfo initInfo = new InitInfo();
        initInfo.setAppId(initOneSDKDevFacade().getAppId());
        initInfo.setAppKey(initOneSDKDevFacade().getAppKey());
        new UploadMethodTask(
                getActivity()
                , "init"
                , JsonHelper.toJson(initInfo, InitInfo.class)
                , "initSucceed").execute();

        // Reports "setLogoutCallBack" with empty payload and empty last argument.
        new UploadMethodTask(
                getActivity()
                , "setLogoutCallBack"
                , ""
                , "").execute();
        // Success is signalled as soon as both execute() calls return; nothing here waits for
        // either task to finish, so init cannot fail through this path.
        iChannelInit.onChannelInitSucceed();
    }

    @Override
    public void onLoginImpl(final IChannelLogin iChannelLogin) {
        // The picker is launched before the login dialog so that returning from it drives
        // onActivityResult with REQUEST_CODE_ALBUM; the toast tells the tester why a picker
        // appears.
        Toast.makeText(getActivity(), "为了检查onActivityResult，登录时先弹出图片选择界面", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 选择所有类型的图片
        intent.setType("image/*");
        getActivity().startActivityForResult(intent, REQUEST_CODE_ALBUM);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Choosing "no" passes a null listener, so the dialog simply closes and neither success
        // nor failure reaches iChannelLogin.
        builder.setTitle("login")
                .setMessage("login game?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The common channel step is marked successful first; only then does
                        // loginOneSDK run, with an empty CommonLoginParams, and its result decides
                        // the final outcome.
                        iChannelLogin.onCommonChannelLoginSucceed();
                        CommonLoginParams loginParams = new CommonLoginParams();
                        loginOneSDK(getActivity(), loginParams, new IOneSDKChannelLogin() {
                            @Override
                            public void onOneSDKChannelLoginSucceed(String extraOne) {
                                Log.i(TAG, "onOneSDKLoginSucceed: extraOne :" + extraOne);
                                // On success the facade's account is serialized with Gson and
                                // reported as "doLogin" before the caller is told, so the report
                                // carries the account as it stands after login.
                                new UploadMethodTask(
                                        getActivity()
                                        ,"doLogin"
                                        ,new Gson().toJson(initOneSDKDevFacade().getAccount())
                                        ,"loginSucceed").execute();
                                iChannelLogin.onOneSDKLoginSucceed();
                            }

                            @Override
                            public void onOneSDKChannelLoginFailed(int errorCode, String msg) {
                                Log.i(TAG, "onOneSDKChannelLoginFailed errorCode:" + errorCode + "\n msg:" + msg);
                                // A failure from loginOneSDK is passed on with its code and
                                // message unchanged; nothing is reported through UploadMethodTask
                                // in this case.
                                iChannelLogin.onOneSDKLoginFail(errorCode, msg);
                            }
                        });
                    }
                })
                .setNegativeButton("no", null);
        builder.create().show();
    }

    @Override
    public BaseOrderParams onPayInit(OneSDKOrderParams oneSDKOrderParams) {
        // Wraps the game's order parameters in CommonOrderParams without changing them.
        return new CommonOrderParams(oneSDKOrderParams);
    }

    @Override
    public void onPayImpl(OneSDKOrderParams orderParams, String extraOne, final IChannelPay iChannelPay) {

        // Must run first: it recreates mOrderInfo and mPayInfo, which the next lines and the
        // dialog read.
        printOrderParams(orderParams);
        String payinfo = JsonHelper.toJson(mOrderInfo, OrderInfo.class);
        Log.i(TAG, "PayInfo:" + payinfo);
        // The order JSON is reported as "doPay" before the tester has judged it.
        new UploadMethodTask(getActivity(), "doPay", payinfo, "").execute();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The confirm button ("检查没问题") reports the common pay step as successful; the reject
        // button ("参数错误") fails it with code 1 and that same text as the message.
        builder.setTitle("请检查支付参数")
                .setMessage(mPayInfo.toString())
                .setPositiveButton("检查没问题", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        iChannelPay.onCommonChannelPaySucceed();

                    }
                })
                .setNegativeButton("参数错误", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        iChannelPay.onCommonChannelPayFail(1, "参数错误");


                    }
                });
        builder.create().show();

    }

    @Override
    public void onLogoutImpl(final IChannelLogout iChannelLogout) {
        // Logout reports "doLogout", shows a toast and succeeds at once; it has no failure path.
        new UploadMethodTask(getActivity(), "doLogout", "", "").execute();
        Toast.makeText(getActivity(), "logoutSucceed", Toast.LENGTH_SHORT).show();
        iChannelLogout.onChannelLogoutSucceed();
    }


    @Override
    public int getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    /**
     * 使用自定义的ConfigReader
     * @return
     */
    public ConfigReader getConfigReader() {
        // A fresh OneSDKChannelConfigReader tied to the current activity is created on each call.
        return new OneSDKChannelConfigReader(getActivity());
    }

    /**
     * @return 渠道版本号
     */
    @Override
    public String getChannelVersion() {
        return CHANNEL_VERSION;
    }

    @Override
    public boolean commonIsSupportFunction(String clazz, String function) {
        // The clazz argument is ignored; only a function name exactly equal to "test" is
        // supported. A null or empty name returns false without logging.
        boolean isSupport = false;
        if (!TextUtils.isEmpty(function)) {
            if (function.equals("test")) {
                isSupport = true;
            }
            LogUtil.d(TAG, "commonIsSupportFunction :" + function + ": " + isSupport);
        }
        return isSupport;
    }

    /**
     * 通用调用接口，通过反射调用指定类的方法
     *
     * @param clazz     : 类名
     * @param method    : 方法名
     * @param params    : 参数类型
     * @param filter
     * @param listeners : 回调
     */
    @Override
    public void commonCallFunction(String clazz, String method, Class[] params, OneSDKParam filter, IOneSDKListener... listeners) {
        // Loads the class by name, needs a no-argument constructor (made accessible even if not
        // public) and looks the method up with getMethod, so it must be public, declared or
        // inherited, with parameter types matching params exactly.
        try {
            Class<?> targetClass = Class.forName(clazz);
            Constructor<?> constructor = targetClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Method targetMethod = targetClass.getMethod(method, params);
            targetMethod.setAccessible(true);
            Object instance = constructor.newInstance();
            // The method is always called with two arguments, the activity and the string "测试";
            // params must therefore describe a method that accepts those. The filter and listeners
            // are not used.
            targetMethod.invoke(instance, getActivity(), "测试");
        } catch (ClassNotFoundException e) {
            // Each reflective failure is printed and swallowed, so the caller receives no error;
            // an exception thrown by the target method itself arrives here wrapped in
            // InvocationTargetException.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断功能是否支持
     *
     * @param funcName
     */
    @Override
    public boolean commonIsSupportFunction(String funcName) {
        // Returns false for every name.
        return false;
    }

    /**
     * 拓展调用接口
     *
     * @param funcName
     * @param filter
     * @param listeners
     */
    @Override
    public void commonCallFunction(String funcName, OneSDKParam filter, IOneSDKListener... listeners) {
        // Only "queryName" is handled. Example: a filter map {"name": "abc"} makes listeners[0]
        // receive code 0 and "abc"; at least one listener must be passed for this branch.
        if (funcName.equals("queryName")) {
            HashMap map = filter.getOneSDKParam();
            // A null map or one without "name" falls through to the "false" log and no listener is
            // called.
            if (map != null && map.containsKey("name")) {
                String name = map.get("name").toString();
                listeners[0].onOneSDKListenerCallBack(0, name);
                LogUtil.d(TAG, "commonCallFunction :" + funcName + ": true");
                return;
            }
        }
        LogUtil.d(TAG, "commonCallFunction :" + funcName + ": false");
    }

    /**
     * 创建游戏角色时调用
     *
     * @param info             新建角色对应的参数
     * @param iCompleteCallBack 角色上报完成回调
     */
    @Override
    protected void submitCreateRoleUserinfo(OneSDKUserInfo info, ICompleteCallback iCompleteCallBack) {

        // Each role report follows the same order: report and show the role through checkUserInfo,
        // then let the base class do its own submission with the same info and callback.
        checkUserInfo("创建角色", "submitUserInfo_createRole", info);
        super.submitCreateRoleUserinfo(info, iCompleteCallBack);
    }


    /**
     * 进入服务器时调用
     *
     * @param info             进入游戏时角色对应的参数
     * @param iCompleteCallBack 角色上报完成回调
     */

    @Override
    protected void submitEnterServerUserinfo(OneSDKUserInfo info, ICompleteCallback iCompleteCallBack) {
        // Reported under "submitUserInfo_login"; the dialog title marks it as entering the server.
        checkUserInfo("角色进入服务器", "submitUserInfo_login", info);
        super.submitEnterServerUserinfo(info, iCompleteCallBack);
    }


    @Override
    protected void submitLevelUpUserinfo(OneSDKUserInfo info, ICompleteCallback iCompleteCallBack) {
        // Reported under "submitUserInfo_level_change".
        checkUserInfo("角色升级", "submitUserInfo_level_change", info);
        super.submitLevelUpUserinfo(info, iCompleteCallBack);
    }

    /**
     * 退出游戏时上报
     *
     * @param userInfo
     * @param completeCallBack
     */
    @Override
    protected void submitExitServerUserinfo(OneSDKUserInfo userInfo, ICompleteCallback completeCallBack) {
        // Reported under "submitUserInfo_exit_server".
        checkUserInfo("角色退出服务器", "submitUserInfo_exit_server", userInfo);
        super.submitExitServerUserinfo(userInfo, completeCallBack);
    }

    /**
     * 检查角色参数
     *
     * @param desc
     * @param path
     * @param oneSDKUserInfo
     */
    private void checkUserInfo(String desc, String path, OneSDKUserInfo oneSDKUserInfo) {
        // The path argument becomes the name of the reported call, and the payload is the role
        // copied into a RoleInfo and serialized.
        new UploadMethodTask(
                getActivity()
                , path
                , JsonHelper.toJson(getRoleInfo(oneSDKUserInfo), RoleInfo.class)
                , "").execute();
        // The dialog has only an OK button that dismisses it; show() returns at once, so the
        // caller's super call proceeds while the dialog is still open.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(desc + "：请检查角色参数")
                .setMessage(printUserInfo(oneSDKUserInfo))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    /**
     * Copies the role fields one by one from the SDK's user info into the bean that checkUserInfo
     * serializes.
     */
    private RoleInfo getRoleInfo(OneSDKUserInfo oneSDKUserInfo) {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoleId(oneSDKUserInfo.getRoleId());
        roleInfo.setBalance(oneSDKUserInfo.getBalance());
        roleInfo.setLv(oneSDKUserInfo.getLv());
        roleInfo.setPartyName(oneSDKUserInfo.getPartyName());
        roleInfo.setRoleCreateTime(oneSDKUserInfo.getRoleCreateTime());
        roleInfo.setRoleId(oneSDKUserInfo.getRoleId());
        roleInfo.setRoleName(oneSDKUserInfo.getRoleName());
        roleInfo.setVip(oneSDKUserInfo.getVip());
        roleInfo.setZoneId(oneSDKUserInfo.getZoneId());
        roleInfo.setZoneName(oneSDKUserInfo.getZoneName());
        return roleInfo;
    }

    /**
     * @param actionCode
     * @param action
     * @param iExitCallBack
     * @return true 已处理返回键并弹出退出选择框
     * false 未处理
     */
    @Override
    public boolean onKeyDown(int actionCode, KeyEvent action, final IExitCallback iExitCallBack) {
        // Only KEYCODE_BACK is handled; any other key returns false without UI or report.
        boolean gameHandlerExit = false;
        if (actionCode == KeyEvent.KEYCODE_BACK) {
            // The payload is the key code as text, e.g. "actionCode:4" for the back key.
            new UploadMethodTask(getActivity(), "onKeyDown", "actionCode:"+actionCode, "").execute();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // "SDK退出" tells the caller the channel shows its own exit view; "游戏退出" tells it the
            // game does. Neither fires if the dialog is dismissed some other way.
            builder.setTitle("是否调出游戏的退出界面？")
                    .setPositiveButton("SDK退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            iExitCallBack.onChannelHasExitView();
                        }
                    })
                    .setNegativeButton("游戏退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            iExitCallBack.onGameHasExitView();
                        }
                    });
            builder.create().show();
            // True is returned as soon as the dialog is shown, before the tester picks a button.
            gameHandlerExit = true;
        }
        return gameHandlerExit;
    }

    /**
     * 打印角色信息
     *
     * @param oneSDKUserInfo
     * @return
     */
    private String printUserInfo(OneSDKUserInfo oneSDKUserInfo) {
        // Builds one "label:value" line per role field, in a fixed order, for the dialog body and
        // the log.
        StringBuffer roleInfo = new StringBuffer();
        roleInfo.append("roleId:").append(oneSDKUserInfo.getRoleId()).append("\n")
                .append("roleName:").append(oneSDKUserInfo.getRoleName()).append("\n")
                .append("roleCreateTime:").append(oneSDKUserInfo.getRoleCreateTime()).append("\n")
                .append("lv:").append(oneSDKUserInfo.getLv()).append("\n")
                .append("vip:").append(oneSDKUserInfo.getVip()).append("\n")
                .append("balance:").append(oneSDKUserInfo.getBalance()).append("\n")
                .append("partyName(帮会):").append(oneSDKUserInfo.getPartyName()).append("\n")
                .append("zoneid(区服id):").append(oneSDKUserInfo.getZoneId()).append("\n")
                .append("zoneName(区服name):").append(oneSDKUserInfo.getZoneName()).append("\n");
        // The extended fields are keyed first by channel id; only the inner map stored under
        // CHANNEL_ID is listed. Example: {9: {"k": "v"}} adds the line "ExtendedFiled(扩展字段):k:v",
        // while entries under other ids are skipped.
        HashMap<Integer, HashMap<String, String>> extendedField = oneSDKUserInfo.getExtendedField();
        if (extendedField.get(CHANNEL_ID) != null) {
            for (Iterator iterator = extendedField.get(CHANNEL_ID).keySet().iterator(); iterator.hasNext(); ) {
                String key = (String) iterator.next();

                String value = extendedField.get(CHANNEL_ID).get(key);
                roleInfo.append("ExtendedFiled(扩展字段):").append(key).append(":").append(value).append("\n");
            }
        }
        Log.i(TAG, roleInfo.toString());
        return roleInfo.toString();

    }

    //**********生命周期CompleteCallBack方法中尽量调用super.onXXX()****************
    @Override
    public void onAttachedToWindow(ICompleteCallback iCompleteCallBack) {
        // Here and in the following lifecycle methods the base class runs first, then the event is
        // logged and reported under its own name.
        super.onAttachedToWindow(iCompleteCallBack);
        Log.i(TAG, "onAttachedToWindow");
        new UploadMethodTask(getActivity(), "onAttachedToWindow", "", "").execute();

    }

    @Override
    public void onRelease(ICompleteCallback iCompleteCallBack) {
        // Reported before the base class releases, unlike the methods that call super first.
        Log.i(TAG, "onRelease");
        new UploadMethodTask(getActivity(), "onRelease", "", "").execute();
        super.onRelease(iCompleteCallBack);
    }

    @Override
    public void onCreate(ICompleteCallback iCompleteCallBack) {
        super.onCreate(iCompleteCallBack);
        Log.i(TAG, "onCreate");
        new UploadMethodTask(getActivity(), "onCreate", "", "").execute();

    }

    @Override
    public void onStart(ICompleteCallback completeCallBack) {
        super.onStart(completeCallBack);
        Log.i(TAG, "onStart");
        new UploadMethodTask(getActivity(), "onStart", "", "").execute();

    }

    @Override
    public void onRestart(ICompleteCallback completeCallBack) {
        // onRestart is only logged; it has no report.
        super.onRestart(completeCallBack);
        Log.i(TAG, "onRestart");
    }

    @Override
    public void onResume(ICompleteCallback completeCallBack) {
        super.onResume(completeCallBack);
        Log.i(TAG, "onResume");
        new UploadMethodTask(getActivity(), "onResume", "", "").execute();
    }

    @Override
    public void onPause(ICompleteCallback completeCallBack) {
        super.onPause(completeCallBack);
        Log.i(TAG, "onPause");
        new UploadMethodTask(getActivity(), "onPause", "", "").execute();

    }

    @Override
    public void onStop(ICompleteCallback completeCallBack) {
        super.onStop(completeCallBack);
        Log.i(TAG, "onStop");
        new UploadMethodTask(getActivity(), "onStop", "", "").execute();

    }

    @Override
    public void onSaveInstanceState(Bundle outState, ICompleteCallback completeCallBack) {
        // Saving and restoring state are only logged and passed to the base class.
        super.onSaveInstanceState(outState, completeCallBack);
        Log.i(TAG, "onSaveInstanceState");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, ICompleteCallback completeCallBack) {
        super.onRestoreInstanceState(savedInstanceState, completeCallBack);
        Log.i(TAG, "onRestoreInstanceState");
    }

    @Override
    public void onDestroy(ICompleteCallback completeCallBack) {
        // Reported before the base class handles destruction, so the report is made while the
        // activity is still being torn down.
        new UploadMethodTask(getActivity(), "onDestroy", "", "").execute();
        super.onDestroy(completeCallBack);
        Log.i(TAG, "onDestroy");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, ICompleteCallback iCompleteCallBack) {
        // Permission results, new intents and configuration changes are passed to the base class
        // and logged, without a report.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, iCompleteCallBack);
        Log.i(TAG, "onRequestPermissionsResult");
    }

    @Override
    public void onNewIntent(Intent intent, ICompleteCallback completeCallBack) {
        super.onNewIntent(intent, completeCallBack);
        Log.i(TAG, "onNewIntent");
    }

    // 从图片选择界面返回时上报
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ICompleteCallback completeCallBack) {
        // Only the picker request is reported; resultCode and data are not read, so a cancelled
        // pick is reported the same way as a chosen image.
        if (requestCode == REQUEST_CODE_ALBUM){
            new UploadMethodTask(getActivity(), "onActivityResult", "", "").execute();

        }

        // Every request code, including the picker's, still reaches the base class.
        super.onActivityResult(requestCode, resultCode, data, completeCallBack);
        Log.i(TAG, "onActivityResult");
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig, ICompleteCallback completeCallBack) {
        super.onConfigurationChanged(newConfig, completeCallBack);
        Log.i(TAG, "onConfigurationChanged");
    }

    //********生命周期设置结束**********************************

    //**************渠道内部的悬浮窗***********************************************

    /**
     * 渠道中的悬浮窗初始化和展示逻辑
     */
    @Override
    protected void showFloatViewImpl() {
        // The floating-view hooks only log; no view is created, hidden or destroyed.
        Log.i(TAG, "showFloatViewImpl");
    }

    /**
     * 渠道的悬浮窗隐藏逻辑
     */
    @Override
    protected void dismissFloatViewImpl() {
        Log.i(TAG, "dismissFloatViewImpl");
    }

    /**
     * 渠道的悬浮窗销毁逻辑
     */
    @Override
    protected void destroyFloatViewImpl() {
        Log.i(TAG, "destroyFloatViewImpl");
    }


    /**
     * 输出订单信息，方便检查支付参数
     *
     * @param orderParams
     */
    private void printOrderParams(OneSDKOrderParams orderParams) {
        // Both fields are replaced rather than appended to, so each payment shows and uploads only
        // its own order.
        mPayInfo = new StringBuffer();
        mOrderInfo = new OrderInfo();
        String appName = orderParams.getAppName();
        // Each field below is checked, warned about by toast if unset, and then recorded anyway; a
        // bad value never stops the payment. For appName, "-1" counts as unset as well as empty.
        if (TextUtils.isEmpty(appName) || appName.equals("-1")) {
            Toast.makeText(getActivity(), "OrderParams'appName is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("appName:").append(appName).append("\n");
        mOrderInfo.setAppName(appName);
        String balance = orderParams.getBalance();
        if (TextUtils.isEmpty(balance)) {
            Toast.makeText(getActivity(), "OrderParams'balance is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("balance:").append(balance).append("\n");
        mOrderInfo.setBalance(balance);
        int rate = orderParams.getExchangeRate();
        // Integer fields use a positive check instead of an emptiness check.
        if (rate <= 0) {
            Toast.makeText(getActivity(), "OrderParams'exchangeRate is <= 0", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("exchangeRate:").append(rate).append("\n");
        mOrderInfo.setExchangeRate(rate);
        String lv = orderParams.getLv();
        if (TextUtils.isEmpty(lv)) {
            Toast.makeText(getActivity(), "OrderParams'lv is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("Lv:").append(lv).append("\n");
        mOrderInfo.setLv(lv);
        String orderNum = orderParams.getOrderNum();
        if (TextUtils.isEmpty(orderNum)) {
            Toast.makeText(getActivity(), "OrderParams'orderNum is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("orderNum:").append(orderNum).append("\n");
        mOrderInfo.setOrderNum(orderNum);
        String partyName = orderParams.getPartyName();
        if (TextUtils.isEmpty(partyName)) {
            Toast.makeText(getActivity(), "OrderParams'partyName is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("partyName:").append(partyName).append("\n");
        mOrderInfo.setPartyName(partyName);
        int price = orderParams.getPrice();
        if (price <= 0) {
            Toast.makeText(getActivity(), "OrderParams'price is <= 0", Toast.LENGTH_SHORT).show();
        }
        // Example: a price of 650 leaves 50 after % 100 and shows the warning, while 600 does not.
        // A price of 0 passes this check and is warned about only by the check above.
        if (price % 100 != 0) {
            String msg = "some channel's paying unit is RMB Yuan,but OneSDK's is RMB Fen,so you'd better set price to " +
                    "An integer multiple of 100";
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            Log.i(TAG, msg);
        }
        mPayInfo.append("price:").append(price).append("\n");
        mOrderInfo.setPrice(price);
        String productDesc = orderParams.getProductDesc();
        if (TextUtils.isEmpty(productDesc)) {
            Toast.makeText(getActivity(), "OrderParams'productDesc is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("productDesc:").append(productDesc).append("\n");
        mOrderInfo.setProductDesc(productDesc);
        String productId = orderParams.getProductId();
        if (TextUtils.isEmpty(productId)) {
            Toast.makeText(getActivity(), "OrderParams'productId is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("productId:").append(productId).append("\n");
        mOrderInfo.setProductId(productId);
        int productCount = orderParams.getProductCount();
        if (productCount <= 0) {
            Toast.makeText(getActivity(), "OrderParams'productCount <= 0", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("productCount:").append(productCount).append("\n");
        mOrderInfo.setProductCount(productCount);
        String productName = orderParams.getProductName();
        if (TextUtils.isEmpty(productName)) {
            Toast.makeText(getActivity(), "OrderParams'productName is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("productName:").append(productName).append("\n");
        mOrderInfo.setProductName(productName);
        String roleId = orderParams.getRoleId();
        if (TextUtils.isEmpty(roleId)) {
            Toast.makeText(getActivity(), "OrderParams'roleId is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("roleId:").append(roleId).append("\n");
        mOrderInfo.setRoleId(roleId);
        String roleName = orderParams.getRoleName();
        if (TextUtils.isEmpty(roleName)) {
            Toast.makeText(getActivity(), "OrderParams'roleName is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("roleName:").append(roleName).append("\n");
        mOrderInfo.setRoleName(roleName);
        int serverId = orderParams.getServerId();
        // serverId is recorded before it is checked; a negative id gets a toast, while 0 only logs
        // a warning saying the default notification URL will be used.
        mPayInfo.append("serverId:").append(serverId).append("\n");
        mOrderInfo.setServerId(serverId);
        if (serverId < 0) {
            Toast.makeText(getActivity(), "OrderParams'serverId is < 0", Toast.LENGTH_SHORT).show();
        } else if (serverId == 0) {
            Log.w(TAG, "serverId is 0," +
                    "OneSDK server will uses default game nofitication url");
        }

        String serverName = orderParams.getServerName();
        if (TextUtils.isEmpty(serverName)) {
            Toast.makeText(getActivity(), "OrderParams'serverName is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("serverName:").append(serverName).append("\n");
        mOrderInfo.setServerName(serverName);
        String vip = orderParams.getVip();
        if (TextUtils.isEmpty(vip)) {
            Toast.makeText(getActivity(), "OrderParams'vip is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("vip:").append(vip).append("\n");
        mOrderInfo.setVip(vip);
        String company = orderParams.getCompany();
        if (TextUtils.isEmpty(company)) {
            Toast.makeText(getActivity(), "OrderParams'company is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("company:").append(company).append("\n");
        mOrderInfo.setCompany(company);
        String currencyName = orderParams.getCurrencyName();
        if (TextUtils.isEmpty(currencyName)) {
            Toast.makeText(getActivity(), "OrderParams'currencyName(货币名称) is not set", Toast.LENGTH_SHORT).show();
        }
        mPayInfo.append("currencyName:").append(currencyName).append("\n");
        mOrderInfo.setCurrencyName(currencyName);
        // ext is recorded without any check, so an empty or null value shows up as is.
        String ext = orderParams.getExt();
        mPayInfo.append("ext:").append(ext).append("\n");
        mOrderInfo.setExt(ext);
    }

}
