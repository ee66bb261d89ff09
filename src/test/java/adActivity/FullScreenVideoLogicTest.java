package adActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.StandInAd;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoLogicTest {
    private static final String SHOW = "unionSdkCallback.onInterstitialShow()";
    private static final String CLOSE = "unionSdkCallback.onInterstitialClose()";

    private final UnityPlayer unity = new UnityPlayer();
    private final FullScreenVideoLogic slot = new FullScreenVideoLogic();

    @Before
    public void setUp() {
        // The flags are static, so a value flipped by one test would leak into the next one unless
        // it is reset here.
        StandInAd.adsFound = true;
        StandInAd.watchedToEnd = true;
    }

    private void init() {
        // Each call builds a fresh activity that has been set up.
        slot.InitLogic(Robolectric.buildActivity(Activity.class).setup().get(), unity);
    }

    private static void idleFor(long millis) {
        // This runs the queued callbacks and any delayed task that falls due within millis;
        // idleFor(0) runs only the tasks that are due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void readyAdShowsAndReportsShowThenClose() {
        init();
        idleFor(0);
        slot.ShowAd();
        idleFor(0);
        assertEquals(Arrays.asList(SHOW, CLOSE), unity.calls);
    }

    @Test
    public void showWhileLoadingDoesNothing() {
        init();
        // The looper has not been idled, so the first load's ready callback is still queued and
        // ShowAd finds no ad.
        slot.ShowAd();
        idleFor(0);
        assertEquals(Collections.emptyList(), unity.calls);
    }

    @Test
    public void failedLoadSendsNothingIsNotRetriedAndNextShowLoadsOnce() {
        StandInAd.adsFound = false;
        init();
        idleFor(0);
        StandInAd.adsFound = true;
        // A minute passes while ads are available, and still nothing has loaded.
        idleFor(60000);
        // No ad was loaded by a retry, so this ShowAd's own load fails.
        StandInAd.adsFound = false;
        slot.ShowAd();
        idleFor(0);
        assertEquals(Collections.emptyList(), unity.calls);

        StandInAd.adsFound = true;
        // Two shows before idling still give only one SHOW and CLOSE pair: the second call, made
        // while the load is pending, adds nothing.
        slot.ShowAd();
        slot.ShowAd();
        idleFor(0);
        assertEquals(Arrays.asList(SHOW, CLOSE), unity.calls);
    }

    @Test
    public void nextAdLoadsTenSecondsAfterCloseAndNotBefore() {
        init();
        idleFor(0);
        slot.ShowAd();
        // One millisecond short of the 10 s reload, so that reload still runs after the flag below
        // changes.
        idleFor(9999);
        // The reload at 10 s finds no ad, and neither does this ShowAd's own load.
        StandInAd.adsFound = false;
        idleFor(1);
        slot.ShowAd();
        idleFor(0);
        assertEquals(Arrays.asList(SHOW, CLOSE), unity.calls);

        StandInAd.adsFound = true;
        slot.ShowAd();
        // The reload scheduled 10 s after the second close finds an ad while the flag is still
        // true.
        idleFor(10000);
        // Shown from the ad loaded at 10 s, as a load now finds none.
        StandInAd.adsFound = false;
        slot.ShowAd();
        idleFor(0);
        assertEquals(Arrays.asList(SHOW, CLOSE, SHOW, CLOSE, SHOW, CLOSE), unity.calls);
    }
}
