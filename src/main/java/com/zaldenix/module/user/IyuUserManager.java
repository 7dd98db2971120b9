package com.zaldenix.module.user;

import org.greenrobot.eventbus.EventBus;

import personal.zaldenix.personalhomelibrary.data.model.User;

/**
 * Holds the current user for the library modules. The app sets it after login, and sets a user
 * with uid 0 when nobody is logged in; uid 0 counts as logged out. Until the app sets one, a
 * temporary uid-0 user with vipStatus "0" stands in.
 */
public class IyuUserManager {

    private static final IyuUserManager sInstance = new IyuUserManager();

    private User mCurrentUser = User.assembleTempUser(0, "");

    private IyuUserManager() {
    }

    public static IyuUserManager getInstance() {
        return sInstance;
    }

    public User getCurrentUser() {
        return mCurrentUser;
    }

    /**
     * Posts {@link LoginEvent} when the user is logged in, {@link LogoutEvent} when a logged-in
     * user is replaced by the uid-0 user.
     */
    public void setCurrentUser(User user) {
        boolean wasLogin = checkUserLogin();
        mCurrentUser = user;
        if (checkUserLogin()) {
            EventBus.getDefault().post(new LoginEvent());
        } else if (wasLogin) {
            EventBus.getDefault().post(new LogoutEvent());
        }
    }

    public boolean checkUserLogin() {
        return mCurrentUser.uid != 0;
    }

    public int getUserId() {
        return mCurrentUser.uid;
    }

    public String getUsername() {
        return mCurrentUser.name;
    }

    public boolean isVip() {
        return mCurrentUser.isVip();
    }

    /**
     * @param vipExpireTime in seconds, as the server sends it
     */
    public void updateUserVIP(String vipStatus, long vipExpireTime) {
        mCurrentUser.vipStatus = vipStatus;
        mCurrentUser.vipExpireTime = vipExpireTime;
        EventBus.getDefault().post(new UserInfoUpdateEvent(false));
    }

    public void updateUserAmount(int iyubiAmount) {
        mCurrentUser.iyubiAmount = iyubiAmount;
        EventBus.getDefault().post(new UserInfoUpdateEvent(true));
    }

    /**
     * Sets the credit to the total the server reports.
     */
    public void updateUserCredit(int credit) {
        mCurrentUser.credit = credit;
        EventBus.getDefault().post(new UserInfoUpdateEvent(false));
    }

    public void addUserCredit(int credit) {
        mCurrentUser.credit += credit;
        EventBus.getDefault().post(new UserInfoUpdateEvent(false));
    }
}
