package com.tencent.ysdk.module.user;

import java.util.List;

/**
 * Stand-in for YSDK's friend-list result.
 */
public class UserRelationRet {
    public List<Object> persons;
}
