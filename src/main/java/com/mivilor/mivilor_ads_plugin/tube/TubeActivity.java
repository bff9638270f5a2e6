/*
 * Hosts a tube page fragment and gates its locked episodes behind ads. onCreate inflates the
 * layout, wires the back button, and builds the page through loadKSTubePage, which then installs
 * the page listeners. It registers this activity with MivilorApp and finally creates the progress
 * dialog used by showLoading and hideLoading. When the page asks for an ad, a reward ad is loaded
 * or reused. Its rewarded callback unlocks the episode through the page's RewardCallback and then
 * chains an interstitial. Each ad object is cached in a field and shown directly while it reports
 * ready; otherwise a new one is built and shown from its load-success callback. onDestroy
 * dismisses the dialog, notifies the tube ad holder, and clears the registration.
 */
package com.mivilor.mivilor_ads_plugin.tube;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.mivilor.mivilor_ads_plugin.MivilorAdPreviously;
import com.mivilor.mivilor_ads_plugin.MivilorApp;
import com.mivilor.mivilor_ads_plugin.MivilorLoading;
import com.mivilor.mivilor_ads_plugin.R;
import com.mivilor.mivilor_ads_plugin.utils.KSSdkInitUtil;
import com.mivilor.mivilor_ads_plugin.utils.ToastUtil;
import com.hzhj.openads.HJAdsSdkInterstitial;
import com.hzhj.openads.HJAdsSdkReward;
import com.hzhj.openads.HJRewardVerify;
import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener;
import com.hzhj.openads.listener.HJOnAdsSdkRewardListener;
import com.hzhj.openads.req.HJInterstitialAdRequest;
import com.hzhj.openads.req.HJRewardAdRequest;
import com.hzhj.openads.utils.HJLog;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;

import java.lang.ref.WeakReference;

/**
 * Hosts the KS tube page fragment and unlocks locked episodes by showing a reward ad. An
 * interstitial follows once the reward arrives. The loading calls from MivilorLoading drive a
 * blocking progress dialog.
 */
public class TubeActivity extends AppCompatActivity implements MivilorLoading {

    private final String TAG = TubeActivity.class.getSimpleName();
    private boolean mShowTitleBar;
    private KsTubePage mKSTubePage;
    private KSTubeParam mKSTubeParam;
    private ImageView ivReward;

    private FrameLayout flTips;
    private TextView tvAmount;
    private TextView tvCollect;
    private TextView tvSmallAmount;
    private ImageView ivBattery;
    private ImageView ivClose;
    private ImageView ivRewardBg;
    private LottieAnimationView ivBatteryOpt;
    private ProgressBar progressBar;
    private FrameLayout flProgress;
    private int progressStatus = 0;
    private Handler handler;
    private Dialog dialog;
    private int countVideo = 0;
    private boolean ivCloneVideo = true;
    private boolean isDialogClosed = true;

    /**
     * Cached reward ad for unlocking episodes. It is shown directly while isReady() is true;
     * otherwise showAdIfNeeded replaces it with a freshly loaded instance.
     */
    private HJAdsSdkReward rewardAd;
    private HJAdsSdkReward rewardAd2;
    /**
     * Interstitial that follows a reward, with the same reuse-or-recreate rule as rewardAd.
     */
    private HJAdsSdkInterstitial interstitialAd;
    /**
     * Used only by showFullScreenAd, kept separate from interstitialAd so the two cached ads never
     * overwrite each other.
     */
    private HJAdsSdkInterstitial fullScreenAd;


    private ImageView btnBack;
    /**
     * Stays null until the end of onCreate, which is why showLoading and hideLoading both check
     * for null.
     */
    ProgressDialog progressDialog;

    public TubeActivity() {
        // The no-argument Handler binds to the Looper of the constructing thread, which is the
        // main thread for an activity the framework creates.
        this.handler = new Handler();
    }


    /**
     * Resets isDialogClosed even when no dialog is showing. Dismissing only a showing dialog
     * avoids acting on one that is already gone.
     */
    private void closeCustomDialog() {
        isDialogClosed = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Every callback is empty, so installing this listener changes nothing beyond having a page
     * listener registered.
     */
    private KsContentPage.PageListener getPageListener() {
        return new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
            }
        };
    }

    /**
     * Like getPageListener, every callback is a no-op.
     */
    private KsContentPage.VideoListener getVideoListener() {
        return new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
            }
        };

    }

    /**
     * Must run only after mKSTubePage is assigned, because each call here dereferences it. The
     * page and video listeners are installed only when auto-open of the play page is not disabled,
     * but the interact listener is always installed.
     */
    private void initContentPageListener() {
        if (!TestTubeUtils.isDisableAutoOpenPlayPage()) {
            mKSTubePage.setPageListener(getPageListener());
            mKSTubePage.setVideoListener(getVideoListener());
        }
        mKSTubePage.setPageInteractListener(new KsTubePage.InteractListener() {
            // Locked episodes are blocked until a reward ad unlocks them
            @Override
            public boolean isNeedBlock(KsContentPage.ContentItem contentItem) {
                return contentItem.tubeData.isLocked();
            }

            @Override
            public void onTubeChannelClick(KSTubeChannelData ksTubeChannelData) {
                // Only shows a toast when auto-open is disabled; otherwise the click does nothing
                // here.
                if (TestTubeUtils.isDisableAutoOpenPlayPage()) {
                    ToastUtil.showToast(TubeActivity.this, "媒体自定义跳转行为");
                }
            }

            @Override
            public void showAdIfNeeded(Activity activity, KsContentPage.ContentItem contentItem, final KsTubePage.RewardCallback rewardCallback) {
                // Both test flags must be off for any ad work to start. If either is on, the
                // method returns without calling rewardCallback.
                if (!TestTubeUtils.isDisableAutoOpenPlayPage()) {
                    if (!TestTubeUtils.isDisableUnLockTipDialog()) {
                        final String rewardId = MivilorAdPreviously.instance().getRewardId();
                        HJLog.d("########解锁剧集 rewardId: " + rewardId);
                        // TextUtils.isEmpty covers both null and an empty id, so a missing reward
                        // id means no ad is loaded and rewardCallback is never called.
                        if (!TextUtils.isEmpty(rewardId)) {
                            if (rewardAd != null && rewardAd.isReady()) {
                                rewardAd.show(null);
                            } else {
                                // The new listener captures this call's activity and
                                // rewardCallback. The request carries the user id from
                                // MivilorAdPreviously and passes null as its third argument.
                                rewardAd = new HJAdsSdkReward(activity, new HJRewardAdRequest(rewardId, MivilorAdPreviously.instance().getUserId(), null), new HJOnAdsSdkRewardListener() {
                                    @Override
                                    public void onVideoAdPlayStart() {
                                    }

                                    @Override
                                    public void onVideoAdLoadSuccess(String unitId) {
                                        HJLog.d("##########onVideoAdLoadSuccess");
                                        // Reads the field, which was assigned before loadAd()
                                        // below ran, so it is set by the time this callback fires.
                                        if (rewardAd.isReady()) {
                                            rewardAd.show(null);
                                        }
                                    }

                                    @Override
                                    public void onVideoAdLoadError(HJAdError hjAdError, String unitId) {
                                        // A load failure is only logged, so rewardCallback is not
                                        // invoked and the unlock does not happen.
                                        HJLog.d("##########onVideoAdLoadError error： " + hjAdError.msg);
                                    }

                                    @Override
                                    public void onVideoAdPlayError(HJAdError hjAdError, String unitId) {
                                    }

                                    @Override
                                    public void onVideoAdPlayEnd() {
                                    }

                                    @Override
                                    public void onVideoAdClicked() {
                                    }

                                    @Override
                                    public void onVideoAdClosed() {
                                    }

                                    @Override
                                    public void onVideoRewarded(String unitId, HJRewardVerify rewardVerify) {
                                        // The unlock is reported before any interstitial handling,
                                        // so it does not depend on the interstitial id being set
                                        // or on that ad loading.
                                        rewardCallback.onRewardArrived();
                                        final String interstitialId = MivilorAdPreviously.instance().getInterstitialId();
                                        HJLog.d("########解锁剧集 interstitialId: " + interstitialId);
                                        // An empty or null interstitial id skips the follow-up ad
                                        // entirely; the episode is already unlocked at this point.
                                        if (!TextUtils.isEmpty(interstitialId)) {
                                            if (interstitialAd != null && interstitialAd.isReady()) {
                                                interstitialAd.show(null);
                                            } else {
                                                // The interstitial is hosted by the activity handed
                                                // to showAdIfNeeded, not by TubeActivity.this.
                                                interstitialAd = new HJAdsSdkInterstitial(activity, new HJInterstitialAdRequest(interstitialId, null, null), new HJOnAdsSdkInterstitialListener() {
                                                    @Override
                                                    public void onInterstitialAdPlayStart() {
                                                    }

                                                    @Override
                                                    public void onInterstitialAdPlayEnd() {
                                                    }

                                                    @Override
                                                    public void onInterstitialAdClosed() {
                                                    }

                                                    @Override
                                                    public void onInterstitialAdLoadSuccess(String unitId) {
                                                        HJLog.d("##########onInterstitialAdLoadSuccess");
                                                        // The null and ready checks guard the show, so a
                                                        // load that succeeds but reports not ready shows
                                                        // nothing.
                                                        if (interstitialAd != null && interstitialAd.isReady()) {
                                                            interstitialAd.show(null);
                                                        }
                                                    }

                                                    @Override
                                                    public void onInterstitialAdLoadError(HJAdError hjAdError, String unitId) {
                                                        HJLog.d("########## onInterstitialAdLoadError error： " + hjAdError.msg);
                                                    }

                                                    @Override
                                                    public void onInterstitialAdPlayError(HJAdError hjAdError, String unitId) {
                                                    }

                                                    @Override
                                                    public void onInterstitialAdClicked() {
                                                    }
                                                });
                                                // Nothing is shown here; display happens only in
                                                // onInterstitialAdLoadSuccess, and a load error only
                                                // logs.
                                                interstitialAd.loadAd();
                                            }
                                        }
                                    }
                                });
                                // Runs after the field assignment so the load callbacks can read
                                // rewardAd; display happens in onVideoAdLoadSuccess.
                                rewardAd.loadAd();
                            }
                        }
                    }
                }
            }
        });
    }

    private void loadKSTubePage() {
        // The scene uses the content placement id from MivilorApp, and the back URL is set on the
        // builder before build().
        KsScene.Builder builder = new KsScene.Builder(MivilorApp.getInstance().getContentPlacementId());
        builder.setBackUrl("ksad://returnback");
        KsScene scene = builder.build();
        // mShowTitleBar keeps its default false, since nothing in this class assigns it.
        mKSTubeParam = TestTubeUtils.getKSTubeParam(mShowTitleBar);
        mKSTubePage = KSSdkInitUtil.getLoadManager().loadTubePage(scene, mKSTubeParam);
        // commitAllowingStateLoss lets the fragment swap go through even if state was already
        // saved, at the cost of the transaction being lost if that state is later restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_alliance_ad_container, mKSTubePage.getFragment())
                .commitAllowingStateLoss();
        // Listeners are attached only after the page and its fragment exist.
        initContentPageListener();
    }

    private void showFullScreenAd() {
        // Follows the same pattern as the post-reward interstitial, but uses the full-screen id
        // and this activity as host. An empty id does nothing.
        final String fullScreenId = MivilorAdPreviously.instance().getFullScreenId();
        HJLog.d("########页面Enter interstitialId: " + fullScreenId);
        if (!TextUtils.isEmpty(fullScreenId)) {
            if (fullScreenAd!=null&&fullScreenAd.isReady()){
                fullScreenAd.show(null);
            }else {
                fullScreenAd = new HJAdsSdkInterstitial(this, new HJInterstitialAdRequest(fullScreenId, null, null), new HJOnAdsSdkInterstitialListener() {
                    @Override
                    public void onInterstitialAdPlayStart() {
                    }

                    @Override
                    public void onInterstitialAdPlayEnd() {
                    }

                    @Override
                    public void onInterstitialAdClosed() {
                    }

                    @Override
                    public void onInterstitialAdLoadSuccess(String unitId) {
                        HJLog.d("##########onInterstitialAdLoadSuccess");
                        // The show happens only after a successful load that reports ready; a load
                        // error is just logged.
                        if (fullScreenAd != null && fullScreenAd.isReady()) {
                            fullScreenAd.show(null);
                        }
                    }

                    @Override
                    public void onInterstitialAdLoadError(HJAdError hjAdError, String unitId) {
                        HJLog.d("########## onInterstitialAdLoadError error： " + hjAdError.msg);
                    }

                    @Override
                    public void onInterstitialAdPlayError(HJAdError hjAdError, String unitId) {
                    }

                    @Override
                    public void onInterstitialAdClicked() {
                    }
                });
                fullScreenAd.loadAd();
            }
        }
    }


    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent status bar with the light-status-bar flag draws dark status icons over the
        // layout's own top area.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_tube);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The page loads before the activity is registered and before progressDialog exists, so a
        // showLoading call arriving in that window is a no-op.
        loadKSTubePage();
        // A WeakReference keeps the app-level holder from keeping this activity alive after it is
        // destroyed.
        MivilorApp.getInstance().setCurActivity(new WeakReference<>(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("广告加载中...");
        // Not cancelable, so the back key cannot dismiss it; only hideLoading or onDestroy closes
        // it.
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        HJLog.d("TubeActivity onDestroy ");
        // Everything is wrapped so that any exception from these calls is logged instead of
        // thrown, and super.onDestroy always runs.
        try {
            if (progressDialog != null) {
                // Dismissing first prevents a still-showing dialog from outliving its window.
                progressDialog.dismiss();
            }
            MivilorApp.getInstance().getMivilorAdTube().onAdClose();
            // Drops the page listener; the interact and video listeners stay set on the page.
            mKSTubePage.setPageListener(null);
            // Clears the registration made in onCreate so the app holder no longer points at this
            // activity.
            MivilorApp.getInstance().setCurActivity(null);
        } catch (Exception e) {
            HJLog.e("TubeActivity onAdClose error: " + e.getMessage());
        }
        super.onDestroy();
    }
}
