/*
 * Builds a readable source label for a speech item from its type and the digits packed into its
 * topic id. Each known type slices or divides the topic id in its own way, and getABC and
 * getBiaoRiLevel map codes to labels. An exception inside a case is caught and leaves the label
 * empty. Unknown types fall back to the item's title.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import android.text.TextUtils;

public class ResetSpeechStuff {

    public static String initArticleName(String type, SpeechStuff.SpeechListBean dataBean) {
        String articleName = "";
        switch (type) {

            case "concept":
                try {
                    String topicid = dataBean.getTopicid();
                    int rank, lesson;
                    String vip = "美";
                    // An empty topic id still yields a label, with rank and lesson both 0.
                    if (TextUtils.isEmpty(topicid)) {
                        rank = 0;
                        lesson = 0;
                    } else {
                        // Ids of 10000 and up get the 英 marker, take rank from the ten-thousands
                        // and lesson from the middle three digits: 10203 gives rank 1, lesson 20.
                        // Smaller ids use 美, so 2015 gives rank 2, lesson 15.
                        int lessonInt = Integer.valueOf(topicid);
                        if (lessonInt / 10000 > 0) {
                            vip = "英";
                            rank = lessonInt / 10000;
                            lesson = lessonInt /10 % 1000;
                        } else {
                            vip = "美";
                            rank = lessonInt / 1000;
                            lesson = lessonInt % 1000;
                        }

                    }

                    articleName = "来自文章：新概念英语-第" + rank + "册-第" + lesson + "课（" + vip + "）";
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "cet4":
            case "cet6":
                try {

                    String topicid = dataBean.getTopicid();
                    // Characters 0-3 are the year, 4-5 the month and 8 onward the set number.
                    // Characters 6-7 are not used, and paraid picks the section letter.
                    String year = topicid.substring(0, 4);
                    String month = topicid.substring(4, 6);
                    String day = topicid.substring(8, topicid.length());
                    String paraid = dataBean.getParaid();
                    articleName = year + "年" + month + "月第" + day + "套题Section " + getABC(paraid);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "biaori":
                try {

                    // The first four characters choose the level and the next three the lesson,
                    // parsed so that leading zeros drop: "2222012" gives the 中级 level and lesson
                    // 12.
                    String lesson = dataBean.getTopicid();
                    String year = lesson.substring(0, 4);
                    String level = getBiaoRiLevel(year);  //等级
                    String class1 = lesson.substring(4, 7);
                    int classInt = Integer.parseInt(class1);

                    articleName = "新标日-" + level + "-第" + classInt + "课";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "jlpt1simple":
            case "jlpt1":
            case "jlpt2simple":
            case "jlpt2":
            case "jlpt3simple":
            case "jlpt3":
                try {
                    String topicid = dataBean.getTopicid();

                    // Only the year and month in the first six characters are used, so every jlpt
                    // variant gets the same label form.
                    String year = topicid.substring(0, 4);
                    String month = topicid.substring(4, 6);
                    articleName = year + "年" + month + "月试题";

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                articleName = "查看原文: " + dataBean.getTitle();
                break;
        }
        return articleName;
    }

    private static String getABC(String id) {
        // Codes 1, 2 and 3 map to A, B and C, and any other code falls back to A.
        String abc = "A";
        switch (id) {
            case "1":
                abc = "A";
                break;
            case "2":
                abc = "B";
                break;
            case "3":
                abc = "C";
                break;
        }
        return abc;
    }

    private static String getBiaoRiLevel(String id) {
        // 1111 and 2222 pick the two other levels, while 3333 and every other value give 初级.
        String level = "初级";
        switch (id) {
            case "1111":
                level = "高级";
                break;
            case "2222":
                level = "中级";
                break;
            case "3333":
                level = "初级";
                break;
        }
        return level;
    }
}
