/*
 * Singleton that builds the plugin list from the "plugins" array in jh_config.json and passes each
 * lifecycle and account event to every plugin. init stores the Context that loadAllPlugins reads
 * the config with, so init must come first. Until loadAllPlugins runs, the list is empty and every
 * forwarder does nothing. Plugins receive events in the order the config lists them.
 */
package com.velvonex.base.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velvonex.common.utils.ChannelConfigUtil;
import com.velvonex.common.utils.Log;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 包名：com.velvonex.base.plugin
 * 描述：按配置 "plugins" 加载插件，并把每个事件交给所有插件
 */
public class PluginManager {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile PluginManager INSTANCE;
    private Context mContext;
    /**
     * Replaced as a whole by loadAllPlugins, so a reload drops every earlier plugin and its state.
     */
    private List<Plugin> mPlugins = new ArrayList<>();

    private PluginManager() {
    }

    /**
     * Returns the singleton with this Context set; calling it again swaps the Context used by
     * later loads.
     */
    public static PluginManager init(Context context) {
        getInstance().mContext = context;
        return INSTANCE;
    }

    public static PluginManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PluginManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PluginManager();
                }
            }
        }
        return INSTANCE;
    }

    public void loadAllPlugins() {
        List<Plugin> plugins = new ArrayList<>();
        // optJSONArray gives null when "plugins" is missing or not an array, and the loop
        // condition turns that into an empty list.
        JSONArray classNames = ChannelConfigUtil.getInstance().getConfigJson(mContext, "jh_config.json")
                .optJSONArray("plugins");
        for (int i = 0; classNames != null && i < classNames.length(); i++) {
            try {
                // Needs a public no-argument constructor. A missing class, a class that cannot be
                // built, or one that is not a Plugin throws, and the catch below handles it.
                Plugin plugin = (Plugin) Class.forName(classNames.getString(i)).newInstance();
                plugin.initPlugin();
                plugins.add(plugin);
            } catch (Exception e) {
                // optString is used so that building the log message cannot throw a second
                // exception inside the catch.
                Log.e("loadAllPlugins, " + classNames.optString(i) + " error=" + e.getMessage());
            }
        }
        // Assigned only after the loop, so callers see the old list or the whole new one. For
        // example, two entries where the second fails give a one-plugin list.
        mPlugins = plugins;
    }

    /**
     * No forwarder catches exceptions, so a plugin that throws ends the loop and the exception
     * reaches the caller; later plugins then miss that event.
     */
    public void onInit(Context context) {
        for (Plugin plugin : mPlugins) {
            plugin.init(context);
        }
    }

    public void onApplicationOnCreate(Context context) {
        for (Plugin plugin : mPlugins) {
            plugin.onApplicationOnCreate(context);
        }
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        for (Plugin plugin : mPlugins) {
            plugin.onCreate(context, savedInstanceState);
        }
    }

    public void onStart(Context context) {
        for (Plugin plugin : mPlugins) {
            plugin.onStart(context);
        }
    }

    public void onResume(Context context) {
        for (Plugin plugin : mPlugins) {
            plugin.onResume(context);
        }
    }

    public void onPause(Context context) {
        for (Plugin plugin : mPlugins) {
            plugin.onPause(context);
        }
    }

    public void onStop(Context context) {
        for (Plugin plugin : mPlugins) {
            plugin.onStop(context);
        }
    }

    public void onRestart(Context context) {
        for (Plugin plugin : mPlugins) {
            plugin.onRestart(context);
        }
    }

    public void onDestroy(Context context) {
        for (Plugin plugin : mPlugins) {
            plugin.onDestroy(context);
        }
    }

    public void onNewIntent(Context context, Intent intent) {
        for (Plugin plugin : mPlugins) {
            plugin.onNewIntent(context, intent);
        }
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        for (Plugin plugin : mPlugins) {
            plugin.onActivityResult(context, requestCode, resultCode, data);
        }
    }

    /**
     * The request code and arrays go to every plugin unchanged, without any filtering by code.
     */
    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        for (Plugin plugin : mPlugins) {
            plugin.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
        }
    }

    public void onLogin(Context context, Object loginParams) {
        for (Plugin plugin : mPlugins) {
            plugin.onLogin(context, loginParams);
        }
    }

    public void onLogout(Context context) {
        for (Plugin plugin : mPlugins) {
            plugin.onLogout(context);
        }
    }

    public void onPay(Context context, Object payParams) {
        for (Plugin plugin : mPlugins) {
            plugin.onPay(context, payParams);
        }
    }

    public void onExit(Context context) {
        for (Plugin plugin : mPlugins) {
            plugin.onExit(context);
        }
    }
}
