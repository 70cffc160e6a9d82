/*
 * Older exit listener; ChannelApi's deprecated exit maps the newer exit callbacks onto these three
 * methods.
 */
package com.velvonex.junhaisdkapi.listener;

@Deprecated
public interface ExitCallBackLister {
    /**
     * 点击"退出游戏" 退出游戏
     */
    void onExitDialogSuccess();

    /**
     * 点击"取消游戏" 取消退出
     */
    void onExitDialogCancel();

    /**
     * 不执行消耗游戏退出弹框
     */
    void onNotExitDialog();

}
