package com.zaldenix.module.user;

/**
 * Posted by {@link IyuUserManager} after it changes the current user's VIP, credit or coin amount.
 * amountChange is true only when the coin amount (iyubiAmount) changed.
 */
public class UserInfoUpdateEvent {

    public final boolean amountChange;

    public UserInfoUpdateEvent(boolean amountChange) {
        this.amountChange = amountChange;
    }
}
