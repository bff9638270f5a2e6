// Stand-in for the content SDK's tube page (not served; the content service is not rebuilt). Its
// fragment shows one small sample tube, built in code: a channel row, then a row per episode, some
// free and some locked, then the player line that tells which episode plays.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeData;
import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.ArrayList;
import java.util.List;

public class KsTubePage extends Fragment {

    private static final String TUBE_NAME = "样片短剧";
    private static final int EPISODES = 5;
    private static final int FREE_EPISODES = 2;

    public interface RewardCallback {
        void onRewardArrived();
    }

    public interface InteractListener {
        boolean isNeedBlock(KsContentPage.ContentItem contentItem);

        void onTubeChannelClick(KSTubeChannelData ksTubeChannelData);

        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem contentItem, RewardCallback rewardCallback);
    }

    KSTubeParam param;
    private KsContentPage.PageListener pageListener;
    private KsContentPage.VideoListener videoListener;
    private InteractListener interactListener;
    private final List<KsContentPage.ContentItem> items = new ArrayList<>();
    private final List<TextView> episodeRows = new ArrayList<>();
    private TextView player;

    public void setPageListener(KsContentPage.PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(KsContentPage.VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setPageInteractListener(InteractListener interactListener) {
        this.interactListener = interactListener;
    }

    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (param.showTitleBar) {
            root.addView(row(context, TUBE_NAME));
        }
        KSTubeChannelData channel = new KSTubeChannelData("推荐");
        TextView channelRow = row(context, "频道：" + channel.channelName);
        channelRow.setOnClickListener(v -> {
            interactListener.onTubeChannelClick(channel);
            if (!param.disableAutoOpenPlayPage) {
                open(0);
            }
        });
        root.addView(channelRow);
        for (int i = 0; i < EPISODES; i++) {
            final int index = i;
            items.add(new KsContentPage.ContentItem(new KSTubeData(TUBE_NAME, i + 1, i >= FREE_EPISODES)));
            TextView episodeRow = row(context, label(items.get(i)));
            episodeRow.setOnClickListener(v -> open(index));
            episodeRows.add(episodeRow);
            root.addView(episodeRow);
        }
        player = row(context, "未播放");
        root.addView(player);
        return root;
    }

    private void open(int index) {
        KsContentPage.ContentItem item = items.get(index);
        if (!interactListener.isNeedBlock(item)) {
            play(item);
            return;
        }
        interactListener.showAdIfNeeded(requireActivity(), item, () -> {
            item.tubeData.setLocked(false);
            episodeRows.get(index).setText(label(item));
            play(item);
        });
    }

    private void play(KsContentPage.ContentItem item) {
        player.setText("正在播放：" + item.tubeData.tubeName + " 第" + item.tubeData.episodeNumber + "集");
        if (pageListener != null) {
            pageListener.onPageEnter(item);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayStart(item);
        }
    }

    private static String label(KsContentPage.ContentItem item) {
        return "第" + item.tubeData.episodeNumber + "集" + (item.tubeData.isLocked() ? "（未解锁）" : "");
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setPadding(24, 24, 24, 24);
        return row;
    }
}
