// Stand-in for the vivo ad SDK, which no registry here serves (not vivo's code): the interstitial
// ad's events.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    /** isVideo is true for an ad loaded with loadVideoAd. */
    void onAdReady(boolean isVideo);

    void onAdClick();

    void onAdClose();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow();
}
