/*
 * JSON response models for the ranking host, read by Gson. Each parse() checks the server's status
 * fields and emits either the payload or a Throwable. The three ranking models also build an entry
 * for the requesting user from the my- and total-prefixed fields at the top of the reply, and pair
 * the ranking list with it. When the reply gives no name, they use the user id as the name.
 */
package com.garderel.jplistensimple.network.Rxjava;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.SingleParser;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface DaxueResponse {

    class UploadRecord implements SingleParser<Pair<Boolean, Integer>> {

        @SerializedName("result")
        public int result;

        @SerializedName("jiFen")
        public int credit;

        @SerializedName("message")
        public String message = "";

        @Override
        public Single<Pair<Boolean, Integer>> parse() {
            // Never fails: a result of 1 maps to true and any other value to false, with the
            // credit count passed along unchanged.
            return Single.just(new Pair<>(result == 1, credit));
        }
    }

    class GetSpeakRank implements SingleParser<Pair<List<SpeakRank>, SpeakRank>> {
        @SerializedName("result")
        public int result;

        @SerializedName("message")
        public String message = "";

        @SerializedName("data")
        public List<SpeakRank> data;

        @SerializedName("myscores")
        public int myScore;

        @SerializedName("myname")
        public String myName;

        @SerializedName("myranking")
        public int myRanking;

        @SerializedName("myid")
        public int myId;

        @SerializedName("vip")
        public String vip;

        @SerializedName("mycount")
        public int myCount;

        @SerializedName("myimgSrc")
        public String myImgSrc;

        @Override
        public Single<Pair<List<SpeakRank>, SpeakRank>> parse() {
            // Success needs both an exact "Success" message and a non-negative result. Because
            // message starts as "", a missing key fails this check instead of throwing.
            if (message.equals("Success") && result >= 0) {
                SpeakRank myRank = new SpeakRank();
                myRank.uid = myId;
                myRank.vip = vip;
                myRank.count = myCount;
                myRank.score = myScore;
                myRank.ranking = myRanking;
                myRank.imgSrc = myImgSrc;
                // An empty or missing name falls back to the id: myId 1024 with no myname gives
                // the name "1024".
                if (TextUtils.isEmpty(myName)) {
                    myRank.name = String.valueOf(myId);
                } else {
                    myRank.name = myName;
                }
                // A missing data array becomes an empty list, so the first element of the emitted
                // pair is never null.
                if (data == null) {
                    data = new ArrayList<>();
                }
                return Single.just(new Pair<>(data, myRank));
            } else {
                return Single.error(new Throwable("request fail."));
            }
        }
    }

    class StudyRI implements SingleParser<Pair<List<StudyRankInfo>, StudyRankInfo>> {
        @SerializedName("result")
        public int result;

        @SerializedName("message")
        public String message = "";

        @SerializedName("myid")
        public int userId;

        @SerializedName("myname")
        public String userName = "";

        @SerializedName("totalTime")
        public int userTime;

        @SerializedName("totalWord")
        public int userWord;

        @SerializedName("totalEssay")
        public int essay;

        /**
         * This field has package access, unlike its neighbours; Gson fills it by reflection all
         * the same.
         */
        @SerializedName("data")
        List<StudyRankInfo> data;

        @SerializedName("myranking")
        public int ranking;

        @SerializedName("myimgSrc")
        public String imgUrl;

        @Override
        public Single<Pair<List<StudyRankInfo>, StudyRankInfo>> parse() {
            // Only the message decides success here, and result plays no part. The data list is
            // passed on exactly as Gson left it.
            if ("Success".equals(message)) {
                StudyRankInfo userRankInfo = new StudyRankInfo();
                userRankInfo.uid = userId;
                userRankInfo.time = userTime;
                userRankInfo.words = userWord;
                // Same fallback as the speaking rank: with no name, the user id string becomes the
                // name.
                if (TextUtils.isEmpty(userName)) {
                    userRankInfo.name = String.valueOf(userId);
                } else {
                    userRankInfo.name = userName;
                }
                userRankInfo.essay = essay;
                userRankInfo.imgUrl = imgUrl;
                userRankInfo.ranking = ranking;
                return Single.just(new Pair<>(data, userRankInfo));
            } else {
                return Single.error(new Throwable("request failed"));
            }
        }
    }

    class TestRI implements SingleParser<Pair<List<TestRankInfo>, TestRankInfo>> {
        @SerializedName("result")
        public int result;

        @SerializedName("message")
        public String message = "";

        @SerializedName("myid")
        public int userId;

        @SerializedName("myname")
        public String userName = "";

        @SerializedName("totalTest")
        public int testCount;

        @SerializedName("totalRight")
        public int rightCount;

        @SerializedName("data")
        public List<TestRankInfo> data;

        @SerializedName("myranking")
        public int ranking;

        @SerializedName("myimgSrc")
        public String imgUrl;

        @Override
        public Single<Pair<List<TestRankInfo>, TestRankInfo>> parse() {
            // Success needs the exact message "Success". The test and right counts are copied
            // straight from totalTest and totalRight.
            if ("Success".equals(message)) {
                TestRankInfo testRankInfo = new TestRankInfo();
                testRankInfo.uid = userId;
                testRankInfo.rightCount = rightCount;
                testRankInfo.testCount = testCount;
                if (TextUtils.isEmpty(userName)) {
                    testRankInfo.name = String.valueOf(userId);
                } else {
                    testRankInfo.name = userName;
                }
                testRankInfo.imgUrl = imgUrl;
                testRankInfo.ranking = ranking;
                return Single.just(new Pair<>(data, testRankInfo));
            } else {
                return Single.error(new Throwable("request failed"));
            }
        }
    }
}
