package com.zaldenix.headlinelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 头条详情: one sentence of an article with its timing (seconds, as text), and what the user's
 * evaluation of it left: word scores, total score, the recording's local path and its url on
 * the server, the share id of the published recording.
 */
public class HeadlineDetail {
    public String headlineId;
    public String type;
    @SerializedName("ParaId")
    public String paraId;
    @SerializedName("IdIndex")
    public String idIndex;
    @SerializedName("Sentence")
    public String sentence;
    @SerializedName("sentence_cn")
    public String sentenceCn;
    @SerializedName("Sentence_cn")
    private String sentence_cn;
    @SerializedName("Timing")
    public String timing;
    @SerializedName("EndTiming")
    public String endTiming;
    public String wordScores;
    public String totalScore;
    public String soundPath;
    public String soundUrl;
    public String words;
    public int shuoshuoId;

    /** The translation under the name some sources give it. */
    public String getSentence_cn() {
        return sentence_cn;
    }
}
