package com.tencent.ysdk.module.share.impl;

import android.graphics.Bitmap;

/**
 * Stand-in for YSDK's screen-capture hook, which asks the game for its screen.
 */
public interface IScreenImageCapturer {
    Bitmap caputureImage();
}
