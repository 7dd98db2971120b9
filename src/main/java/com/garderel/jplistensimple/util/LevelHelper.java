/*
 * Keeps word statistics for thirteen word categories and turns them into gateway (stage) numbers.
 * initLevelHelper must run before getGatewayCount or getTotalWordNum. The three static arrays
 * start as zeros and only that method fills them from WordDao. Category numbers are 1-based:
 * category n reads slot n-1 of the arrays. The same numbers select the level1…level5, br1…br6 and
 * dajia1/dajia2 preference keys in SPUtil, which hold each category's current gateway. The gateway
 * size comes from the level_word preference through LEVEL_NUM.
 */
package com.garderel.jplistensimple.util;

import android.util.Log;

import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.sqlite.dao.WordDao;

import java.util.List;

/**
 * 请使用LevelHelper.initLevelHelper()方法更新LEVEL_GATEWAY_WORD_TOTAL,LEVEL_GATEWAY_BEGIN_IDRECORD和LEVEL_GATEWAY_BEGIN
 *
 */
public class LevelHelper {

    // 每个等级单词的开始记录id，由initLevelHelper()更新
    public static final int[] LEVEL_GATEWAY_BEGIN_IDRECORD;

    // 每个等级的单词总数，由initLevelHelper()更新
    public static final int[] LEVEL_GATEWAY_WORD_TOTAL;
    // 每个等级单词的开始位置，由initLevelHelper()更新
    public static final int[] LEVEL_GATEWAY_BEGIN;
    public static final String[] LEVELS = {"N1单词", "N2单词", "N3单词", "N4单词", "N5单词", "标日初级上单词", "标日初级下单词",
            "标日中级上单词", "标日中级下单词", "标日高级上单词", "标日高级下单词", "大家的日本语上", "大家的日本语下"};
    public static final String[] LEVELS2 = {"大家的日本语上", "大家的日本语下"};
    /**
     * Choices for words per gateway. getLevelWordNum picks one by the stored level_word index, so
     * that index must stay within 0 to 4.
     */
    public static final String[] LEVEL_NUM = {"30", "50", "70", "90", "100"};
    /**
     * Shared DAO used by getRightRadio and setCurrentLevel; initLevelHelper builds its own
     * instance instead.
     */
    public static WordDao dao = new WordDao(null);

    /**
     * @return 每个等级的关卡数（该等级单词总数除以每关单词数，向上取整）
     */
    public static int[] getGatewayCount() {
        int[] gatewayCount = new int[LEVEL_GATEWAY_WORD_TOTAL.length];
        int levelNum = getLevelWordNum();
        for (int i = 0; i < LEVEL_GATEWAY_WORD_TOTAL.length; i++) {
            // Ceiling division without floating point. A total of 125 with 50 words per gateway
            // gives 125 / 50 = 2, plus 1 for the remainder, so 3 gateways. A slot still 0 because
            // initLevelHelper has not run yields 0 gateways.
            gatewayCount[i] = LEVEL_GATEWAY_WORD_TOTAL[i] % levelNum == 0 ? LEVEL_GATEWAY_WORD_TOTAL[i] / levelNum : LEVEL_GATEWAY_WORD_TOTAL[i] / levelNum + 1;
        }

        return gatewayCount;
    }

    /**
     * 返回答对率，格式 0/3
     */
    public static String getRightRadio(int itemPos) {
        // Only a Word whose userAnswer equals 1 counts as correct; every other value only adds to
        // the denominator.
        List<Word> list = dao.getWord(itemPos);
        int rightCount = 0;
        for (Word word1 : list) {
            if (word1.getUserAnswer() == 1) {
                rightCount++;
            }
        }
        // An empty list gives "0/0"; three words with one correct give "1/3".
        String ratio = String.format("%d/%d", rightCount, list.size());
        return ratio;
    }

    /**
     * Recomputes the current gateway of the selected category from how many of its words have been
     * answered. With 120 answered and levelNum 50, 120 / 50 + 1 = 3. levelNum must be positive,
     * and an n_level outside 1 to 13 stores nothing.
     */
    public static void setCurrentLevel(int levelNum) {

        // loadInt1 defaults to 1, so the first category is used when no selection has been stored.
        int nLevel = SPUtil.Instance().loadInt1("n_level");
        int sum = dao.getAnsweredWordSum(nLevel);
        Log.e("LevelHelper", sum + "");
        int curLevel = sum / levelNum + 1;
        if (nLevel == 1) {
            SPUtil.Instance().putInt("level1", curLevel);
        } else if (nLevel == 2) {
            SPUtil.Instance().putInt("level2", curLevel);
        } else if (nLevel == 3) {
            SPUtil.Instance().putInt("level3", curLevel);
        } else if (nLevel == 4) {
            SPUtil.Instance().putInt("level4", curLevel);
        } else if (nLevel == 5) {
            SPUtil.Instance().putInt("level5", curLevel);
        } else if (nLevel == 6) {
            SPUtil.Instance().putInt("br1", curLevel);
        } else if (nLevel == 7) {
            SPUtil.Instance().putInt("br2", curLevel);
        } else if (nLevel == 8) {
            SPUtil.Instance().putInt("br3", curLevel);
        } else if (nLevel == 9) {
            SPUtil.Instance().putInt("br4", curLevel);
        } else if (nLevel == 10) {
            SPUtil.Instance().putInt("br5", curLevel);
        } else if (nLevel == 11) {
            SPUtil.Instance().putInt("br6", curLevel);
        } else if (nLevel == 12) {
            SPUtil.Instance().putInt("dajia1", curLevel);
        } else if (nLevel == 13) {
            SPUtil.Instance().putInt("dajia2", curLevel);
        }
        // Reads the value back through SPUtil.loadLevel, which maps the same category numbers to
        // the same keys.
        Log.e("LevelHelper", SPUtil.Instance().loadLevel(nLevel) + "");
    }


    // 清空等级记录信息
    public static void resetCurrentLevel() {
        // Sets every category's gateway back to 1, the same values SPUtil.resetLevel writes, with
        // one commit per key.
        SPUtil.Instance().putInt("level1", 1);
        SPUtil.Instance().putInt("level2", 1);
        SPUtil.Instance().putInt("level3", 1);
        SPUtil.Instance().putInt("level4", 1);
        SPUtil.Instance().putInt("level5", 1);
        SPUtil.Instance().putInt("br1", 1);
        SPUtil.Instance().putInt("br2", 1);
        SPUtil.Instance().putInt("br3", 1);
        SPUtil.Instance().putInt("br4", 1);
        SPUtil.Instance().putInt("br5", 1);
        SPUtil.Instance().putInt("br6", 1);
        SPUtil.Instance().putInt("dajia1", 1);
        SPUtil.Instance().putInt("dajia2", 1);
    }

    /**
     * Maps the lesson stored under key "1" (SPUtil.SP_LESSON_WHICH) onto categories 6 to 13:
     * lesson 1 gives 6 and lesson 8 gives 13. Lesson 0, the default when nothing is stored, and
     * any other value fall through to 6.
     */
    public static int getBiaoriLevel() {
        int currentLesson = SPUtil.Instance().loadInt("1");
        int level = 6;
        switch (currentLesson) {
            case 1:
                level = 6;
                break;
            case 2:
                level = 7;
                break;
            case 3:
                level = 8;
                break;
            case 4:
                level = 9;
                break;
            case 5:
                level = 10;
                break;
            case 6:
                level = 11;
                break;
            case 7:
                level = 12;
                break;
            case 8:
                level = 13;
                break;
            default:
                break;
        }
        return level;
    }

    /**
     * @return 获取每关需要学习多少个单词
     */
    public static int getLevelWordNum() {
        // loadInt2 defaults to 1, so without a stored choice this returns LEVEL_NUM[1], which is
        // 50 words per gateway.
        return Integer.parseInt(LEVEL_NUM[SPUtil.Instance().loadInt2("level_word")]);
    }


    /**
     * @return 返回选中类别总的单词个数
     */
    public static int getTotalWordNum() {
        // Unlike setCurrentLevel, this reads n_level with a default of 0. A category from 1 to 13
        // must already be stored, or the index becomes -1.
        return LEVEL_GATEWAY_WORD_TOTAL[SPUtil.Instance().loadInt("n_level") - 1];
    }

    static {
        // All slots start at 0, which initLevelHelper treats as not yet loaded.
        LEVEL_GATEWAY_BEGIN = new int[13];
        LEVEL_GATEWAY_BEGIN_IDRECORD = new int[13];
        LEVEL_GATEWAY_WORD_TOTAL = new int[13];
    }

    /**
     * 更新LEVEL_GATEWAY_WORD_TOTAL,LEVEL_GATEWAY_BEGIN_IDRECORD和LEVEL_GATEWAY_BEGIN中尚未取得的值
     */
    public static void initLevelHelper() {

        // A separate DAO from the static dao field, used only for this fill.
        WordDao dao = new WordDao(null);

        // Only zero slots are queried, so calls after the first load cost no queries. A category
        // whose real total, start or start id is 0 is queried again on every call. The DAO methods
        // take the 1-based category number i + 1.
        for (int i = 0; i < LEVEL_GATEWAY_WORD_TOTAL.length; i++) {
            if (LEVEL_GATEWAY_WORD_TOTAL[i] == 0) {
                LEVEL_GATEWAY_WORD_TOTAL[i] = dao.getLevelTotal(i + 1);

            }

            if (LEVEL_GATEWAY_BEGIN[i] == 0) {
                LEVEL_GATEWAY_BEGIN[i] = dao.getLevelBegin(i + 1);

            }

            if (LEVEL_GATEWAY_BEGIN_IDRECORD[i] == 0) {
                LEVEL_GATEWAY_BEGIN_IDRECORD[i] = dao.getLevelBeginIdRecord(i + 1);

            }
        }
    }


}
