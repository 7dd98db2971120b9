/*
 * Stand-in for MediaPlayer-Extended's net.protyposis.android.mediaplayer.UriSource (not served by
 * Maven Central): a context and a uri that MediaPlayer hands to android.media.MediaPlayer.
 */
package net.protyposis.android.mediaplayer;

import android.content.Context;
import android.net.Uri;

public class UriSource {

    final Context mContext;
    final Uri mUri;

    public UriSource(Context context, Uri uri) {
        mContext = context;
        mUri = uri;
    }
}
