// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClicked();
}
