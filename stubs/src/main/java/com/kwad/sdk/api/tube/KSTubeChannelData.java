// Stand-in for the content SDK's channel of tubes.
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {

    public final String channelName;

    public KSTubeChannelData(String channelName) {
        this.channelName = channelName;
    }
}
