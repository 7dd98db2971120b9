package personal.iyuba.personalhomelibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts from the application context, so a toast outlives the screen that asked for it.
 */
public class ToastFactory {

    public static void showShort(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int stringId) {
        Toast.makeText(context.getApplicationContext(), stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
