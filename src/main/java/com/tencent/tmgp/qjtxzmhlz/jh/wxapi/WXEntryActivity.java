/*
 * Subclass of YSDKWXEntryActivity that adds nothing, so this package's wxapi entry activity
 * behaves exactly like its parent.
 */
package com.tencent.tmgp.qjtxzmhlz.jh.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity {

}
