/*
 * Fills both singletons and lets a plain activity open the page. Robolectric only records the
 * started intent instead of launching it, so the test rebuilds that intent into a real
 * TubeActivity. Output is printed for reading; nothing is asserted.
 */
package com.mivilor.mivilor_ads_plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilor.mivilor_ads_plugin.tube.TubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the caller's part under Robolectric. A plain activity configures the plug-in,
 * opens the tube page through MivilorAdTube, and the texts on the page are printed with the log.
 * Run: mvn -B -ntp test -Dtest=TubeExample
 */
@RunWith(RobolectricTestRunner.class)
public class TubeExample {

    @Test
    public void openTubePage() {
        // Sends android.util.Log output, including the ad SDK's loading and playing lines, to
        // standard output next to the page texts.
        ShadowLog.stream = System.out;
        MivilorApp.getInstance().setContentPlacementId(90010001L);
        MivilorAdPreviously.instance().setRewardId("reward-1");
        MivilorAdPreviously.instance().setInterstitialId("interstitial-1");
        MivilorAdPreviously.instance().setUserId("user-1");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The lambda is the caller's MivilorAdTubeListener. It prints only if the page reports a
        // close, and the page here is left resumed rather than destroyed.
        new MivilorAdTube(() -> System.out.println("caller: tube page closed")).show(caller);
        // getNextStartedActivity pops the intent that show() started, so the page gets exactly
        // what the caller sent. setup() drives create through resume, so the fragment's views
        // exist before printing.
        TubeActivity page = Robolectric.buildActivity(TubeActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        print(page.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first, parents before children, in child index order. A TextView prints
     * its text; any other view prints its content description if it has one.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("page: " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("page: [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
