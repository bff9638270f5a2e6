// Stand-in for the ad SDK's reward ad: playing it pays the reward.
package com.hzhj.openads;

import android.app.Activity;

import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkRewardListener;
import com.hzhj.openads.req.HJRewardAdRequest;

public class HJAdsSdkReward extends HJAd {

    private final HJOnAdsSdkRewardListener listener;

    public HJAdsSdkReward(Activity activity, HJRewardAdRequest request, HJOnAdsSdkRewardListener listener) {
        super(request.placementId);
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        listener.onVideoAdLoadSuccess(placementId);
    }

    @Override
    void onPlayError(HJAdError error) {
        listener.onVideoAdPlayError(error, placementId);
    }

    @Override
    void play() {
        listener.onVideoAdPlayStart();
        listener.onVideoRewarded(placementId, new HJRewardVerify());
        listener.onVideoAdPlayEnd();
        listener.onVideoAdClosed();
    }
}
