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
public class RewardVideoLogicTest {
    private static final String COMPLETE = "unionSdkCallback.onRewardVideoComplete()";
    private static final String CLOSE = "unionSdkCallback.onRewardVideoClose()";
    private static final String FAIL = "unionSdkCallback.onRewardVideoFail()";

    private final UnityPlayer unity = new UnityPlayer();
    private final RewardVideoLogic slot = new RewardVideoLogic();

    @Before
    public void setUp() {
        // These are static, so they are reset before every test.
        StandInAd.adsFound = true;
        StandInAd.watchedToEnd = true;
    }

    /**
     * The player is a parameter so that a test can pass null.
     */
    private void init(UnityPlayer unityPlayer) {
        slot.InitLogic(Robolectric.buildActivity(Activity.class).setup().get(), unityPlayer);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void adWatchedToEndReportsRewardThenClose() {
        init(unity);
        idleFor(0);
        slot.ShowAd();
        idleFor(0);
        assertEquals(Arrays.asList(COMPLETE, CLOSE), unity.calls);
    }

    @Test
    public void adClosedEarlySendsNothingAndGetsNoEarlierReward() {
        init(unity);
        idleFor(0);
        slot.ShowAd();
        idleFor(10000);
        StandInAd.watchedToEnd = false;
        slot.ShowAd();
        idleFor(0);
        assertEquals(Arrays.asList(COMPLETE, CLOSE), unity.calls);
    }

    @Test
    public void failedLoadReportsFailThenNextShowLoadsAndShows() {
        StandInAd.adsFound = false;
        init(unity);
        idleFor(0);
        // The failed first load is reported right after idling.
        assertEquals(Collections.singletonList(FAIL), unity.calls);

        StandInAd.adsFound = true;
        // No ad is loaded, so this ShowAd has to load one and show it once it is ready.
        slot.ShowAd();
        idleFor(0);
        assertEquals(Arrays.asList(FAIL, COMPLETE, CLOSE), unity.calls);
    }

    @Test
    public void showDuringInitialLoadStartsNoSecondLoad() {
        init(unity);
        // A second load would find no ad and report a failure for the ad already loading.
        StandInAd.adsFound = false;
        slot.ShowAd();
        idleFor(0);
        assertEquals(Collections.emptyList(), unity.calls);
        // The ad from init's load is ready by now.
        slot.ShowAd();
        idleFor(0);
        assertEquals(Arrays.asList(COMPLETE, CLOSE), unity.calls);
    }

    @Test
    public void nextAdLoadsTenSecondsAfterClose() {
        init(unity);
        idleFor(0);
        slot.ShowAd();
        idleFor(0);
        // The reload finds no ad, so its failure tells when it ran.
        StandInAd.adsFound = false;
        // No FAIL appears in the 9999 ms after the close; it arrives at exactly 10 s.
        idleFor(9999);
        assertEquals(Arrays.asList(COMPLETE, CLOSE), unity.calls);
        idleFor(1);
        assertEquals(Arrays.asList(COMPLETE, CLOSE, FAIL), unity.calls);
    }

    @Test
    public void nullUnityPlayerStillRunsTheSlot() {
        StandInAd.adsFound = false;
        init(null);
        idleFor(0);
        StandInAd.adsFound = true;
        slot.ShowAd();
        idleFor(0);
        slot.ShowAd();
        idleFor(0);
    }
}
