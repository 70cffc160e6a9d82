/*
 * Writes a single entry with its priority, tag and message.
 */
package com.velvonex.common.logger;

/**
 * 包名：com.velvonex.common.logger
 */
public interface LogStrategy {
    void log(int priority, String tag, String message);
}
