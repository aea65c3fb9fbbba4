/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), with only the members
 * the app calls.
 * The answer to a push-service request.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
