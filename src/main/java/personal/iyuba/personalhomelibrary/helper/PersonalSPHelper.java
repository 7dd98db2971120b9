/*
 * Wraps one private SharedPreferences file as a process-wide singleton that stores message
 * timestamps, a test user's id and name, and a main path. init must run once with a Context before
 * any getInstance call, which otherwise throws NullPointerException. Every write uses apply, so
 * the disk write happens asynchronously while later reads in the same process already see the new
 * value.
 */
package personal.iyuba.personalhomelibrary.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PersonalSPHelper {
    private static final String PREF_NAME = "push_series_info";

    private static PersonalSPHelper sInstance;
    private final SharedPreferences mPref;

    /**
     * Only the first call creates the instance, so the Context passed first is the one kept and
     * later calls are ignored.
     */
    public static void init(Context appContext) {
        if (sInstance == null) {
            sInstance = new PersonalSPHelper(appContext);
        }
    }

    public static PersonalSPHelper getInstance() {
        if (sInstance == null) {
            throw new NullPointerException("not init");
        } else return sInstance;
    }

    private PersonalSPHelper(Context appContext) {
        mPref = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void putSystemMessageTime(long time) {
        mPref.edit().putLong("system_message", time).apply();
    }

    /**
     * Returns 0 when no time has been stored yet.
     */
    public long getSystemMessageTime() {
        return mPref.getLong("system_message", 0);
    }

    /**
     * The key is the group id's decimal text, e.g. group 12 is stored under "12", so group times
     * share one key space with the named keys in this file.
     */
    public void putGroupMessageTime(long time, int groupId) {
        mPref.edit().putLong(String.valueOf(groupId), time).apply();
    }

    public long getGroupMessageTime(int groupId) {
        return mPref.getLong(String.valueOf(groupId), 0);
    }


    /**
     * 保存测试用户的用户ID.
     */
    public void putUserId(int uId) {
        mPref.edit().putInt("test_uid", uId).apply();
    }

    public int getUserId() {
        return mPref.getInt("test_uid", 0);
    }

    /**
     * 保存测试用户的用户名.
     */
    public void putUserName(String name) {
        mPref.edit().putString("test_u_name", name).apply();
    }

    public String getUserName() {
        return mPref.getString("test_u_name", "");
    }

    public void putMainPath(String name) {
        mPref.edit().putString("main_path", name).apply();
    }

    public String getMainPath() {
        return mPref.getString("main_path", "");
    }
}
