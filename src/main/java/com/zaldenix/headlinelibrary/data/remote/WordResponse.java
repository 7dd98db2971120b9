/*
 * Maps the dictionary's XML replies with SimpleXML and turns each one into a Single through
 * parse(). A word lookup fails unless result is 1. The word-book update always succeeds, with a
 * Boolean telling whether result was 1.
 */
package com.zaldenix.headlinelibrary.data.remote;

import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * SimpleXML-mapped response bodies for WordService calls.
 */
public interface WordResponse {
    /** A looked-up word; result 1 when the dictionary has it. The pronunciation comes URL-encoded. */
    @Root(name = "data", strict = false)
    class Dict implements SingleParser<Dict> {
        /**
         * Required, unlike the other elements: a reply without result fails to deserialize instead
         * of reaching parse().
         */
        @Element(name = "result")
        public int result;
        @Element(name = "key", required = false)
        public String word;
        @Element(name = "def", required = false)
        public String definition;
        @Element(name = "pron", required = false)
        String pron;
        @Element(name = "audio", required = false)
        String audio;
        @Element(name = "examples", required = false)
        String examples;

        public String getPronunciation() {
            return pron;
        }

        public String getAudio() {
            return audio;
        }

        public String getExamples() {
            return examples;
        }

        @Override
        public Single<Dict> parse() {
            // Emits this object itself, so callers read the fields and getters from the same
            // instance.
            return result == 1 ? Single.just(this) : Single.error(new Throwable("no such word"));
        }
    }

    /** Adding to the word book: result 1 when added. */
    @Root(name = "response", strict = false)
    class Update implements SingleParser<Boolean> {
        @Element(name = "result")
        public int result;

        @Override
        public Single<Boolean> parse() {
            return Single.just(result == 1);
        }
    }
}
