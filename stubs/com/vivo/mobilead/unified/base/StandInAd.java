// Stand-in for the vivo ad SDK, which no registry here serves (not vivo's code): what its two
// video ads share. As the SDK does, it answers on the UI thread: each callback is posted to the
// main looper, never run inside the call that caused it. No network and no timers of its own.
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public abstract class StandInAd {
    /** Whether a load finds an ad; when false it answers with a VivoAdError. */
    public static boolean adsFound = true;
    /** Whether the viewer watches a shown ad to the end; when false the viewer closes it early. */
    public static boolean watchedToEnd = true;

    /** The code of the VivoAdError that a load which finds no ad answers. */
    public static final int NO_AD = 1;

    private final AdParams params;
    private MediaListener mediaListener;
    private boolean loaded;

    protected StandInAd(AdParams params) {
        this.params = params;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    protected void load() {
        if (adsFound) {
            post(() -> {
                loaded = true;
                onReady();
            });
        } else {
            post(() -> onFailed(new VivoAdError(NO_AD, "no ad for position " + params.positionId)));
        }
    }

    /** Plays a loaded ad once; an ad that has not loaded, or was shown already, does nothing. */
    protected void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        post(this::onShow);
        post(() -> mediaListener.onVideoStart());
        if (watchedToEnd) {
            post(() -> mediaListener.onVideoCompletion());
            post(this::onWatched);
        }
        post(this::onClose);
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);

    protected abstract void onShow();

    /** Called after onVideoCompletion when the viewer watched to the end. */
    protected abstract void onWatched();

    protected abstract void onClose();

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
