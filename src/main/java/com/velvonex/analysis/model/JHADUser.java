/*
 * Carries the user ID that JHAnalysisCenter serializes under the key userId.
 */
package com.velvonex.analysis.model;

/**
 * 包名：com.velvonex.analysis.model
 */
public class JHADUser {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
