// Stand-in for the ad SDK's reward ad listener.
package com.hzhj.openads.listener;

import com.hzhj.openads.HJRewardVerify;
import com.hzhj.openads.domain.HJAdError;

public interface HJOnAdsSdkRewardListener {

    void onVideoAdLoadSuccess(String unitId);

    void onVideoAdLoadError(HJAdError hjAdError, String unitId);

    void onVideoAdPlayStart();

    void onVideoAdPlayError(HJAdError hjAdError, String unitId);

    void onVideoAdPlayEnd();

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoRewarded(String unitId, HJRewardVerify rewardVerify);
}
