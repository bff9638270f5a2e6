/*
 * Holds process-wide plug-in state in one eagerly built instance: the content placement id (0
 * until set), the page that is open now, and the MivilorAdTube whose show() ran last.
 */
package com.mivilor.mivilor_ads_plugin;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Plug-in wide state: the content placement id, the page that is open now and the tube that opened it.
 */
public class MivilorApp {

    private static final MivilorApp INSTANCE = new MivilorApp();

    private long contentPlacementId;
    /**
     * Weak, so this long-lived instance does not keep a closed page alive. The field and the
     * activity it points to can each be null, so readers check both.
     */
    private WeakReference<Activity> curActivity;
    /**
     * Strong reference, kept until the next show() replaces it.
     */
    private MivilorAdTube mivilorAdTube;

    public static MivilorApp getInstance() {
        return INSTANCE;
    }

    public long getContentPlacementId() {
        return contentPlacementId;
    }

    public void setContentPlacementId(long contentPlacementId) {
        this.contentPlacementId = contentPlacementId;
    }

    public WeakReference<Activity> getCurActivity() {
        return curActivity;
    }

    public void setCurActivity(WeakReference<Activity> curActivity) {
        this.curActivity = curActivity;
    }

    public MivilorAdTube getMivilorAdTube() {
        return mivilorAdTube;
    }

    public void setMivilorAdTube(MivilorAdTube mivilorAdTube) {
        this.mivilorAdTube = mivilorAdTube;
    }
}
