// Stand-in for the content SDK's scene: the placement that a page is loaded for.
package com.kwad.sdk.api;

public class KsScene {

    public final long posId;
    public final String backUrl;

    private KsScene(Builder builder) {
        posId = builder.posId;
        backUrl = builder.backUrl;
    }

    public static class Builder {
        private final long posId;
        private String backUrl;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder setBackUrl(String backUrl) {
            this.backUrl = backUrl;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
