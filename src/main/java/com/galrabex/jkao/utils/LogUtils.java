package com.galrabex.jkao.utils;

/**
 * The app's name for lib_base's LogUtils: the same log helper, inherited (d, e).
 */
public class LogUtils extends com.galrabex.lib_base.LogUtils {
}
