/*
 * Formats one log entry from its priority, tag and message, then emits it.
 */
package com.velvonex.base.logger;

/**
 * 包名：com.velvonex.base.logger
 */
public interface FormatStrategy {

    void log(int priority, String tag, String message);
}
