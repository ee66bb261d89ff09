// Stand-in for the vivo ad SDK, which no registry here serves (not vivo's code): the rewarded
// video ad's events.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick();

    void onAdClose();

    void onAdShow();

    void onAdReady();

    /** The viewer has earned the reward. */
    void onRewardVerify();
}
