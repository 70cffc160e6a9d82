/*
 * Generic result callback: onSuccess receives a value of type T, and onFailure receives an int
 * code and a message.
 */
package com.velvonex.common.interfaces;

/**
 * 包名：com.velvonex.common.interfaces
 * 描述：通用回调
 */
public interface CallBackListener<T> {

    void onSuccess(T t);

    void onFailure(int code, String msg);
}
