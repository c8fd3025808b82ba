// Stand-in for Umeng U-Verify (com.umeng.umverify), a one-key sign-in service that can't be had here: every token request fails.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
