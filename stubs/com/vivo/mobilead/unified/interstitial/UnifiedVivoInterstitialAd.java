// Stand-in for the vivo ad SDK, which no registry here serves (not vivo's code): an interstitial
// video ad, one object per load.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams,
            UnifiedVivoInterstitialAdListener listener) {
        super(adParams);
        this.listener = listener;
    }

    public void loadVideoAd() {
        load();
    }

    public void showVideoAd(Activity activity) {
        show();
    }

    @Override
    protected void onReady() {
        listener.onAdReady(true);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    @Override
    protected void onShow() {
        listener.onAdShow();
    }

    @Override
    protected void onWatched() {
    }

    @Override
    protected void onClose() {
        listener.onAdClose();
    }
}
