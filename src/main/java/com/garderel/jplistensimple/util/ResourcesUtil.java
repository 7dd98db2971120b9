package com.garderel.jplistensimple.util;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * 资源工具.
 */
public class ResourcesUtil {

    /**
     * The resource ids held by an array resource, e.g. an array of drawables, in order.
     */
    public static int[] fromTypedArray(Context context, int arrayId) {
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }
}
