/*
 * Holds one detail payload: an item count plus a list of items, and each item groups four lists of
 * rows (title info, answers, explanations and sentence texts). The four nested static classes are
 * ORMLite table entities, so the same objects can be loaded from or saved to the local database
 * and then collected into an ItemListBean. The COLUMN_* constants repeat by hand the column names
 * given in the annotations. Nothing links the constants to the annotations, so both must be kept
 * in step. AnswerBean orders itself by question index, and every other member is a plain accessor
 * with no checks.
 */
package com.garderel.jplistensimple.entity;

import android.support.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * itemNum is stored as given, and nothing here keeps it equal to itemList's size. itemList is null
 * until setItemList is called.
 */
public class DetailInfoBean {

    private int itemNum;
    private List<ItemListBean> itemList;

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * ItemListBean is not a table itself; it gathers the rows of the four tables that belong to
     * one item. Each list is kept by reference exactly as passed in and is null until set. The
     * getters return that same list, so a change made through one holder is seen by every other
     * holder of it.
     */
    public static class ItemListBean {
        private String sound;
        private List<TitleInfoBean> titleInfo;
        private List<AnswerBean> answer;
        private List<ExplainBean> explain;
        private List<TextListBean> textList;

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public List<TitleInfoBean> getTitleInfo() {
            return titleInfo;
        }

        public void setTitleInfo(List<TitleInfoBean> titleInfo) {
            this.titleInfo = titleInfo;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        public List<ExplainBean> getExplain() {
            return explain;
        }

        public void setExplain(List<ExplainBean> explain) {
            this.explain = explain;
        }

        public List<TextListBean> getTextList() {
            return textList;
        }

        public void setTextList(List<TextListBean> textList) {
            this.textList = textList;
        }

        //以下是表的类
        @DatabaseTable(tableName = "TitleInfo")
        public static class TitleInfoBean {
            /**
             * Maps to the TitleInfo table. No field here is marked id, so ORMLite's id-based DAO
             * calls such as update, refresh and deleteById can't be used for this type. Every
             * stored field names its column explicitly, so renaming a Java field does not move its
             * column.
             */
            @DatabaseField(columnName = "cnExplain")
            private boolean cnExplain;
            @DatabaseField(columnName = "cnText")
            private boolean cnText;
            @DatabaseField(columnName = "favorite")
            private boolean favorite;
            @DatabaseField(columnName = "handle")
            private int handle;
            @DatabaseField(columnName = "jpExplain")
            private boolean jpExplain;
            /**
             * The column and its constant are both spelled jptext with a lower-case t, unlike
             * cnText; the accessors follow that spelling as isJptext and setJptext.
             */
            @DatabaseField(columnName = "jptext")
            private boolean jptext;
            @DatabaseField(columnName = "packName")
            private String packName;
            @DatabaseField(columnName = "partType")
            private int partType;
            private String progressEvalute;
            /**
             * Unlike progressEvalute just above it, this progress value is persisted, so it
             * survives a reload from the database.
             */
            @DatabaseField(columnName = "progressListen")
            private int progressListen;
            @DatabaseField(columnName = "quesNum")
            private int quesNum;
            @DatabaseField(columnName = "rightNum")
            private int rightNum;
            @DatabaseField(columnName = "soundTime")
            private int soundTime;
            @DatabaseField(columnName = "studyTime")
            private int studyTime;
            @DatabaseField(columnName = "testType")
            private int testType;
            @DatabaseField(columnName = "titleName")
            private String titleName;
            @DatabaseField(columnName = "titleNum")
            private int titleNum;
            @DatabaseField(columnName = "vip")
            private boolean vip;

            public boolean isCnExplain() {
                return cnExplain;
            }

            public void setCnExplain(boolean cnExplain) {
                this.cnExplain = cnExplain;
            }

            public boolean isCnText() {
                return cnText;
            }

            public void setCnText(boolean cnText) {
                this.cnText = cnText;
            }

            public boolean isFavorite() {
                return favorite;
            }

            public void setFavorite(boolean favorite) {
                this.favorite = favorite;
            }

            public int getHandle() {
                return handle;
            }

            public void setHandle(int handle) {
                this.handle = handle;
            }

            public boolean isJpExplain() {
                return jpExplain;
            }

            public void setJpExplain(boolean jpExplain) {
                this.jpExplain = jpExplain;
            }

            public boolean isJptext() {
                return jptext;
            }

            public void setJptext(boolean jptext) {
                this.jptext = jptext;
            }

            public String getPackName() {
                return packName;
            }

            public void setPackName(String packName) {
                this.packName = packName;
            }

            public int getPartType() {
                return partType;
            }

            public void setPartType(int partType) {
                this.partType = partType;
            }

            public int getQuesNum() {
                return quesNum;
            }

            public void setQuesNum(int quesNum) {
                this.quesNum = quesNum;
            }

            public int getRightNum() {
                return rightNum;
            }

            public void setRightNum(int rightNum) {
                this.rightNum = rightNum;
            }

            public int getSoundTime() {
                return soundTime;
            }

            public void setSoundTime(int soundTime) {
                this.soundTime = soundTime;
            }

            public int getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(int studyTime) {
                this.studyTime = studyTime;
            }

            public int getTestType() {
                return testType;
            }

            public void setTestType(int testType) {
                this.testType = testType;
            }

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public int getTitleNum() {
                return titleNum;
            }

            public void setTitleNum(int titleNum) {
                this.titleNum = titleNum;
            }

            public boolean isVip() {
                return vip;
            }

            public void setVip(boolean vip) {
                this.vip = vip;
            }

            public String getProgressEvalute() {
                return progressEvalute;
            }

            public void setProgressEvalute(String progressEvalute) {
                this.progressEvalute = progressEvalute;
            }

            public int getProgressListen() {
                return progressListen;
            }

            public void setProgressListen(int progressListen) {
                this.progressListen = progressListen;
            }
        }

        /**
         * Maps to the Answer table, which is the only one of the four tables here with a primary
         * key. ORMLite's id-based calls therefore work for this type. Creating a second row with
         * an id that already exists fails on the key constraint, while createOrUpdate updates the
         * existing row instead.
         */
        @DatabaseTable(tableName = "Answer")
        public static class AnswerBean implements Comparable<AnswerBean> {
            @DatabaseField(columnName = "answer")
            private String answer;
            @DatabaseField(columnName = "answerNum")
            private int answerNum;
            @DatabaseField(columnName = "answerText")
            private String answerText;
            /**
             * This is a plain id rather than generatedId, so ORMLite does not produce a value and
             * the caller supplies it. The column is named id because no columnName is given, and
             * no COLUMN_ANSWER_ constant exists for it.
             */
            @DatabaseField(id = true)
            private String id;  //表示主键
            /**
             * isSingle is stored as text rather than as a boolean like the flags in TitleInfoBean.
             * Its accepted values are not checked anywhere in this class.
             */
            @DatabaseField(columnName = "isSingle")
            private String isSingle;
            @DatabaseField(columnName = "partType")
            private int partType;
            @DatabaseField(columnName = "quesImage")
            private String quesImage;
            /**
             * quesIndex is the only field that compareTo uses, so any sort of answers follows it
             * alone.
             */
            @DatabaseField(columnName = "quesIndex")
            private int quesIndex;
            @DatabaseField(columnName = "quesText")
            private String quesText;
            @DatabaseField(columnName = "sound")
            private String sound;
            @DatabaseField(columnName = "testType")
            private int testType;
            @DatabaseField(columnName = "titleNum")
            private int titleNum;
            @DatabaseField(columnName = "userAnswer")
            private String userAnswer;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public int getAnswerNum() {
                return answerNum;
            }

            public void setAnswerNum(int answerNum) {
                this.answerNum = answerNum;
            }

            public String getAnswerText() {
                return answerText;
            }

            public void setAnswerText(String answerText) {
                this.answerText = answerText;
            }

            public String getIsSingle() {
                return isSingle;
            }

            public void setIsSingle(String isSingle) {
                this.isSingle = isSingle;
            }

            public int getPartType() {
                return partType;
            }

            public void setPartType(int partType) {
                this.partType = partType;
            }

            public String getQuesImage() {
                return quesImage;
            }

            public void setQuesImage(String quesImage) {
                this.quesImage = quesImage;
            }

            public int getQuesIndex() {
                return quesIndex;
            }

            public void setQuesIndex(int quesIndex) {
                this.quesIndex = quesIndex;
            }

            public String getQuesText() {
                return quesText;
            }

            public void setQuesText(String quesText) {
                this.quesText = quesText;
            }

            public String getSound() {
                return sound;
            }

            public void setSound(String sound) {
                this.sound = sound;
            }

            public int getTestType() {
                return testType;
            }

            public void setTestType(int testType) {
                this.testType = testType;
            }

            public int getTitleNum() {
                return titleNum;
            }

            public void setTitleNum(int titleNum) {
                this.titleNum = titleNum;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Orders by ascending quesIndex, e.g. index 2 before index 5. Equal indices return 0.
             * o must not be null, because its quesIndex is read directly.
             */
            @Override
            public int compareTo(@NonNull AnswerBean o) {
                // The nested ternary gives the same result as Integer.compare. It cannot overflow,
                // whereas quesIndex - o.quesIndex would, for example, for Integer.MIN_VALUE
                // against 1.
                return (quesIndex < o.quesIndex) ? -1 : ((quesIndex == o.quesIndex) ? 0 : 1);
            }
        }

        /**
         * Maps to the Explain table, which has no id field, so ORMLite's id-based calls don't
         * apply to it.
         */
        @DatabaseTable(tableName = "Explain")
        public static class ExplainBean {
            @DatabaseField(columnName = "explains")
            private String explains;
            /**
             * The Java field is number but its column is titleNum. Queries must therefore use
             * COLUMN_EXPLAIN_titleNum, not the field name, to filter on it.
             */
            @DatabaseField(columnName = "titleNum")
            private int number;
            /**
             * testTime is not annotated, so it is never stored and is null after every load.
             */
            private String testTime;
            @DatabaseField(columnName = "testType")
            private int testType;

            public String getExplains() {
                return explains;
            }

            public void setExplains(String explains) {
                this.explains = explains;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getTestTime() {
                return testTime;
            }

            public void setTestTime(String testTime) {
                this.testTime = testTime;
            }

            public int getTestType() {
                return testType;
            }

            public void setTestType(int testType) {
                this.testType = testType;
            }
        }


        /**
         * Maps to the Text table, which has no id field. Rows can't be updated through ORMLite's
         * id-based update and have to be changed by other means such as an update builder.
         */
        @DatabaseTable(tableName = "Text")
        public static class TextListBean {
            /**
             * partType here, and testType further down, are Strings, whereas TitleInfoBean and
             * AnswerBean hold them as int. Values from this table have to be converted before they
             * are compared with those.
             */
            @DatabaseField(columnName = "partType")
            private String partType;
            @DatabaseField(columnName = "senIndex")
            private int senIndex;
            @DatabaseField(columnName = "sentence")
            private String sentence;
            @DatabaseField(columnName = "sentenceCn")
            private String sentenceCn;
            @DatabaseField(columnName = "sound")
            private String sound;
            @DatabaseField(columnName = "testType")
            private String testType;
            @DatabaseField(columnName = "timing")
            private int timing;
            @DatabaseField(columnName = "titleName")
            private String titleName;
            @DatabaseField(columnName = "titleNum")
            private int titleNum;
            @DatabaseField(columnName = "IsRecord")
            private int IsRecord; //给每句话录音状态赋值
            @DatabaseField(columnName = "StyleSentence")
            private String StyleSentence;
            /**
             * Score is a double column and reads as 0.0 for a row where it was never set.
             */
            @DatabaseField(columnName = "Score")
            private double Score;
            @DatabaseField(columnName = "RecordPathLocal")
            private String RecordPathLocal;
            @DatabaseField(columnName = "RecordPathRemote")
            private String RecordPathRemote;
            private boolean isPunlish = false;
            private String punlishId;

            public String getPartType() {
                return partType;
            }

            public void setPartType(String partType) {
                this.partType = partType;
            }

            public int getSenIndex() {
                return senIndex;
            }

            public void setSenIndex(int senIndex) {
                this.senIndex = senIndex;
            }

            public String getSentence() {
                return sentence;
            }

            public void setSentence(String sentence) {
                this.sentence = sentence;
            }

            public String getSentenceCn() {
                return sentenceCn;
            }

            public void setSentenceCn(String sentenceCn) {
                this.sentenceCn = sentenceCn;
            }

            public String getSound() {
                return sound;
            }

            public void setSound(String sound) {
                this.sound = sound;
            }

            public String getTestType() {
                return testType;
            }

            public void setTestType(String testType) {
                this.testType = testType;
            }

            public int getTiming() {
                return timing;
            }

            public void setTiming(int timing) {
                this.timing = timing;
            }

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public int getTitleNum() {
                return titleNum;
            }

            public void setTitleNum(int titleNum) {
                this.titleNum = titleNum;
            }

            public int getIsRecord() {
                return IsRecord;
            }

            public void setIsRecord(int isRecord) {
                // This assignment works without this. only because Java names are case-sensitive,
                // so IsRecord and isRecord are different names. Renaming the parameter to IsRecord
                // would make the line assign the parameter to itself and leave the field
                // unchanged; the same holds for the Score, StyleSentence and RecordPath setters.
                IsRecord = isRecord;
            }

            public String getStyleSentence() {
                return StyleSentence;
            }

            public void setStyleSentence(String styleSentence) {
                StyleSentence = styleSentence;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double score) {
                Score = score;
            }

            public String getRecordPathLocal() {
                return RecordPathLocal;
            }

            public void setRecordPathLocal(String recordPathLocal) {
                RecordPathLocal = recordPathLocal;
            }

            public String getRecordPathRemote() {
                return RecordPathRemote;
            }

            public void setRecordPathRemote(String recordPathRemote) {
                RecordPathRemote = recordPathRemote;
            }

            public boolean isPunlish() {
                return isPunlish;
            }

            public void setPunlish(boolean punlish) {
                isPunlish = punlish;
            }

            public String getPunlishId() {
                return punlishId;
            }

            public void setPunlishId(String punlishId) {
                this.punlishId = punlishId;
            }
        }
    }

    /**
     * Column names for the Answer table, one for every annotated AnswerBean column except id.
     */
    public static final String COLUMN_ANSWER_quesText = "quesText";
    public static final String COLUMN_ANSWER_quesImage = "quesImage";
    public static final String COLUMN_ANSWER_answer = "answer";
    public static final String COLUMN_ANSWER_userAnswer = "userAnswer";
    public static final String COLUMN_ANSWER_answerText = "answerText";
    public static final String COLUMN_ANSWER_quesIndex = "quesIndex";
    public static final String COLUMN_ANSWER_answerNum = "answerNum";
    public static final String COLUMN_ANSWER_sound = "sound";
    public static final String COLUMN_ANSWER_testType = "testType";
    public static final String COLUMN_ANSWER_titleNum = "titleNum";
    public static final String COLUMN_ANSWER_partType = "partType";
    public static final String COLUMN_ANSWER_isSingle = "isSingle";

    /**
     * These cover nine of the Text table's columns. IsRecord, StyleSentence, Score,
     * RecordPathLocal and RecordPathRemote have no constant, so code that queries them writes the
     * literal name.
     */
    public static final String COLUMN_TEXT_testType = "testType";
    public static final String COLUMN_TEXT_titleName = "titleName";
    public static final String COLUMN_TEXT_titleNum = "titleNum";
    public static final String COLUMN_TEXT_partType = "partType";
    public static final String COLUMN_TEXT_senIndex = "senIndex";
    public static final String COLUMN_TEXT_sentence = "sentence";
    /**
     * The constant's name ends in lower-case cn, but its value, sentenceCn, matches the column
     * declared on TextListBean.sentenceCn.
     */
    public static final String COLUMN_TEXT_sentencecn = "sentenceCn";
    public static final String COLUMN_TEXT_sound = "sound";
    public static final String COLUMN_TEXT_timing = "timing";

    /**
     * COLUMN_EXPLAIN_titleNum names the column that ExplainBean keeps in its number field.
     */
    public static final String COLUMN_EXPLAIN_testType = "testType";
    public static final String COLUMN_EXPLAIN_titleNum = "titleNum";
    public static final String COLUMN_EXPLAIN_explains = "explains";

    /**
     * These constants cover every column that TitleInfoBean stores, seventeen in all; there is
     * none for progressEvalute because that field is not stored.
     */
    public static final String COLUMN_TITLEINFO_testType = "testType";
    public static final String COLUMN_TITLEINFO_packName = "packName";
    public static final String COLUMN_TITLEINFO_partType = "partType";
    public static final String COLUMN_TITLEINFO_titleName = "titleName";
    public static final String COLUMN_TITLEINFO_titleNum = "titleNum";
    public static final String COLUMN_TITLEINFO_quesNum = "quesNum";
    public static final String COLUMN_TITLEINFO_rightNum = "rightNum";
    public static final String COLUMN_TITLEINFO_jptext = "jptext";
    public static final String COLUMN_TITLEINFO_cnText = "cnText";
    public static final String COLUMN_TITLEINFO_jpExplain = "jpExplain";
    public static final String COLUMN_TITLEINFO_cnExplain = "cnExplain";
    public static final String COLUMN_TITLEINFO_handle = "handle";
    public static final String COLUMN_TITLEINFO_favorite = "favorite";
    public static final String COLUMN_TITLEINFO_soundTime = "soundTime";
    public static final String COLUMN_TITLEINFO_studyTime = "studyTime";
    public static final String COLUMN_TITLEINFO_vip = "vip";
    public static final String COLUMN_TITLEINFO_progressListen = "progressListen";
}
