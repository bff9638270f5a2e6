// Stand-in for the ad SDK's reward ad request.
package com.hzhj.openads.req;

import java.util.Map;

public class HJRewardAdRequest {

    public final String placementId;

    public HJRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
