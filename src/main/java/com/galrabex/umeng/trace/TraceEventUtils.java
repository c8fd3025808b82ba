/*
 * Static wrappers that forward an event ID, optionally with string attributes, to Umeng's
 * MobclickAgent.onEvent, keeping no state.
 */
package com.galrabex.umeng.trace;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * @des 统计事件
 */


public class TraceEventUtils {
    /**
     * @desc 某次事件点击 (类型1)=>点击某个按钮的次数 类型二=> 点击某个按钮某个label的次数
     */
    public static void eventClick(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }


    /**
     * Same as eventClick, but attaches the map's key-value attributes so one ID can be counted per
     * label.
     */
    public static void eventClickWithValue(Context context, String eventId, HashMap<String, String> hashMap) {
        MobclickAgent.onEvent(context, eventId, hashMap);
    }

}
