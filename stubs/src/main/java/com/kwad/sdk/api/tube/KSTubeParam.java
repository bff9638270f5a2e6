// Stand-in for the content SDK's tube page parameters.
package com.kwad.sdk.api.tube;

public class KSTubeParam {

    public final boolean showTitleBar;
    public final boolean disableAutoOpenPlayPage;

    public KSTubeParam(boolean showTitleBar, boolean disableAutoOpenPlayPage) {
        this.showTitleBar = showTitleBar;
        this.disableAutoOpenPlayPage = disableAutoOpenPlayPage;
    }
}
