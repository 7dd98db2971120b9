package com.zaldenix.module.toolbox;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * A server response that turns itself into the result it carries, or into an error.
 */
public interface ObservableParser<T> {

    /**
     * Maps each response to what its parse() emits. Raw, so that callers can hand it out as the
     * transformer of any response and result type.
     */
    @SuppressWarnings("rawtypes")
    ObservableTransformer parseTransformer = new ObservableTransformer<ObservableParser<Object>, Object>() {
        @Override
        public ObservableSource<Object> apply(Observable<ObservableParser<Object>> upstream) {
            return upstream.flatMap(ObservableParser::parse);
        }
    };

    Observable<T> parse();
}
