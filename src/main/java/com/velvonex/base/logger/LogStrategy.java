/*
 * Writes out one entry with its priority, tag and message.
 */
package com.velvonex.base.logger;

/**
 * 包名：com.velvonex.base.logger
 */
public interface LogStrategy {
    void log(int priority, String tag, String message);
}
