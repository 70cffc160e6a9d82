/*
 * Guards login and payment behind the initialization state from InitManager. When it is set, each
 * call goes unchanged to the channel held by the base Project. Otherwise a short toast asks the
 * user to initialize first, and the callback is not invoked.
 */
package com.velvonex.project;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.velvonex.common.bean.LoginInfo;
import com.velvonex.common.bean.OrderInfo;
import com.velvonex.common.interfaces.CallBackListener;
import com.velvonex.common.parse.init.InitManager;
import com.velvonex.common.parse.project.Project;

public class CustomProject extends Project {
    /**
     * The tag is the runtime simple class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    public void login(final Activity activity, CallBackListener<LoginInfo> loginInfoCallBackListener) {
        Log.e(TAG, "login");
        if (!InitManager.getInstance().getInitState()) {
            Toast.makeText(activity, "请先初始化", Toast.LENGTH_SHORT).show();
        } else {
            channel.login(activity, loginInfoCallBackListener);
        }
    }


    @Override
    public void pay(final Activity activity, OrderInfo orderInfo, final CallBackListener callBackListener) {
        Log.e(TAG, "pay");
        if (!InitManager.getInstance().getInitState()) {
            Toast.makeText(activity, "请先初始化", Toast.LENGTH_SHORT).show();
        } else {
            channel.pay(activity, orderInfo, callBackListener);
        }
    }
}
