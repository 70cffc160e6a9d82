/*
 * Decides for each priority and tag whether to log, and logs the entries it accepts.
 */
package com.velvonex.base.logger;

/**
 * 包名：com.velvonex.base.logger
 */
public interface LogAdapter {
    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
