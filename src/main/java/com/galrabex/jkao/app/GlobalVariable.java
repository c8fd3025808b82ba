/*
 * Process-wide mutable state kept in public static fields: login details, the selected car type,
 * exam and strengthening lists, task scan tracking, wifi details and a few flags. Any class can
 * read or write them without synchronisation. Each field starts at its Java default (null, 0 or
 * false) except CAR_KM_TYPE and the two scan-time counters, which are set explicitly.
 */
package com.galrabex.jkao.app;

import com.galrabex.jkao.bean.ExamQuestionBean;

import java.util.List;

public class GlobalVariable {
    //登录相关
    public static String token;
    public static String phoneNum;
    public static String userId;
    public static String nickName;
    //用户头像
    public static String avatarUrl;

    /**
     * 当前车辆类型, 默认为1
     */
    public static int CAR_KM_TYPE = Constants.CAR_KM_TYPE_1;

    //考题数据
    public static List<ExamQuestionBean> mExamDataList;
    //强化数据
    public static List<String> mStrengthenDataList;

    /**
     * 功能ID
     */
    public static String taskFuncId;

    /**
     * 记录一次任务的扫描ID
     */
    public static String taskScanId;

    /**
     * 扫描任务时间是否需要上报
     */
    public static boolean isTaskScanTimeNeedReport;

    /**
     * 记录一次任务时，扫描了多长时间
     */
    public static int taskScanTime = 0;

    /**
     * 记录一次任务时已拥有的扫描时间
     */
    public static int taskHasScanTime = 0;

    //当前app所连接的wifi名称
    public static String currentWifiName;

    //当前app所连接的wifi信号强度
    public static int currentWifiLevel;

    /**
     * 友盟推送消息的deviceToken
     */
    public static String umDeviceToken;


    /**
     * 是否开启了计时
     */
    public static boolean isOpenedCountTime;


    /**
     * 是否检查定位信息
     */
    public static boolean isCheckLocationInfo;

}
