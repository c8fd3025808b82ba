/*
 * String constants that name event types for login, phone binding, VIP data, city and car type,
 * orders and payments, user profile and avatar, and practice exam submission. Each value is the
 * lowercase form of its constant's name, and no two values are the same. The class holds no logic,
 * so a sender and a receiver match an event only by comparing against the same constant. A new
 * type needs a new constant with its own distinct string.
 */
package com.galrabex.jkao.eventBus;

public class MessageType {
    // 登录成功
    public static final String MSG_TYPE_LOGIN_SUCCESS = "msg_type_login_success";
    // 绑定或者更换手机号码成功
    public static final String MSG_TYPE_BIND_PHONE_SUCCESS = "msg_type_bind_phone_success";
    // 登录状态变更
    public static final String MSG_TYPE_LOGIN_STATUS_CHANGE =
            "msg_type_login_status_change";
    // 刷新会员数据
    public static final String MSG_TYPE_REFRESH_VIP_DATA =
            "msg_type_refresh_vip_data";
    // 更改城市
    public static final String MSG_TYPE_CITY_CHANGE = "msg_type_city_change";

    // 更改车型
    public static final String MSG_TYPE_CAR_TYPE_CHANGE = "msg_type_car_type_change";
    // 订单生成成功
    public static final String MSG_TYPE_ORDER_GENERATE_SUCCESS =
            "msg_type_order_generate_success";
    // 订单价格变更
    public static final String MSG_TYPE_ORDER_PRICE_CHANGE =
            "msg_type_order_price_change";

    // 会员订单支付成功
    public static final String MSG_TYPE_MEMBER_ORDER_PAY_SUCCESS =
            "msg_type_member_order_pay_success";

    //用户资料更新
    public static final String MSG_TYPE_USER_INFO_UPDATE =
            "msg_type_user_info_update";
    //用户头像更新
    public static final String MSG_TYPE_UPDATE_AVATAR =
            "msg_type_update_avatar";
    // 强化练习考试提交
    public static final String MSG_TYPE_PRACTICE_EXAM_SUBMIT =
            "msg_type_practice_exam_submit";
    // 订单支付成功
    public static final String MSG_TYPE_ORDER_PAY_SUCCESS =
            "msg_type_order_pay_success";
}
