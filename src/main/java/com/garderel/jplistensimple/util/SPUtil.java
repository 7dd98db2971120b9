/*
 * Provides one lazily created, process-wide wrapper around the private SharedPreferences file
 * "sp_file", with typed put and load methods. Each load method has a fixed default. Every put
 * commits immediately, so each call writes synchronously on the calling thread. The level methods
 * translate a category number from 1 to 13 into one of the level1–level5, br1–br6 or dajia1–dajia2
 * keys. Each of these keys holds that category's current gateway, and LevelHelper also writes them
 * by their literal names.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garderel.jplistensimple.MyApplication;

public class SPUtil {
    public static final String SP_USERNAME = "username";
    public static final String SP_PASSWORD = "password";

    public static final String SP_LESSON_SOURCE = "lesson_source";

    public static final String SP_LEVEL1 = "level1";
    public static final String SP_LEVEL2 = "level2";
    public static final String SP_LEVEL3 = "level3";
    public static final String SP_LEVEL4 = "level4";
    public static final String SP_LEVEL5 = "level5";
    /**
     * Selected category number, 1 to 13, read by LevelHelper.
     */
    public static final String SP_N_LEVEL = "n_level";
    public static final String SP_LEVEL_BR1="br1";
    public static final String SP_LEVEL_BR2="br2";
    public static final String SP_LEVEL_BR3="br3";
    public static final String SP_LEVEL_BR4="br4";
    public static final String SP_LEVEL_BR5="br5";
    public static final String SP_LEVEL_BR6="br6";

    public static final String SP_LEVEL_DAJIA1="dajia1";
    public static final String SP_LEVEL_DAJIA2="dajia2";

    public static final String SP_LEVEL_CURPOS = "curpos";
    /**
     * Key of the lesson choice that LevelHelper.getBiaoriLevel maps to a category.
     */
    public static final String SP_LESSON_WHICH = "1";
    /**
     * Stores an index into LevelHelper.LEVEL_NUM, not a word count.
     */
    public static final String SP_LEVEL_WORD = "level_word";
    public static final String SP_SPEED = "audio_speed";
    public static final String SP_USERINFO_JSON="userInfoJson";

    public static final String FIRST_OPEN_APP="FIRST_OPEN_APP";
    public static final String IS_MARKET="IS_MARKET";
    public static final String OPEN_APP_COUINT="OPEN_APP_COUINT";
    public static final String JP_WORD_DB_VERSION = "jp_word_db_version";
    public static final String AD_SPLASH_URL = "startuppic_Url";


    private SharedPreferences preferences;
    /**
     * The editor is created with the preferences and reused by every put.
     */
    private SharedPreferences.Editor editor;
    public static final String SP_NAME = "sp_file";
    /**
     * volatile, so that a thread seeing a non-null instance in the unlocked check also sees its
     * constructed fields.
     */
    private static volatile SPUtil instance;
    private Context context;


    /**
     * Double-checked locking. The first null test avoids locking once the instance exists. The
     * second stops two threads that both passed the first test from each building an instance.
     */
    public static SPUtil Instance() {
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil();
                }
            }
        }
        return instance;
    }

    private SPUtil() {
        // MyApplication must already have a context when Instance() is first called, because the
        // constructor opens the preferences immediately.
        context = MyApplication.getContext();
        openEditor();
    }

    /**
     * Calling this again re-fetches the preferences and starts a fresh editor. Nothing pending is
     * lost, because every put has already committed.
     */
    public void openEditor() {
        int mode = Context.MODE_PRIVATE;
        preferences = context.getSharedPreferences(SP_NAME, mode);
        editor = preferences.edit();
    }

    public void putBoolean(String name, boolean value) {
        // commit() writes before returning, unlike apply(), so the value is on disk once the call
        // ends.
        editor.putBoolean(name, value).commit();
    }

    public void putFloat(String name, float value) {
        editor.putFloat(name, value).commit();
    }

    public void putInt(String name, int value) {
        editor.putInt(name, value).commit();
    }

    public void putLong(String name, long value) {
        editor.putLong(name, value).commit();
    }

    public void putString(String name, String value) {
        editor.putString(name, value).commit();
    }

    public boolean loadBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public float loadFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    /**
     * Defaults are 0 for loadInt, 1 for loadInt1 and loadInt2, and 50 for loadInt50. A missing key
     * and a stored value equal to the default cannot be told apart.
     */
    public int loadInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int loadInt1(String key) {
        return preferences.getInt(key, 1);
    }

    public int loadInt2(String key) {
        return preferences.getInt(key, 1);
    }

    public int loadInt50(String key) {
        return preferences.getInt(key, 50);
    }

    public long loadLong(String key) {
        return preferences.getLong(key, 0);
    }

    public String loadString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Returns 1 both when the category's key has never been written and when nLevel is outside 1
     * to 13.
     */
    public int loadLevel(int nLevel) {
        int res=1;
        if (nLevel == 1) {
            res=loadInt1(SP_LEVEL1);
        } else if (nLevel == 2) {
           res= loadInt1(SP_LEVEL2);
        } else if (nLevel == 3) {
            res=loadInt1(SP_LEVEL3);
        } else if (nLevel == 4) {
            res=loadInt1(SP_LEVEL4);
        } else if (nLevel == 5) {
            res=loadInt1(SP_LEVEL5);
        }else if(nLevel==6){
            res=loadInt1(SP_LEVEL_BR1);
        }else if(nLevel==7){
            res=loadInt1(SP_LEVEL_BR2);
        }else if(nLevel==8){
            res=loadInt1(SP_LEVEL_BR3);
        }else if(nLevel==9){
            res=loadInt1(SP_LEVEL_BR4);
        }else if(nLevel==10){
            res=loadInt1(SP_LEVEL_BR5);
        }else if(nLevel==11){
            res=loadInt1(SP_LEVEL_BR6);
        }else if(nLevel==12){
            res=loadInt1(SP_LEVEL_DAJIA1);
        }else if(nLevel==13){
            res=loadInt1(SP_LEVEL_DAJIA2);
        }

        return res ;
    }

    /**
     * Reads the stored level, then writes it back plus one. 3 becomes 4, and a missing key, read
     * as 1, becomes 2. An nLevel outside 1 to 13 changes nothing.
     */
    public void plusLevel(int nLevel) {
        if (nLevel == 1) {
            putInt(SP_LEVEL1, loadLevel(nLevel) + 1);
        } else if (nLevel == 2) {
            putInt(SP_LEVEL2,loadLevel(nLevel) + 1);
        } else if (nLevel == 3) {
            putInt(SP_LEVEL3,loadLevel(nLevel) + 1);
        } else if (nLevel == 4) {
            putInt(SP_LEVEL4, loadLevel(nLevel) + 1);
        } else if (nLevel == 5) {
            putInt(SP_LEVEL5, loadLevel(nLevel) + 1);
        }else if(nLevel==6){
            putInt(SP_LEVEL_BR1,loadLevel(nLevel)+1);
        }else if(nLevel==7){
            putInt(SP_LEVEL_BR2,loadLevel(nLevel)+1);
        }else if(nLevel==8){
            putInt(SP_LEVEL_BR3,loadLevel(nLevel)+1);
        }else if(nLevel==9){
            putInt(SP_LEVEL_BR4,loadLevel(nLevel)+1);
        }else if(nLevel==10){
            putInt(SP_LEVEL_BR5,loadLevel(nLevel)+1);
        }else if(nLevel==11){
            putInt(SP_LEVEL_BR6,loadLevel(nLevel)+1);
        }else if(nLevel==12){
            putInt(SP_LEVEL_DAJIA1,loadLevel(nLevel)+1);
        }else if(nLevel==13){
            putInt(SP_LEVEL_DAJIA2,loadLevel(nLevel)+1);
        }
    }

    /**
     * Writes curPos as the category's level value without checking its range; an nLevel outside 1
     * to 13 is ignored.
     */
    public void putLevel(int nLevel, int curPos) {
        if (nLevel == 1) {
            putInt(SP_LEVEL1, curPos);
        } else if (nLevel == 2) {
            putInt(SP_LEVEL2, curPos);
        } else if (nLevel == 3) {
            putInt(SP_LEVEL3, curPos);
        } else if (nLevel == 4) {
            putInt(SP_LEVEL4, curPos);
        } else if (nLevel == 5) {
            putInt(SP_LEVEL5, curPos);
        }else if(nLevel==6){
            putInt(SP_LEVEL_BR1,curPos);
        }else if(nLevel==7){
            putInt(SP_LEVEL_BR2,curPos);
        }else if(nLevel==8){
            putInt(SP_LEVEL_BR3,curPos);
        }else if(nLevel==9){
            putInt(SP_LEVEL_BR4,curPos);
        }else if(nLevel==10){
            putInt(SP_LEVEL_BR5,curPos);
        }else if(nLevel==11){
            putInt(SP_LEVEL_BR6,curPos);
        }else if(nLevel==12){
            putInt(SP_LEVEL_DAJIA1,curPos);
        }else if(nLevel==13){
            putInt(SP_LEVEL_DAJIA2,curPos);
        }
    }

    /**
     * Writes 1 to all thirteen level keys with one commit each, matching
     * LevelHelper.resetCurrentLevel.
     */
    public void resetLevel() {
            putInt(SP_LEVEL1,1);
            putInt(SP_LEVEL2,1);
            putInt(SP_LEVEL3,1);
            putInt(SP_LEVEL4,1);
            putInt(SP_LEVEL5,1);
            putInt(SP_LEVEL_BR1,1);
            putInt(SP_LEVEL_BR2,1);
            putInt(SP_LEVEL_BR3,1);
            putInt(SP_LEVEL_BR4,1);
            putInt(SP_LEVEL_BR5,1);
            putInt(SP_LEVEL_BR6,1);
            putInt(SP_LEVEL_DAJIA1,1);
            putInt(SP_LEVEL_DAJIA2,1);
    }
}
