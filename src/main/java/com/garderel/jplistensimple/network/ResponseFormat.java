package com.garderel.jplistensimple.network;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the body format of a service method's response: "json" (Gson) or "xml" (Simple XML).
 * HttpRetrofitManager reads it at run time to pick the converter; a method without it is read as
 * JSON.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseFormat {
    String value();
}
