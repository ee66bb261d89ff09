// Stand-in for the vivo ad SDK, which no registry here serves (not vivo's code): an ad slot's
// parameters, of which the plug-in sets only the position id.
package com.vivo.mobilead.unified.base;

public class AdParams {
    final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
