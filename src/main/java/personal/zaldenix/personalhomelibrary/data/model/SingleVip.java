package personal.zaldenix.personalhomelibrary.data.model;

/**
 * One entry of a user's "SingleVip" list (a VIP bought for a single app). None of its fields is read.
 */
public class SingleVip {
}
