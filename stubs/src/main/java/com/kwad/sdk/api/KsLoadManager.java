// Stand-in for the content SDK's load manager: every tube page it loads is the one sample tube.
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeParam;

public class KsLoadManager {

    /**
     * This stub ignores the scene, unlike the real load manager, which loads for the scene's
     * placement.
     */
    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        KsTubePage page = new KsTubePage();
        page.param = param;
        return page;
    }
}
