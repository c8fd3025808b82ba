/*
 * Carries a third-party sign-in result from Umeng's UMAuthListener to the app's OnLoginListener,
 * turning the returned profile map into LoginData on success.
 */
package com.galrabex.umeng.login;

import com.galrabex.umeng.Platform;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public final class UmengLogin {

    /**
     * The signed-in user's profile.
     */
    public static final class LoginData {
        private final String mId;
        private final String mName;
        private final String mSex;
        private final String mAvatar;

        /**
         * Reads the keys uid, name, gender and iconurl; a missing key leaves its field null, and a
         * null map throws NullPointerException.
         */
        LoginData(Map<String, String> data) {
            mId = data.get("uid");
            mName = data.get("name");
            mSex = data.get("gender");
            mAvatar = data.get("iconurl");
        }

        /** The platform's user id (openid). */
        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        /** "男" or "女" as the platform gives it. */
        public String getSex() {
            return mSex;
        }

        public String getAvatar() {
            return mAvatar;
        }

        @Override
        public String toString() {
            // Prints every field, and null fields print as null.
            return "LoginData{id=" + mId + ", name=" + mName + ", sex=" + mSex + ", avatar=" + mAvatar + "}";
        }
    }

    public interface OnLoginListener {
        void onSucceed(Platform platform, LoginData data);

        /** Ignored unless overridden. */
        default void onError(Platform platform, Throwable t) {
        }

        /** Ignored unless overridden. */
        default void onCancel(Platform platform) {
        }
    }

    /**
     * Turns the Umeng sign-in outcome into OnLoginListener calls for the platform asked for.
     */
    public static final class LoginListenerWrapper implements UMAuthListener {
        /**
         * Passed back on each outcome in place of the SHARE_MEDIA that the callbacks receive,
         * which is ignored.
         */
        private final Platform mPlatform;
        /**
         * Held by a strong reference, unlike the soft one in OnclickListenerWrapper.
         */
        private final OnLoginListener mListener;

        public LoginListenerWrapper(Platform platform, OnLoginListener listener) {
            mPlatform = platform;
            mListener = listener;
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
            // A new LoginData is built for each completion and handed straight to the listener.
            mListener.onSucceed(mPlatform, new LoginData(data));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Forwards the throwable unchanged; a listener that keeps the default onError hears
            // nothing of the failure.
            mListener.onError(mPlatform, t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            mListener.onCancel(mPlatform);
        }
    }
}
