/*
 * Formats a single log entry from its priority, tag and message, and emits it.
 */
package com.velvonex.common.logger;

/**
 * 包名：com.velvonex.common.logger
 */
public interface FormatStrategy {

    void log(int priority, String tag, String message);
}
