/*
 * Starts the tube page from the caller's activity and passes its close back. show() stores this
 * object in MivilorApp before starting TubeActivity, so code on that page can find it and call
 * onAdClose(), which forwards to the listener given to the constructor.
 */
package com.mivilor.mivilor_ads_plugin;

import android.app.Activity;
import android.content.Intent;

import com.mivilor.mivilor_ads_plugin.tube.TubeActivity;

/**
 * Opens the tube page for the caller and tells the caller's listener when the page closes.
 */
public class MivilorAdTube {

    public interface MivilorAdTubeListener {
        void onAdClose();
    }

    private final MivilorAdTubeListener listener;

    public MivilorAdTube(MivilorAdTubeListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // Set before the activity starts so it is in place when the page reads it; a later show()
        // on another instance replaces it.
        MivilorApp.getInstance().setMivilorAdTube(this);
        activity.startActivity(new Intent(activity, TubeActivity.class));
    }

    public void onAdClose() {
        listener.onAdClose();
    }
}
