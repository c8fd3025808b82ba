/*
 * Holds server roots, an app type code and endpoint paths as string constants. The request classes
 * return one of these from getApi, so editing a path here changes every request built from that
 * class.
 */
package com.galrabex.jkao.api;

/**
 * http 属性
 */
public class HttpConstants {
    //服务器
    public static final String BASE_URL = "http://app.service.example/";

    /**
     * Second server root, kept apart from BASE_URL. Both end in a slash, and the paths below start
     * without one.
     */
    public static final String BASE_URL_REWARD = "http://reward.service.example/";

    /**
     * Kept as a String, so comparisons with it must use equals, not ==.
     */
    public static final String APP_TYPE = "19";

    /**
     * The path has no trailing '?', unlike most of the login paths below.
     */
    public static final String USER_WQ_LOGIN = "user/wqlogin";

    //登录
    public static final String USER_LOGIN_OUT = "user/loginOut";
    public static final String USER_LOGIN_IN_ONE_CLICK = "user/oneClickLogin";
    /**
     * A trailing '?' is part of these strings, so code that appends parameters to them must not
     * add a second one.
     */
    public static final String USER_LOGIN_IN_TOURIST = "user/touristOneClickLogin?";
    public static final String USER_SEND_CODE = "user/sendCode?";
    public static final String USER_LOGIN_BY_CODE = "user/codeLogin?";
    //用户
    public static final String USER_INFO = "user/userInfo";
    /**
     * Same path as USER_UPDATE_USER below. They are separate constants, so editing one leaves the
     * other unchanged.
     */
    public static final String USER_INFO_UPDATE = "user/updateUser?";

    //用户信息
    public static final String USER_UPDATE_USER = "user/updateUser?";
    /**
     * Returned by ChangeImageApi.
     */
    public static final String USER_CHANGE_IMAGE = "user/changeImage?";
    /**
     * Returned by BindPhoneApi.
     */
    public static final String USER_BIND_PHONE = "user/bindingMobile?";
    /**
     * Returned by FeedbackApi, with no trailing '?'.
     */
    public static final String FEEDBACK = "user/feedback";
    /**
     * Account cancel path with no trailing '?'.
     */
    public static final String USER_CANCEL = "user/userCancel";

    //照片识别
    //获取一张照片的可用功能
    public static final String PHOTO_SEARCH = "photo/searchFunction?";
    /**
     * Photo paths come in pairs: a plain form and one ending in Base64. Keep both sides of a pair
     * consistent when renaming.
     */
    public static final String PHOTO_CHANGE_MAKING = "photo/changePhotoMaking";
    public static final String PHOTO_CHANGE_MAKING_BASE64 = "photo/changePhotoMakingBase64";
    public static final String PHOTO_NO_CHANGE_MAKING = "photo/noChangePhotoMaking";
    public static final String PHOTO_NO_CHANGE_MAKING_BASE64 = "photo/noChangePhotoMakingBase64";
    /**
     * MattingImgApi returns this path, and MattingImgBase64Api returns the Base64 one on the next
     * line.
     */
    public static final String PHOTO_MATTING_IMG = "photo/mattingImg";
    public static final String PHOTO_MATTING_IMG_BASE64 = "photo/mattingImgBase64";;
    public static final String PHOTO_MAKING_CUSTOM = "photo/customPhotoMaking";;
    /**
     * Returned by OneCouponApi; the next path, used by OneCouponImpApi, adds a trailing '?'.
     */
    public static final String PHOTO_ONE_COUPON = "photo/oneCoupon";;
    public static final String PHOTO_ONE_COUPON_IMP = "photo/oneCouponImpl?";;
    /**
     * Returned by OrderFreeApi.
     */
    public static final String PHOTO_VIP_ORDER_FREE = "photo/vipOrderFree?";;
    /**
     * Returned by AppStatusApi.
     */
    public static final String APP_STATUS = "app/status";
    //大纲分类
    public static final String PHOTO_HOME_CLASS = "photo/homeClass?";
    //大纲专项
    public static final String PHOTO_OPEN_CLASS = "photo/openClass?";
    //政务大纲分类
    public static final String PHOTO_HOME_LARGE_CLASS = "photo/homeLargeclass";
    //政务大纲专项
    public static final String PHOTO_OPEN_LARGE_CLASS = "photo/openLargeclass";
    //大厅热门搜索
    public static final String PHOTO_HOT_SEARCH = "photo/redSearchFunction";
    //生成订单号数据
    public static final String PHOTO_GENERATE_ORDER = "photo/generateOrder";
    //删除订单
    public static final String PHOTO_DEL_ORDER = "photo/delOrder?";

    /**
     * Driving paths begin here. Most of their request classes pair the path with kmType and
     * carType fields.
     */
    public static final String DRIVING_HOME_INFO = "driving/homeInfo?";
    public static final String DRIVING_ANSWER_COLLECTION = "driving/answerCollection?";
    public static final String DRIVING_ANSWER_COLLECTION_INFO = "driving/answerCollectionInfo?";
    public static final String DRIVING_ANSWER_FAVORITES = "driving/answerFavorites?";
    public static final String DRIVING_GRADE_ANSWER = "driving/gradeAnswer?";
    public static final String DRIVING_ERROR_BOOKS = "driving/errorBooks?";
    public static final String DRIVING_ERROR_BOOKS_INFO = "driving/errorBooksInfo?";
    /**
     * Returned by AnswerCollectionCancelApi, the counterpart of DRIVING_ANSWER_COLLECTION.
     */
    public static final String DRIVING_CANCEL_ANSWER_COLLECTION = "driving/cancelAnswerCollection?";
    public static final String DRIVING_ASSISTANT = "driving/consultData?"; //助教data
    public static final String DRIVING_ASSISTANT_REPORT = "driving/consultReport?"; //助教报告
    /**
     * Returned by ChapterListApi.
     */
    public static final String DRIVING_CHAPTER_LIST = "driving/answerChapterList?";
    public static final String DRIVING_REAL_GRAB_TOPIC = "driving/realGrabTopic?";
    public static final String DRIVING_PRACTICE_TOPIC = "driving/practiceTopic?";
    public static final String DRIVING_REAL_REPORT = "driving/realReport?";
    public static final String DRIVING_REAL_PAPER_SUBMISSION = "driving/realPaperSubmission?";
    public static final String DRIVING_PAPER_SUBMISSION = "driving/paperSubmission?";
    public static final String DRIVING_SUBJECT_DATA = "driving/subjectData?";
    public static final String DRIVING_REPORT_GRADE = "driving/reportGrade?";
    public static final String DRIVING_MONI_GRAB_TOPIC = "driving/moniGrabTopic?";
    public static final String DRIVING_MONI_REPORT = "driving/moniReport?";
    public static final String DRIVING_REPORT_ANSWER = "driving/reportAnswer?";
    public static final String DRIVING_RANKING_TENS = "driving/rankingTens?";
    public static final String DRIVING_RANKING_HISTORY_LIST = "driving/rankingHistoryList?";
    /**
     * CityCarCheckApi returns this path and CityCarSwitchApi the next one; the two differ only by
     * the Info suffix.
     */
    public static final String DRIVING_USER_CITY_CAR_INFO = "driving/userCityCarInfo";
    public static final String DRIVING_USER_CITY_CAR = "driving/userCityCar";
    /**
     * Returned by BannerApi.
     */
    public static final String DRIVING_ROTATION_LIST = "driving/rotationList";
    /**
     * Returned by CityListApi.
     */
    public static final String DRIVING_CITY_LIST = "driving/cityList?";
    /**
     * IconExerciseClassApi returns this path and IconExerciseInfoApi the next.
     */
    public static final String DRIVING_ICON_EXERCISE_CLASS = "driving/iconExerciseClass";
    public static final String DRIVING_ICON_EXERCISE_INFO = "driving/iconExerciseInfo?";
    public static final String DRIVING_EVALUATION_LIST = "driving/evaluationList";

    /**
     * VIP group. Payment is split into DRIVING_VIP_PAY_WX and DRIVING_VIP_PAY_ALI, each with its
     * own path.
     */
    public static final String DRIVING_VIP_CONFIG = "driving/vipConfig";
    public static final String DRIVING_VIP_USER = "driving/userVip";
    public static final String DRIVING_VIP_PAY_WX = "driving/vipPay?";
    public static final String DRIVING_VIP_PAY_ALI = "driving/aliVipPay?";

    /**
     * Returned by OrderListApi.
     */
    public static final String DRIVING_ORDER_LIST = "driving/userOrderList?";
    /**
     * Distinct from PHOTO_DEL_ORDER; OrderDelApi uses this driving path.
     */
    public static final String DRIVING_ORDER_DEL = "driving/delOrder?";
    /**
     * Returned by OrderAnswerHomeApi.
     */
    public static final String DRIVING_ORDER_ANSWER = "driving/orderAnswer?";

}
