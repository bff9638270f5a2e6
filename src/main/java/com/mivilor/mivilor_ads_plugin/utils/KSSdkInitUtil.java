/*
 * Gives plug-in code the content SDK's load manager through one static call.
 */
package com.mivilor.mivilor_ads_plugin.utils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;

public class KSSdkInitUtil {

    public static KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }
}
