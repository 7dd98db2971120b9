package com.zaldenix.module.toolbox;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * A server response that turns itself into the result it carries, or into an error.
 */
public interface SingleParser<T> {

    /**
     * Maps each response to what its parse() emits. Raw, so that the data managers can hand it out
     * as the SingleTransformer of any response and result type.
     */
    @SuppressWarnings("rawtypes")
    SingleTransformer parseTransformer = new SingleTransformer<SingleParser<Object>, Object>() {
        @Override
        public SingleSource<Object> apply(Single<SingleParser<Object>> upstream) {
            return upstream.flatMap(SingleParser::parse);
        }
    };

    Single<T> parse();
}
