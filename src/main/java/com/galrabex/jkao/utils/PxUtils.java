package com.galrabex.jkao.utils;

/**
 * The app's name for lib_base's PxUtils: the same dp/px conversions, inherited (dpToPx, pxToDp).
 */
public class PxUtils extends com.galrabex.lib_base.PxUtils {
}
