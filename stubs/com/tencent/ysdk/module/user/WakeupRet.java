package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's wake-up result; the project reads none of it.
 */
public class WakeupRet {
}
