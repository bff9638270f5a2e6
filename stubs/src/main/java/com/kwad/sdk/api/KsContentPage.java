// Stand-in for the content SDK's content page types: its listeners and the item that they get.
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeData;

public interface KsContentPage {

    interface PageListener {
        void onPageEnter(ContentItem contentItem);

        void onPageResume(ContentItem contentItem);

        void onPagePause(ContentItem contentItem);

        void onPageLeave(ContentItem contentItem);
    }

    interface VideoListener {
        void onVideoPlayStart(ContentItem contentItem);

        void onVideoPlayPaused(ContentItem contentItem);

        void onVideoPlayResume(ContentItem contentItem);

        void onVideoPlayCompleted(ContentItem contentItem);

        void onVideoPlayError(ContentItem contentItem, int what, int extra);
    }

    class ContentItem {
        public final KSTubeData tubeData;

        public ContentItem(KSTubeData tubeData) {
            this.tubeData = tubeData;
        }
    }
}
