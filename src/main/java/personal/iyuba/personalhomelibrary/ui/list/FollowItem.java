/*
 * Flattens followers and followings into one row type so the same list screen can show both; each
 * factory copies uid, name and a VIP flag from the source item.
 */
package personal.iyuba.personalhomelibrary.ui.list;

import java.util.ArrayList;
import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.Follower;
import personal.zaldenix.personalhomelibrary.data.model.Following;

/**
 * One row of the followers / following lists.
 */
public class FollowItem {
    public int userId;
    public String username;
    public boolean isVip;

    public FollowItem(int userId, String username, boolean isVip) {
        this.userId = userId;
        this.username = username;
        this.isVip = isVip;
    }

    public static List<FollowItem> fromFollower(List<Follower> followers) {
        List<FollowItem> items = new ArrayList<>(followers.size());
        for (Follower follower : followers) {
            // Only a vip value of exactly 1 marks the row as VIP; 0, 2 or any other number gives
            // false. A null list throws at size().
            items.add(new FollowItem(follower.followUid, follower.followUsername, follower.vip == 1));
        }
        return items;
    }

    public static List<FollowItem> fromFollowing(List<Following> followings) {
        List<FollowItem> items = new ArrayList<>(followings.size());
        for (Following following : followings) {
            items.add(new FollowItem(following.followUid, following.followUsername, following.vip == 1));
        }
        return items;
    }
}
