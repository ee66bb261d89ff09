/*
 * Keeps one interstitial video preloaded and shows it on request, or loads one on demand when none
 * is ready. InitLogic starts the first load. adListener and mediaListener then move mLoadState as
 * the SDK reports readiness, playback start and failure. A close schedules the next load ten
 * seconds later. mIsDirect carries a pending show request from ShowAd to onAdReady, and
 * VideoCallBack forwards events to Unity.
 */
package adActivity;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * Runs one vivo interstitial video slot and reports its show and close events to the Unity object
 * "unionSdkCallback". mLoadState is 0 when nothing is loaded, 1 while a load is running, and 2 when
 * an ad is ready.
 */
public class FullScreenVideoLogic {
    private Activity mActivity;
    private UnityPlayer mUnity;

    private UnifiedVivoInterstitialAd vivoInterstitialAd;//vivo全屏广告对象
    private AdParams adParams;//广告参数对象

    private int mLoadState = 0;
    private boolean mIsDirect = false;

    public void InitLogic(Activity a ,UnityPlayer u)
    {
        mActivity = a;
        mUnity = u;

        // The params are built once here and reused by every later LoadAd.
        adParams = new AdParams.Builder("YOUR_FULLSCREEN_POS_ID").build();
        // Preloading at init lets a later ShowAd usually find mLoadState already at 2.
        LoadAd();
    }

    public void ShowAd()
    {
        // A ShowAd call while mLoadState is 1 does nothing, because the running load is left to
        // finish.
        if(mLoadState == 2) {
            vivoInterstitialAd.showVideoAd(mActivity);
        }

        else if(mLoadState == 0) {
            // A show request already pending returns here, so no second load is started.
            if(mIsDirect)
            {
                return;
            }

            // Example: ShowAd at state 0 sets mIsDirect and loads, which sets state 1. onAdReady
            // then sets state 2, clears mIsDirect and shows the ad at once.
            mIsDirect = true;
            LoadAd();
        }

    }

    private void LoadAd()
    {
        // Set before the load call, so a ShowAd that arrives during the load matches neither
        // branch.
        mLoadState = 1;

        // Each load builds a new ad object that replaces the field, so ShowAd and onAdReady act on
        // the latest load.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, adParams, adListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    private void DelayLoadAd()
    {
        // Handler() uses the Looper of the thread that calls DelayLoadAd, and the reload runs
        // after 10000 ms.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                LoadAd();
            }
        },10000);
    }

    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady(boolean isVideoAd) {//返回是否时视频广告的bool值
            Log.e("Unity", "InterstitialAd Ready " + isVideoAd);
            mLoadState = 2;

            if(mIsDirect) {
                mIsDirect = false;
                vivoInterstitialAd.showVideoAd(mActivity);
            }
        }
        @Override
        public void onAdClick() {
        }
        @Override
        public void onAdClose() {//关闭广告回调
            Log.e("Unity", "InterstitialAd Closed");
            VideoCallBack(VideoCode.CLOSE);
            DelayLoadAd();
        }
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {//广告加载失败回调

            Log.e("Unity", "InterstitialAd Failed: " + vivoAdError.toString());
            VideoCallBack(VideoCode.ERROR);

            // No retry is scheduled after a failure; the next ShowAd starts a fresh load.
            mLoadState = 0;
            mIsDirect = false;
        }
        @Override
        public void onAdShow() {
        }
    };


    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoCompletion() {//视频播放完成回调
        }

        @Override
        public void onVideoCached() {//视频缓存成功回调
            Log.e("Unity", "InterstitialAd onVideoCached");
        }

        @Override
        public void onVideoError(VivoAdError adError) {//视频出错回调

        }

        @Override
        public void onVideoPause() {//视频广告暂停播放回调

        }

        @Override
        public void onVideoPlay() {//视频广告继续播放回调

        }

        //VideoAD回调
        @Override
        public void onVideoStart() {//视频开始播放回调
            Log.e("Unity", "InterstitialAd Show");
            // Dropping to 0 at playback start stops ShowAd from showing this same ad again; the
            // next load starts only after onAdClose.
            mLoadState = 0;
            VideoCallBack(VideoCode.SHOW);
        }
    };

    private void VideoCallBack(VideoCode code)
    {
        switch (code)
        {
            case SHOW:
                mUnity.UnitySendMessage("unionSdkCallback", "onInterstitialShow", "");
            break;
            case CLOSE:
                mUnity.UnitySendMessage("unionSdkCallback", "onInterstitialClose", "");
                break;
            // SKIP sends the same onInterstitialClose message as CLOSE.
            case SKIP:
                mUnity.UnitySendMessage("unionSdkCallback", "onInterstitialClose", "");
                break;
        }
    }
}
