/*
 * Each body extends Result, which holds the shared result, message and data fields, and implements
 * SingleParser to turn itself into a Single. Three bodies pass straight through dataOrError.
 * GetCoursePacks also returns the page number, and IncreaseReadCount only reports whether result
 * was 1.
 */
package com.zaldenix.imooclib.data.remote;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.imooclib.data.model.CoursePackDataBean;
import com.zaldenix.imooclib.data.model.CoursePackInfo;
import com.zaldenix.imooclib.data.model.CourseTypeDataBean;
import com.zaldenix.imooclib.data.model.MbText;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.List;

/**
 * Gson-mapped response bodies of ClassService. Result 1 is success; anything else becomes an
 * error carrying the server's message.
 */
public interface ClassResponse {

    /**
     * Each subclass fixes T in its extends clause, so Gson can read data's real type from the
     * superclass and map it, instead of seeing an erased T.
     */
    class Result<T> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public T data;

        /**
         * result is an int, so a body without it reads as 0 and counts as failure; message may
         * then be null.
         */
        Single<T> dataOrError() {
            return result == 1 ? Single.just(data) : Single.<T>error(new Throwable(message));
        }
    }

    class GetCourseType extends Result<List<CourseTypeDataBean>> implements SingleParser<List<CourseTypeDataBean>> {
        @Override
        public Single<List<CourseTypeDataBean>> parse() {
            return dataOrError();
        }
    }

    /**
     * Uses Result's fields but cannot use dataOrError, because it emits the list paired with the
     * page number.
     */
    class GetCoursePacks extends Result<List<CoursePackDataBean>> implements SingleParser<Pair<List<CoursePackDataBean>, Integer>> {
        @SerializedName("pageNumber")
        public int pageNumber;

        /**
         * The second element is the page the server answered, which is the last page when the one
         * asked for lies beyond it.
         */
        @Override
        public Single<Pair<List<CoursePackDataBean>, Integer>> parse() {
            return result == 1 ? Single.just(new Pair<>(data, pageNumber))
                    : Single.<Pair<List<CoursePackDataBean>, Integer>>error(new Throwable(message));
        }
    }

    class GetCoursePackInfo extends Result<CoursePackInfo> implements SingleParser<CoursePackInfo> {
        @Override
        public Single<CoursePackInfo> parse() {
            return dataOrError();
        }
    }

    class GetMbText extends Result<List<MbText>> implements SingleParser<List<MbText>> {
        @Override
        public Single<List<MbText>> parse() {
            return dataOrError();
        }
    }

    class IncreaseReadCount extends Result<Object> implements SingleParser<Boolean> {
        @Override
        public Single<Boolean> parse() {
            // Never fails: any result other than 1 gives false, and data is ignored.
            return Single.just(result == 1);
        }
    }
}
