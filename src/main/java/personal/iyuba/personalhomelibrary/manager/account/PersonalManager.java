/*
 * Holds the current user's session values in one eagerly created, process-wide instance. The user
 * id and main path are also written through to PersonalSPHelper, so that helper must be
 * initialised before either setter runs; the other fields live only in memory.
 */
package personal.iyuba.personalhomelibrary.manager.account;

import android.text.TextUtils;

import personal.iyuba.personalhomelibrary.helper.PersonalSPHelper;

public class PersonalManager {
    private static final PersonalManager sInstance = new PersonalManager();
    public String AppId = "";                     // 本应用的应用ID号
    public String AppName = "";

    public String userName = "";
    public String vipState = "0";
    public String categoryType = "voa";

    private int userId;

    private String mainActivityPath;

    public static PersonalManager getInstance() {
        return sInstance;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        PersonalSPHelper.getInstance().putUserId(userId);
    }

    public void setUsername(String username) {
        userName = username;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return userName;
    }

    /**
     * Empty or "0" gives 0 and, e.g., "3" gives 3; any other non-numeric text makes
     * Integer.valueOf throw NumberFormatException.
     */
    public int getVipState() {
        if (!TextUtils.isEmpty(vipState) && !vipState.equals("0"))
            return Integer.valueOf(vipState);
        else
            return 0;
    }

    /**
     * Logged in here means only that a non-zero id has been set.
     */
    public boolean checkUserLogin() {
        return userId != 0;
    }

    public void setMainPath(String path) {
        mainActivityPath = path;
        PersonalSPHelper.getInstance().putMainPath(path);
    }

    public String getMainPath() {
        return mainActivityPath;
    }
}
