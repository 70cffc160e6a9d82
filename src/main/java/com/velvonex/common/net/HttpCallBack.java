/*
 * Receives the outcome of a request: a result on success, or a status code and message.
 */
package com.velvonex.common.net;

/**
 * 包名：com.velvonex.common.net
 * 描述：网络请求回调
 */
public interface HttpCallBack<T> {

    void onSuccess(T t);

    void onFailure(int responseCode, String responseMessage);
}
