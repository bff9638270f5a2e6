// Stand-in for the ad SDK's interstitial ad.
package com.hzhj.openads;

import android.app.Activity;

import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener;
import com.hzhj.openads.req.HJInterstitialAdRequest;

public class HJAdsSdkInterstitial extends HJAd {

    private final HJOnAdsSdkInterstitialListener listener;

    public HJAdsSdkInterstitial(Activity activity, HJInterstitialAdRequest request, HJOnAdsSdkInterstitialListener listener) {
        super(request.placementId);
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        listener.onInterstitialAdLoadSuccess(placementId);
    }

    @Override
    void onPlayError(HJAdError error) {
        listener.onInterstitialAdPlayError(error, placementId);
    }

    @Override
    void play() {
        listener.onInterstitialAdPlayStart();
        listener.onInterstitialAdPlayEnd();
        listener.onInterstitialAdClosed();
    }
}
