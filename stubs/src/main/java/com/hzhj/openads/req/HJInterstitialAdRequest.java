// Stand-in for the ad SDK's interstitial ad request.
package com.hzhj.openads.req;

import java.util.Map;

public class HJInterstitialAdRequest {

    public final String placementId;

    public HJInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
