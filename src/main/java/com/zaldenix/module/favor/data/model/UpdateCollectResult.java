/*
 * Maps the XML reply to a collect or uncollect, in which only the result element is required, and
 * turns it into a Single that fails unless result is "1".
 */
package com.zaldenix.module.favor.data.model;

import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The apps service's answer to a collect or uncollect (XML): result "1" when done.
 */
@Root(name = "data", strict = false)
public class UpdateCollectResult implements SingleParser<UpdateCollectResult> {
    @Element(name = "result")
    public String result;
    @Element(name = "message", required = false)
    public String message;

    @Override
    public Single<UpdateCollectResult> parse() {
        // Any other value, such as "0", becomes an error, so a chain built on parse stops at this
        // point.
        return "1".equals(result) ? Single.just(this) : Single.<UpdateCollectResult>error(new Throwable("update collect failed"));
    }
}
