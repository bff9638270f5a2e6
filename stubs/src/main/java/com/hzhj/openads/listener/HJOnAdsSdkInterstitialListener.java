// Stand-in for the ad SDK's interstitial ad listener.
package com.hzhj.openads.listener;

import com.hzhj.openads.domain.HJAdError;

public interface HJOnAdsSdkInterstitialListener {

    void onInterstitialAdLoadSuccess(String unitId);

    void onInterstitialAdLoadError(HJAdError hjAdError, String unitId);

    void onInterstitialAdPlayStart();

    void onInterstitialAdPlayError(HJAdError hjAdError, String unitId);

    void onInterstitialAdPlayEnd();

    void onInterstitialAdClicked();

    void onInterstitialAdClosed();
}
