package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adActivity.FullScreenVideoLogic;
import adActivity.RewardVideoLogic;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the part of Unity's C# scripts: creates both slots, inits them, then shows the interstitial
 * and the rewarded ad. The UnityPlayer stand-in prints what Unity receives. Run it with
 * mvn -q test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer unityPlayer = new UnityPlayer();

        FullScreenVideoLogic interstitial = new FullScreenVideoLogic();
        RewardVideoLogic reward = new RewardVideoLogic();
        interstitial.InitLogic(activity, unityPlayer);
        reward.InitLogic(activity, unityPlayer);
        shadowOf(Looper.getMainLooper()).idle();

        interstitial.ShowAd();
        shadowOf(Looper.getMainLooper()).idle();
        reward.ShowAd();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
