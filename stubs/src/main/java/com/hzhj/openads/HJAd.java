// Stand-in for the ad SDK (not served; ad services are not rebuilt): what its reward and interstitial
// ads share. Loading always succeeds, reported on the main looper; show() plays the ad once through
// its listener and uses it up.
package com.hzhj.openads;

import android.os.Handler;
import android.os.Looper;

import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.utils.HJLog;

import java.util.Map;

abstract class HJAd {

    final String placementId;
    private boolean ready;

    HJAd(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        HJLog.d(getClass().getSimpleName() + " loading " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            onLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Map<String, Object> options) {
        if (!ready) {
            onPlayError(new HJAdError("ad not ready"));
            return;
        }
        ready = false;
        HJLog.d(getClass().getSimpleName() + " playing " + placementId);
        play();
    }

    abstract void onLoaded();

    abstract void onPlayError(HJAdError error);

    abstract void play();
}
