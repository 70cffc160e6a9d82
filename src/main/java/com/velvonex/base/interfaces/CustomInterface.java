package com.velvonex.base.interfaces;

import android.content.Context;

/**
 * 包名：com.velvonex.base.interfaces
 */
public interface CustomInterface {
    /**
     * 初始化
     *
     * @param context
     */
    void init(Context context);

    /**
     * 登录
     *
     * @param context
     */
    void onLogin(Context context, Object loginParams);

    /**
     * 注销
     *
     * @param context
     */
    void onLogout(Context context);

    /**
     * 注册
     *
     * @param context
     */
    void onRegister(Context context);

    /**
     * 在Application中调用
     *
     * @param context
     */
    void onApplicationOnCreate(Context context);

    /**
     * 支付
     * @param context
     * @param payParams
     */
    void onPay(Context context, Object payParams);

    /**
     * 退出
     * @param context
     */
    void onExit(Context context);
}
