/*
 * Keeps one rewarded video preloaded and shows it on request, or loads one on demand when none is
 * ready. InitLogic starts the first load. videoAdListener and mediaListener then advance
 * mLoadState as the SDK reports readiness, playback and failure, and each close schedules the next
 * load ten seconds later. mIsReward is cleared when playback starts, set by onRewardVerify and
 * read in onAdClose to decide which result Unity receives. mIsDirect carries a pending show from
 * ShowAd to onAdReady.
 */
package adActivity;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * Runs one vivo rewarded video slot and reports its results to the Unity object
 * "unionSdkCallback". mLoadState is 0 when nothing is loaded, 1 while a load is running, and 2 when
 * an ad is ready, and mIsReward records whether the current play earned its reward.
 */
public class RewardVideoLogic {
    private Activity mActivity;
    private UnityPlayer mUnity;

    private UnifiedVivoRewardVideoAd vivoVideoAd;//vivo激励视频广告对象
    private AdParams adParams;//广告参数对象

    private boolean mIsDirect = false;
    private boolean mIsReward = false;
    private int mLoadState = 0;

    public void InitLogic(Activity a, UnityPlayer u)
    {
        mActivity = a;
        mUnity = u;


        // Built once and reused by every LoadAd.
        adParams = new AdParams.Builder("YOUR_REWARD_POS_ID").build();
        LoadAd();
    }

    public void ShowAd()
    {
        // At state 1 neither branch runs, so a call made while a load is running does nothing.
        if(mLoadState == 2) {
            vivoVideoAd.showAd(mActivity);
        }
        else if(mLoadState == 0) {

            // A show request already pending returns here, so no second load is started.
            if(mIsDirect)
            {
                return;
            }

            // Example: ShowAd at state 0 sets mIsDirect and loads, which sets state 1. onAdReady
            // then sets state 2, clears the flag and calls showAd right away.
            mIsDirect = true;
            LoadAd();
        }
    }


    private void LoadAd()
    {
        Log.e("Unity", "LoadAd");
        // Set before loadAd, so a ShowAd that arrives mid-load matches neither branch.
        mLoadState = 1;
        // Each load builds a fresh ad object with the same params and listeners, and it replaces
        // the field.
        vivoVideoAd = new UnifiedVivoRewardVideoAd(mActivity, adParams, videoAdListener);
        vivoVideoAd.setMediaListener(mediaListener);
        vivoVideoAd.loadAd();
    }

    private void DelayLoadAd()
    {
        // Handler() uses the Looper of the thread that calls DelayLoadAd, and the reload fires
        // after 10000 ms.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                LoadAd();
            }
        },10000);
    }



    //初始化一个回调接口
    private UnifiedVivoRewardVideoAdListener videoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e("Unity", "onAdFailed: " + vivoAdError.toString());

            mIsDirect = false;
            VideoCallBack(VideoCode.ERROR);
            // No retry is scheduled after a failure; the next ShowAd starts a new load.
            mLoadState = 0;
            Log.e("Unity", "ShowAdonAdFailed");
        } //广告失败回调
        @Override
        public void onAdClick() {
            Log.e("Unity", "onAdClick");
        }   //视频广告点击回调
        @Override
        public void onAdClose() {

            Log.e("Unity", "onAdClose");

            // Example: onVideoStart clears mIsReward and onRewardVerify sets it. A verified play
            // therefore reports REWARD then CLOSE, sending onRewardVideoComplete before
            // onRewardVideoClose, while a play closed before verification reports SKIP instead.
            if(mIsReward)
            {
                VideoCallBack(VideoCode.REWARD);
                VideoCallBack(VideoCode.CLOSE);
            }
            else {
                VideoCallBack(VideoCode.SKIP);
            }

            // The next ad is preloaded 10 seconds after every close, whether or not the reward was
            // earned.
            DelayLoadAd();
        }    //视频广告关闭回调
        @Override
        public void onAdShow() {
            Log.e("Unity", "onAdShow");
        }     //视频广告展示回调
        @Override
        public void onAdReady() {
            //视频广告加载成功回调

            mLoadState = 2;
            if(mIsDirect) {
                mIsDirect = false;
                vivoVideoAd.showAd(mActivity);
            }

        }  //这里会标识广告准备完成，可以进行广告展示

        @Override
        public void onRewardVerify() {
            //激励验证下发回调
            Log.e("Unity", "onRewardVerify");
            mIsReward = true;

        }
    };

    //视频广告播放状态回调
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.e("Unity", "onVideoStart");
            VideoCallBack(VideoCode.SHOW);
            // Clearing the flag at playback start makes each play begin unrewarded, whatever the
            // previous play earned.
            mIsReward = false;
            // Dropping to 0 here keeps ShowAd from showing this same ad again; the next load
            // starts only after onAdClose.
            mLoadState = 0;
        }      //视频开始播放回调
        @Override
        public void onVideoPause() {
            Log.e("Unity", "onVideoPause");
        }      //视频广告暂停播放回调
        @Override
        public void onVideoPlay() {
            Log.e("Unity", "onVideoPlay");
        }      //视频广告继续播放回调
        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e("Unity", "onVideoError: " + vivoAdError.toString());

        }          //视频出错回调
        @Override
        public void onVideoCompletion() {
            Log.e("Unity", "onVideoCompletion");
        }    //视频播放完成回调
        @Override
        public void onVideoCached() {
            Log.e("Unity", "onVideoCached");
        }         //视频缓存成功回调
    };


    private void VideoCallBack(VideoCode code)
    {
        // Returns without sending any message when mUnity is null.
        if(mUnity == null)
            return;

        switch (code)
        {
            case REWARD:
                mUnity.UnitySendMessage("unionSdkCallback", "onRewardVideoComplete", "");
                break;
            case CLOSE:
                mUnity.UnitySendMessage("unionSdkCallback", "onRewardVideoClose", "");
                break;
            case ERROR:
                mUnity.UnitySendMessage("unionSdkCallback", "onRewardVideoFail", "");
                break;
        }
    }
}
