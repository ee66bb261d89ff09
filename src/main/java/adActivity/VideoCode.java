package adActivity;

/**
 * The ad events that FullScreenVideoLogic and RewardVideoLogic pass to their VedioCallBack methods.
 */
public enum VideoCode {
    SHOW,
    CLOSE,
    SKIP,
    ERROR,
    REWARD
}
