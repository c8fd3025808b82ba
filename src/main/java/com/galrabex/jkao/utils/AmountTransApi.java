/*
 * Turns a decimal amount string into Chinese financial numerals. getBigWord splits the integer
 * part into four-digit groups from the right (亿, 万 and units), passes each group to getAllWord,
 * and appends the group's unit and 圆. It then reads at most three fractional digits as 角, 分 and 厘,
 * or writes 整 when there is no fraction. Any exception, such as from a non-numeric string, returns
 * a fixed message instead of a result.
 */
package com.galrabex.jkao.utils;

import java.math.BigDecimal;

/**
 * 数字阿拉伯换为大写汉字
 */

public class AmountTransApi {
    //大写数字
    private final static String[] tmp = new String[] {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    // 分和角没有拾（10） 所以避免数组索引越界
    private final static String unit[] = new String[] {"仟", "佰", "拾", "", "角", "分", "厘"};

    /**
     * 数字阿拉伯换为大写汉字
     *
     * @param amount 阿拉伯数字的金额
     * @return 金额大写
     */
    public static String getBigWord(String amount) {
        StringBuilder builder = new StringBuilder();
        try {
            // 首先判断是否为0
            BigDecimal zero = new BigDecimal(amount);
            // compareTo ignores scale, so "0.00" and "000" both return here before any splitting.
            if (zero.compareTo(BigDecimal.ZERO) == 0) {
                return "零圆整";
            }
            // 分离 整数和小数部分 "."的正则表达式"\\."
            String[] spStr = new String[0];
            String integerStr = amount; // 整数部分
            if (amount.contains(".")) { // 有小数部分
                spStr = amount.split("\\.");
                integerStr = spStr[0]; // 整数部分
            }
            // Example "1200003456": length 10, so "12" gives 壹拾贰亿, the 万 group "0000" is zero and
            // skipped, and "3456" gives 叁仟肆佰伍拾陆圆.
            if (integerStr.length() > 8) {// 亿级别
                builder.append(getAllWord(integerStr.substring(0, integerStr.length() - 8))).append("亿");// 亿级别的处理
                if (Long.parseLong(integerStr.substring(integerStr.length() - 8, integerStr.length() - 4)) != 0) { // 万级别全为0时不读万
                    builder.append(getAllWord(integerStr.substring(integerStr.length() - 8, integerStr.length() - 4))).append("万"); // 万级别的处理
                }
                builder.append(getAllWord(integerStr.substring(integerStr.length() - 4))).append("圆");
            } else if (integerStr.length() > 4) {
                builder.append(getAllWord(integerStr.substring(0, integerStr.length() - 4))).append("万");
                builder.append(getAllWord(integerStr.substring(integerStr.length() - 4))).append("圆");
            } else {
                // An integer part of "0", as in "0.5", makes getAllWord return empty, so no 圆 is
                // written and "0.5" reads 伍角.
                if (!getAllWord(integerStr).equals("")) {
                    builder.append(getAllWord(integerStr)).append("圆");
                }
            }
            if (amount.contains(".")) { // 有小数部分
                BigDecimal decimalValue = new BigDecimal(spStr[1]);
                // A fraction that is all zeros, as in "12.00", ends the result with 整 right after
                // 圆.
                if (decimalValue.compareTo(BigDecimal.ZERO) == 0) {
                    builder.append("整");// 此时的判断 针对于 ****.00000 这种情况
                    return builder.toString();
                }
                String decimalStr = spStr[1]; // 小数部分
                // Digits after the third are dropped, not rounded: "1.2389" reads 壹圆贰角叁分捌厘.
                if (spStr[1].length() > 3 ) { // 提出小数位数大于 3 位的数据
                    decimalStr = spStr[1].substring(0, 3);// 只保留角、分、厘三位小数
                }
                for (int i = 0; i < decimalStr.length(); i++) {
                    int number = Integer.parseInt(String.valueOf(decimalStr.charAt(i)));
                    // A zero fraction digit writes nothing, so "5.05" gives 伍圆伍分.
                    if (number != 0) {
                        builder.append(tmp[number]).append(unit[i + 4]);
                    }
                }
            } else {
                builder.append("整");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "数额太大，超出我的想象力了~";
        }
        return builder.toString();
    }

    /**
     * 万以内的金额
     *
     * @param str
     * @return
     */
    private static String getAllWord(String str) {
        StringBuilder result = new StringBuilder();
        int count = 0;
        // Whole thousands return early. An all-zero group "0000" goes through the loop and gives
        // an empty string.
        if (str.length() == 4 && Long.parseLong(str) % 1000 == 0 && Long.parseLong(str) != 0) {// %1000 排除 1000，2000，3000....
            result.append(tmp[(int) (Long.parseLong(str) / 1000)]).append("仟");
        } else {
            // index aligns a shorter group with the unit table: for "45" it is 2, so 4 takes 拾 and
            // 5 takes the empty units entry.
            int index = 4 - str.length();
            for (int i = index; i < 4; i++) {
                int number = Integer.parseInt(String.valueOf(str.charAt(i - index))); // 匹配每个汉字
                if (number != 0) {
                    result.append(tmp[number]).append(unit[i]);
                    count = 0;
                } else {
                    // 如果百十个为 0，零只能出现一次
                    if (count == 0 && i != 3 && Long.parseLong(str.substring(i - index)) != 0) {
                        // Consecutive zeros give a single 零, and the units position never adds
                        // one: "1005" gives 壹仟零伍. Trailing zeros add none: "1100" gives 壹仟壹佰.
                        result.append("零");
                        count = 1; // 为了解决 千百十个=0的时候 零只能出现一次
                    }
                }
            }
        }
        return result.toString();
    }
}
