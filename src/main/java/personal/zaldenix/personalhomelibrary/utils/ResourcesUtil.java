/*
 * Copies each entry's resource id from the typed array into an int array of the same length and
 * order.
 */
package personal.zaldenix.personalhomelibrary.utils;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads an array resource of drawables into their resource ids.
 */
public class ResourcesUtil {

    public static int[] fromTypedArray(Context context, int arrayId) {
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            // An entry that is not a resource reference yields 0.
            ids[i] = array.getResourceId(i, 0);
        }
        // The typed array is recycled only after every id has been copied out, since it must not
        // be read after recycling.
        array.recycle();
        return ids;
    }
}
