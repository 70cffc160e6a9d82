/*
 * Declares a logging API. The level methods d, e, w, i, v and wtf take a message with format
 * arguments, and e can also take a Throwable. json and xml take raw text, and t returns a Printer
 * so calls can chain.
 */
package com.velvonex.base.logger;

/**
 * 包名：com.velvonex.base.logger
 */
public interface Printer {

    Printer t(String tag);
    void d(Object object);
    void d(String message, Object... args);
    void e(String message, Object... args);
    void e(Throwable throwable, String message, Object... args);
    void w(String message, Object... args);
    void i(String message, Object... args);
    void v(String message, Object... args);
    void wtf(String message, Object... args);
    void json(String json);
    void xml(String xml);
    void log(int priority, String tag, String message, Throwable throwable);
    void clearLogAdapters();
    void addAdapter(LogAdapter adapter);
}
