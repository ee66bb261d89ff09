package adActivity;

/**
 * The ad events that FullScreenVideoLogic and RewardVideoLogic pass to their VideoCallBack methods.
 */
public enum VideoCode {
    SHOW,
    CLOSE,
    SKIP,
    ERROR,
    REWARD
}
