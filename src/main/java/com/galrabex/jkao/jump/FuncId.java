/*
 * Constants for function routing. FUNC_ID is the map key that holds a function number, and the int
 * constants are those numbers: 1 to 10, plus 18. FuncRouterUtils.jumpFunc has cases only for 1, 2,
 * 3, 10 and 18. Numbers 4 to 9 reach its default branch and only show a toast.
 */
package com.galrabex.jkao.jump;

public class FuncId {
    public static final String FUNC_ID = "funcid";

    // apk 下载
    public static final int FUNC_APK_DOWN = 1;
    // vip题库
    public static final int FUNC_VIP_QUESTION = 2;
    // 真题考试
    public static final int FUNC_REAL_TEST = 3;
    // 换背景
    public static final int FUNC_CHANGE_BG = 4;
    // 拍照教程
    public static final int FUNC_TAKE_PHOTO_COURSE = 5;
    // 通用规范
    public static final int FUNC_COMMON_SPECIFICATION_DETAIL = 6;
    // 一寸规范
    public static final int FUNC_1_INCH_SPECIFICATION_DETAIL = 7;
    // 二寸规范
    public static final int FUNC_2_INCH_SPECIFICATION_DETAIL = 8;
    // cv规范
    public static final int FUNC_CV_SPECIFICATION_DETAIL = 9;
    // 订单列表
    public static final int FUNC_JUMP_ORDER_LIST = 10;
    // 跳转自定义链接
    public static final int FUNC_JUMP_LINK = 18;
}
