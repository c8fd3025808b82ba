/*
 * Loads a rewarded video ad through the com.qq.e SDK and shows it by itself once the video is
 * cached. loadRewardVideo stores the context and position id, gets the RewardVideoAD from
 * getRewardVideoAD, clears the loaded flag and starts the load. From then on the SDK drives the
 * anonymous listener. onADLoad sets isLoadSuccess, and onVideoCached calls showAD, which plays the
 * ad only if that flag is set. The other events are forwarded to RewardVideoListener, with
 * request, response, show and click also sent to AdFollowListener.
 */
package com.galrabex.ad.ylh;

import android.content.Context;
import android.util.Log;

import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.RewardVideoListener;
import com.galrabex.ad.ylh.utils.DownloadConfirmHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * @desc: 优量汇-激励视频广告封装类
 */
public class YlhAdRewardVideo {

    private static final String TAG = "YlhAdRewardVideo";
    private RewardVideoAD rewardVideoAD;
    /**
     * True only between onADLoad and the next loadRewardVideo call; showAD refuses to play while
     * it is false.
     */
    private boolean isLoadSuccess;
    private String currentPosId;
    private Context context;
    private boolean currentVolumeOn = true;
    private boolean mHasShowDownloadActive = false;

    // 定义一个静态方法来获取实例
    public static YlhAdRewardVideo getInstance() {
        // Returns a new object on each call, so callers share no ad state.
        return new YlhAdRewardVideo();
    }

    /**
     * 加载激励视频广告，视频缓存完成后自动展示广告
     */
    public void loadRewardVideo(Context context, String posId, RewardVideoListener rewardVideoListener,
                                FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        this.context = context;
        this.currentPosId = posId;
        // This must follow the two assignments above, because the constructor inside
        // getRewardVideoAD reads context and currentPosId. On a later call on the same object, the
        // existing ad is returned and keeps the listeners passed the first time.
        rewardVideoAD = getRewardVideoAD(rewardVideoListener, failedLoadListener, adFollowListener);
        // Cleared before loadAD so that a cached-video event cannot show an ad until onADLoad for
        // this request has run.
        isLoadSuccess = false; // 重置为 false
        // adFollowListener is used without a null check here and in the callbacks, so it must be
        // non-null; the request hook fires only after loadAD returns.
        rewardVideoAD.loadAD();
        // 调用动态代理时间统计
        adFollowListener.onAdReq();
    }

    private void showAD() {
        // Both checks are needed. For example, if onVideoCached arrives before onADLoad has set
        // the flag, no ad is shown and only an error is logged.
        if (rewardVideoAD != null && isLoadSuccess) {
            rewardVideoAD.showAD();
        } else {
            Log.e(TAG, "\u4f18\u91cf\u6c47-\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a-\u6210\u529f\u52a0\u8f7d\u5e7f\u544a\u540e\u518d\u8fdb\u884c\u5e7f\u544a\u5c55\u793a\uff01");
        }
    }

    protected RewardVideoAD getRewardVideoAD(RewardVideoListener rewardVideoListener,
                                             FailedLoadListener failedLoadListener,
                                             AdFollowListener adFollowListener) {
        RewardVideoAD videoAD = this.rewardVideoAD;
        if (videoAD == null) {
            videoAD = new RewardVideoAD(context, currentPosId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    // 调用动态代理加载完成时间统计
                    adFollowListener.onAdRes();
                    // 广告内部回调
                    rewardVideoListener.onAdLoaded();
                    Log.e(TAG, "\u4f18\u91cf\u6c47-\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a-\u5f00\u59cb\u8bf7\u6c42" + currentPosId);
                    // 按激励广告类型输出日志
                    if (rewardVideoAD.getRewardAdType() == 0) {
                        Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: "
                                + rewardVideoAD.getECPM() + " ,video duration = "
                                + rewardVideoAD.getVideoDuration());
                    } else if (rewardVideoAD.getRewardAdType() == 1) {
                        Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: "
                                + rewardVideoAD.getECPM());
                    }
                    // The custom confirm listener is attached only after a successful load, and
                    // only when the helper flag is on.
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        // 使用自定义下载二次确认弹窗
                        rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                    isLoadSuccess = true;
                }

                @Override
                public void onVideoCached() {
                    rewardVideoListener.onAdVideoCached();
                    Log.e(TAG, "\u4f18\u91cf\u6c47-\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a-onVideoCached");
                    // Showing is tied to caching, which is what makes a load display the ad
                    // automatically; no public method shows it.
                    showAD();
                }

                @Override
                public void onADShow() {
                    // 调用动态代理显示回调
                    adFollowListener.onAdShow();
                    // 广告内部回调
                    rewardVideoListener.onAdShow();
                    Log.e(TAG, "\u4f18\u91cf\u6c47-\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a-onADShow");

                }

                @Override
                public void onADExpose() {
                    rewardVideoListener.onAdExposure();
                    Log.e(TAG, "\u4f18\u91cf\u6c47-\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a-onADExpose");
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    rewardVideoListener.onAdRewardVerify();
                    Log.e(TAG, "\u4f18\u91cf\u6c47-\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a-onReward");
                }

                @Override
                public void onADClick() {
                    // 调用动态代理点击回调
                    adFollowListener.onAdClick();
                    // 广告内部回调
                    rewardVideoListener.onAdClicked();
                    Log.e(TAG, "\u4f18\u91cf\u6c47-\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a-onADClick");
                }

                @Override
                public void onVideoComplete() {
                    rewardVideoListener.onAdVideoComplete();
                    Log.e(TAG, "\u4f18\u91cf\u6c47-\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a-onVideoComplete");
                }

                @Override
                public void onADClose() {
                    rewardVideoListener.onAdClose();
                    Log.e(TAG, "\u4f18\u91cf\u6c47-\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a-onADClose");
                }

                @Override
                public void onError(AdError adError) {
                    // The failure listener and the reward listener both get the same code and
                    // message.
                    failedLoadListener.onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                    rewardVideoListener.onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                    Log.e(TAG, "\u4f18\u91cf\u6c47-\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a-onError   code = " + adError.getErrorCode() + "  msg = " + adError.getErrorMsg());
                }
            }, currentVolumeOn);

            // 激励视频广告设置服务器端验证
            videoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data")
                    .setUserId("APP's user id for server verify")
                    .build());
        }
        return videoAD;
    }
}
