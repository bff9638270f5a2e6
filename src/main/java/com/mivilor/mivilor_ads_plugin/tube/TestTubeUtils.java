/*
 * Holds two static switches, false until set, and builds the tube page's load parameters. Only the
 * auto-open switch goes into KSTubeParam; the unlock-tip switch is read through its getter.
 */
package com.mivilor.mivilor_ads_plugin.tube;

import com.kwad.sdk.api.tube.KSTubeParam;

/**
 * Switches for the tube page, both off by default, and the parameters it is loaded with.
 */
public class TestTubeUtils {

    /**
     * Static, so values outlive any page or test until they are set again.
     */
    private static boolean disableAutoOpenPlayPage;
    private static boolean disableUnLockTipDialog;

    public static boolean isDisableAutoOpenPlayPage() {
        return disableAutoOpenPlayPage;
    }

    public static void setDisableAutoOpenPlayPage(boolean disable) {
        disableAutoOpenPlayPage = disable;
    }

    public static boolean isDisableUnLockTipDialog() {
        return disableUnLockTipDialog;
    }

    public static void setDisableUnLockTipDialog(boolean disable) {
        disableUnLockTipDialog = disable;
    }

    /**
     * Copies the switch at call time, so changing it later leaves an already built param
     * unchanged.
     */
    public static KSTubeParam getKSTubeParam(boolean showTitleBar) {
        return new KSTubeParam(showTitleBar, disableAutoOpenPlayPage);
    }
}
