package com.velvonex.common.interfaces;

/**
 * 包名：com.velvonex.common.interfaces
 * 描述：退出回调
 */
public interface ExitCallBackLister {
    /**
     * 确认退出游戏
     */
    void onExitSuccess();

    /**
     * 取消退出
     */
    void onExitCancel();

    /**
     * 渠道没有退出弹框
     */
    void onNotExitDialog();
}
