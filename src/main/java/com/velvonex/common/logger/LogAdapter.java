/*
 * Decides by priority and tag whether an entry is logged, and then logs it.
 */
package com.velvonex.common.logger;

/**
 * 包名：com.velvonex.common.logger
 */
public interface LogAdapter {
    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
