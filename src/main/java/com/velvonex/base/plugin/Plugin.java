/*
 * Base class for plugins that PluginManager loads. Every hook from CustomInterface and
 * LifeCycleInterface is empty here, so a subclass overrides only what it needs. PluginManager
 * builds each plugin through a no-argument constructor and calls initPlugin once. Only then does
 * it add the plugin to the list that receives forwarded events.
 */
package com.velvonex.base.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.velvonex.base.interfaces.CustomInterface;
import com.velvonex.common.interfaces.LifeCycleInterface;
import com.velvonex.common.utils.Log;

/**
 * 包名：com.velvonex.base.plugin
 * 描述：插件基类，各事件默认不处理
 */
public abstract class Plugin extends PluginReflectApi implements CustomInterface, LifeCycleInterface {

    /**
     * Runs right after reflective construction and before the plugin joins PluginManager's list.
     * If an override throws, the plugin is logged and left out of the list.
     */
    protected synchronized void initPlugin() {
        Log.e(getClass().getSimpleName() + " initPlugin");
    }

    @Override
    public void init(Context context) {
    }

    /**
     * loginParams and payParams are plain Object, passed through uncast, so an override must cast
     * them to whatever type its caller sends.
     */
    @Override
    public void onLogin(Context context, Object loginParams) {
    }

    @Override
    public void onLogout(Context context) {
    }

    @Override
    public void onRegister(Context context) {
    }

    /**
     * Reached through PluginManager.onApplicationOnCreate, with the same Context the caller
     * passed.
     */
    @Override
    public void onApplicationOnCreate(Context context) {
    }

    @Override
    public void onPay(Context context, Object payParams) {
    }

    @Override
    public void onExit(Context context) {
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    @Override
    public void onRestart(Context context) {
    }

    @Override
    public void onStart(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onStop(Context context) {
    }

    @Override
    public void onDestroy(Context context) {
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
    }

    /**
     * Every request code is forwarded here, so a plugin has to check requestCode itself to pick
     * out its own requests.
     */
    @Override
    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig) {
    }

    @Override
    public void onSaveInstanceState(Context context, Bundle outState) {
    }

    @Override
    public void onWindowFocusChanged(Context context, boolean hasFocus) {
    }
}
