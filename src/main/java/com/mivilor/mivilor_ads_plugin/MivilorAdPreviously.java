/*
 * Keeps the reward, interstitial and full-screen placement ids and the user id in one process-wide
 * instance. Callers fill it through plain setters before ads run, and readers get whatever was
 * stored last.
 */
package com.mivilor.mivilor_ads_plugin;

/**
 * The ad placement ids and the user id that the caller configures before ads are shown.
 */
public class MivilorAdPreviously {

    /**
     * Built when the class loads, so instance() never returns null and every caller shares the
     * same values.
     */
    private static final MivilorAdPreviously INSTANCE = new MivilorAdPreviously();

    /**
     * All four start null and are stored as given, with no check for null or empty strings.
     */
    private String rewardId;
    private String interstitialId;
    private String fullScreenId;
    private String userId;

    public static MivilorAdPreviously instance() {
        return INSTANCE;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public String getFullScreenId() {
        return fullScreenId;
    }

    public void setFullScreenId(String fullScreenId) {
        this.fullScreenId = fullScreenId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
