package com.zaldenix.retrofit2.converter.mixed;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Lets one service read JSON and XML responses. Each converter factory is added under an
 * annotation ({@link JSON}, {@link XML}); a response is read by the factory whose annotation is on
 * the service method, else on the response class. Without either, the factory added first is used.
 * <pre>
 * &#64;MixedConverterFactory.XML
 * &#64;GET("...")
 * Single&lt;SomeXmlResponse&gt; get(...);
 * </pre>
 */
public final class MixedConverterFactory extends Converter.Factory {

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.TYPE})
    public @interface JSON {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.TYPE})
    public @interface XML {
    }

    private final Map<Class<? extends Annotation>, Converter.Factory> mFactories;

    private MixedConverterFactory(Map<Class<? extends Annotation>, Converter.Factory> factories) {
        mFactories = factories;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        Converter.Factory factory = find(annotations);
        if (factory == null) {
            factory = find(getRawType(type).getAnnotations());
        }
        if (factory == null) {
            factory = mFactories.values().iterator().next();
        }
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    private Converter.Factory find(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Converter.Factory factory = mFactories.get(annotation.annotationType());
            if (factory != null) {
                return factory;
            }
        }
        return null;
    }

    public static final class Builder {

        private final Map<Class<? extends Annotation>, Converter.Factory> mFactories =
                new LinkedHashMap<>();

        public Builder add(Class<? extends Annotation> annotation, Converter.Factory factory) {
            mFactories.put(annotation, factory);
            return this;
        }

        public MixedConverterFactory build() {
            return new MixedConverterFactory(mFactories);
        }
    }
}
