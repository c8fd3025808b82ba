/*
 * Defines the ad slot names as string constants and maps a slot to its execution ID. The mapping
 * returns the slot name itself.
 */
package com.galrabex.ad;

import android.content.Context;

/**
 * 广告位的执行ID（adId），AdManage 用它向 /ad/adConfig 取该广告位的平台与广告位ID。
 * 执行ID就是广告位名称；包名与渠道另由 AdManage 随请求上送。
 */
public class AdIdUtils {

    /** 开屏 */
    public static final String splash_01 = "splash_01";
    /** 资讯、错题本、收藏、网页等页的横幅 */
    public static final String banner_01 = "banner_01";
    /** 考试、练习页的横幅 */
    public static final String banner_02 = "banner_02";
    /** 答题详情页的横幅 */
    public static final String banner_03 = "banner_03";
    /** 图标速记页的横幅 */
    public static final String banner_04 = "banner_04";

    /**
     * Returns slot unchanged and never reads context, so getAdId(ctx, banner_01) gives
     * "banner_01".
     */
    public static String getAdId(Context context, String slot) {
        return slot;
    }
}
