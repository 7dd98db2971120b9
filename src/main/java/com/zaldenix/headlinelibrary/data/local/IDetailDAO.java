/*
 * Names the sentence-detail table and its columns and declares the operations on it. DBHelper
 * builds the table from these constants, DetailDAO implements the methods, and HLDBManager
 * forwards to them.
 */
package com.zaldenix.headlinelibrary.data.local;

import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;

import java.util.List;

interface IDetailDAO {
    String TABLE_NAME = "HeadlinesDetail";
    /**
     * Same column name as IHeadlineDAO.HEADLINES_ID.
     */
    String HEADLINES_ID = "Headlinesid";
    String TYPE = "Type";
    String PARAID = "ParaId";
    String ID_INDEX = "IdIndex";
    String SENTENCE = "Sentence";
    String SENTENCE_CN = "Sentence_cn";
    String TIMING = "Timing";
    String END_TIMING = "EndTiming";
    String WORD_SCORES = "wordScores";
    String TOTAL_SCORE = "totalScore";
    String SOUND_PATH = "soundPath";
    String SOUND_URL = "soundUrl";
    String WORDS = "words";

    /**
     * The stored key uses the headlineID and type arguments rather than the fields of each detail.
     */
    void saveDetails(String headlineID, String type, List<HeadlineDetail> details);

    void deleteDetails(String headlineID, String type);

    List<HeadlineDetail> findDetails(String headlineID, String type);

    /**
     * The key is taken from the detail's own headlineId and type.
     */
    void saveEvalInfo(HeadlineDetail detailInfo);

    HeadlineDetail findDetail(String headlineID, String type, String paraId, String idIndex);
}
