package com.galrabex.jkao.dialog;

/**
 * 福利页面相关弹窗管理类
 */
public class WelfareDialogManager {
}
