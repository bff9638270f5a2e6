/*
 * Checks the tube page under Robolectric. Each test opens it from a plain caller activity as a
 * client would, then taps rows found by their text. It checks visible texts, the ad SDK's log
 * lines, toasts, dialogs and MivilorApp's shared state. configure() resets the ids and switches
 * before every test because they live in static singletons that outlive a test.
 */
package com.mivilor.mivilor_ads_plugin.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.mivilor.mivilor_ads_plugin.MivilorAdPreviously;
import com.mivilor.mivilor_ads_plugin.MivilorAdTube;
import com.mivilor.mivilor_ads_plugin.MivilorApp;
import com.mivilor.mivilor_ads_plugin.MivilorLoading;
import com.mivilor.mivilor_ads_plugin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TubeActivityTest {

    /**
     * Controller of the page opened last; find() and tap() search its window, so open() must run
     * first.
     */
    private ActivityController<TubeActivity> page;
    /**
     * Counts close reports from the caller's listener; JUnit builds a new test instance per test,
     * so this starts at 0.
     */
    private int closed;

    @Before
    public void configure() {
        MivilorAdPreviously.instance().setRewardId("reward-1");
        MivilorAdPreviously.instance().setInterstitialId("interstitial-1");
        TestTubeUtils.setDisableAutoOpenPlayPage(false);
        TestTubeUtils.setDisableUnLockTipDialog(false);
    }

    /**
     * Takes the client path: show() stores the tube in MivilorApp and starts the page, then the
     * recorded intent is built and taken through create to resume. A second call replaces page, so
     * later searches look at the new one.
     */
    private TubeActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new MivilorAdTube(() -> closed++).show(caller);
        page = Robolectric.buildActivity(TubeActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        return page.get();
    }

    /**
     * A TextView matches if its text contains the search text, ignoring case. So "第3集" also
     * matches the locked row "第3集（未解锁）" and the player line once episode 3 plays.
     */
    private ArrayList<View> find(String text) {
        ArrayList<View> views = new ArrayList<>();
        page.get().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    private void tap(String text) {
        // get(0) is the first match in tree order, which is the episode row because the rows sit
        // above the player line.
        find(text).get(0).performClick();
        // The ad SDK posts its load results to the main looper, so idling here lets the whole
        // load, play and unlock chain finish before tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean logged(String text) {
        // Matches any line logged so far in this test, including lines from earlier taps.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void opensTubePageFromCallersActivity() {
        TubeActivity activity = open();
        ArrayList<View> rows = new ArrayList<>();
        activity.findViewById(R.id.content_alliance_ad_container).findViewsWithText(rows, "频道：推荐", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
        assertSame(activity, MivilorApp.getInstance().getCurActivity().get());
    }

    @Test
    public void backButtonClosesPage() {
        open().findViewById(R.id.btn_back).performClick();
        // isFinishing rather than destroyed: finish() only marks the activity until the controller
        // drives destroy.
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void freeEpisodePlaysAndLockedStaysBlockedWithoutRewardId() {
        // An empty id, not null; the test expects an empty id to mean no reward ad.
        MivilorAdPreviously.instance().setRewardId("");
        open();
        tap("第1集");
        assertEquals(1, find("正在播放：样片短剧 第1集").size());
        // Episode 3 is the first locked one. The stub locks from index FREE_EPISODES (2) on, so
        // episodes 1 and 2 are free.
        tap("第3集");
        assertEquals(1, find("第3集（未解锁）").size());
        // The player must still show episode 1, so a blocked tap plays nothing.
        assertEquals(1, find("正在播放：样片短剧 第1集").size());
    }

    @Test
    public void rewardAdUnlocksLockedEpisodeThenInterstitialShows() {
        open();
        tap("第3集");
        assertEquals(1, find("正在播放：样片短剧 第3集").size());
        assertTrue(find("第3集（未解锁）").isEmpty());
        // The ad SDK builds this line as class simple name, " playing ", placement id, so changing
        // the class name or the id breaks the match.
        assertTrue(logged("HJAdsSdkInterstitial playing interstitial-1"));
    }

    @Test
    public void emptyInterstitialIdUnlocksWithoutInterstitial() {
        MivilorAdPreviously.instance().setInterstitialId("");
        open();
        tap("第3集");
        assertEquals(1, find("正在播放：样片短剧 第3集").size());
        assertFalse(logged("HJAdsSdkInterstitial"));
    }

    @Test
    public void eitherFlagMeansNoAd() {
        open();
        TestTubeUtils.setDisableUnLockTipDialog(true);
        tap("第3集");
        TestTubeUtils.setDisableUnLockTipDialog(false);
        TestTubeUtils.setDisableAutoOpenPlayPage(true);
        tap("第3集");
        assertEquals(1, find("第3集（未解锁）").size());
        assertFalse(logged("HJAdsSdkReward"));
    }

    @Test
    public void channelTapOpensFirstEpisodeOrShowsToastWhenAutoOpenDisabled() {
        open();
        tap("频道：推荐");
        assertEquals(1, find("正在播放：样片短剧 第1集").size());
        // Null only if no toast has been shown in this test so far.
        assertNull(ShadowToast.getLatestToast());

        TestTubeUtils.setDisableAutoOpenPlayPage(true);
        // A second page is needed because the auto-open switch is copied into KSTubeParam when the
        // page loads its tube.
        open();
        tap("频道：推荐");
        assertEquals("媒体自定义跳转行为", ShadowToast.getTextOfLatestToast());
        assertEquals(1, find("未播放").size());
    }

    @Test
    public void loadingDialogThroughCurrentActivity() {
        open();
        MivilorLoading loading = (MivilorLoading) MivilorApp.getInstance().getCurActivity().get();
        loading.showLoading();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Non-cancelable, so back or outside taps cannot close it during a load; hideLoading must
        // dismiss this same dialog.
        assertFalse(shadowOf(dialog).isCancelable());
        loading.hideLoading();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingPageReportsCloseAndClearsCurrentActivity() {
        open().showLoading();
        // The controller drives only the steps asked for, so pause and stop come before destroy,
        // in Android's order.
        page.pause().stop().destroy();
        assertEquals(1, closed);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(MivilorApp.getInstance().getCurActivity());
    }
}
