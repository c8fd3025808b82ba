/*
 * Central list of the event IDs passed to the analytics event calls, each a five-digit decimal
 * string. The 33 IDs run consecutively from 10001 to 10033 with no gaps or duplicates. They fall
 * into rough groups: loan-calculator screens (10001–10011), page and tool entries (10012–10024),
 * unit-conversion sub-types (10025–10028) and 我的 section items (10029–10033). Callers pass these
 * values as the eventId argument of TraceEventUtils.
 */
package com.galrabex.umeng.trace;

/**
 * @des 统计事件常量
 */


public class TraceConstants {

    //页面id
    //贷款金额
    public static final String EVENT_ID_LOAN_AMOUNT = "10001";

    //			每月/季还款额明细
    public static final String EVENT_ID_REIMBURSEMENT_DETAIL = "10002";

    //			等额本金
    public static final String EVENT_ID_AVERAGE_CAPITAL = "10003";
    //		等额本息 vs 等额本金 详细比较
    public static final String EVENT_ID_DETAIL_COMPARE = "10004";

    //             商业贷款利率
    public static final String EVENT_ID_COMMERCIAL_LOAN = "10005";

    //			计算公式方式
    public static final String EVENT_ID_FORMULA_MODE = "10006";

    //			利率计算逻辑
    public static final String EVENT_ID_INTEREST_RATE_ALGORITHM = "10007";

    //			贷款期限Length of maturity
    public static final String EVENT_ID_LENGTH_OF_MATURITY = "10008";

    //			LPR报价利率
    public static final String EVENT_ID_LPR_RATE = "10009";

    //首次还款时间
    public static final String EVENT_ID_FIRST_REPAYMENT_TIME = "10010";
    //查看当前房贷利率
    public static final String EVENT_ID_CHECK_MORTGAGE_RATES = "10011";

//工具栏目页
    public static final String EVENT_ID_TOOL_COLUMN = "10012";
    //房贷利率
    public static final String EVENT_ID_MORTGAGE_RATE = "10013";
    //工资薪金个人所得税
    public static final String EVENT_ID_WAGE_INCOME_TAX = "10014";
    //全年一次性奖金个人所得税
    public static final String EVENT_ID_YEAR_END_BONUS = "10015";
    //车贷计算
    public static final String EVENT_ID_CAR_LOANS_TO_CALCULATE = "10016";
    //分期消费
    public static final String EVENT_ID_INSTALLMENT_REPAYMENT = "10017";
    //汇率兑换
    public static final String EVENT_ID_EXCHANGE_RATES = "10018";
    //单位换算
    public static final String EVENT_ID_UNIT_CONVERSION = "10019";
    //亲戚地址
    public static final String EVENT_ID_KINSHIP_ADDRESS = "10020";
    //文字变号码
    public static final String EVENT_ID_WORD_FIGURE = "10021";
    //身体质量指数测试
    public static final String EVENT_ID_BODY_INDEX_TEST = "10022";
    //计算器流程详细介绍页
    public static final String EVENT_ID_PROCESS_COLUMN = "10023";
    /**
     * 10024 is the only ID here without a Chinese label. Its MINE prefix matches the 我的 entries at
     * 10029–10033, and it sits between the process-page ID 10023 and the unit-conversion IDs
     * starting at 10025.
     */
    public static final String EVENT_ID_MINE_COLUMN = "10024";

    //长度
    public static final String EVENT_ID_UNIT_CONVERSION_LENGTH = "10025";
    //温度
    public static final String EVENT_ID_UNIT_CONVERSION_TEMPERATURE = "10026";
    //重量
    public static final String EVENT_ID_UNIT_CONVERSION_WEIGHT = "10027";
    //时间
    public static final String EVENT_ID_UNIT_CONVERSION_TIME = "10028";
    // 我的-头像
    public static final String EVENT_ID_MINE_AVATAR = "10029";
    // 我的-头像-微信登录
    public static final String EVENT_ID_MINE_AVATAR_WX_LOGIN = "10030";
    // 我的-隐私协议
    public static final String EVENT_ID_MINE_PRIVACY_AGREEMENT = "10031";
    // 我的-用户协议
    public static final String EVENT_ID_MINE_USER_AGREEMENT = "10032";
    // 我的-关于我们
    public static final String EVENT_ID_MINE_ABOUT_US = "10033";

}
