// Stand-in for the content SDK's episode of a tube, free or locked.
package com.kwad.sdk.api.tube;

public class KSTubeData {

    public final String tubeName;
    public final int episodeNumber;
    private boolean locked;

    public KSTubeData(String tubeName, int episodeNumber, boolean locked) {
        this.tubeName = tubeName;
        this.episodeNumber = episodeNumber;
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
