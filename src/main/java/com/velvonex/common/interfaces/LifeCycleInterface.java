/*
 * Each method matches an Android Activity callback of the same name and parameters, with a Context
 * added in front. One implementation can therefore receive the create, start, resume, pause, stop
 * and destroy events. It also receives results, new intents, permission results, configuration
 * changes, saved state and focus changes.
 */
package com.velvonex.common.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 包名：com.velvonex.common.interfaces
 */
public interface LifeCycleInterface {

    void onActivityResult(Context context, int requestCode, int resultCode, Intent data);

    void onCreate(Context context, Bundle savedInstanceState);

    void onRestart(Context context);

    void onStart(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);

    void onNewIntent(Context context, Intent intent);

    void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Context context, Configuration newConfig);

    void onSaveInstanceState(Context context, Bundle outState);

    void onWindowFocusChanged(Context context, boolean hasFocus);
}
