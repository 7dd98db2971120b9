/*
 * Sets up the library once from an application context by initializing its local database and
 * shared-preference helpers, and adds Timber's debug logging in debug builds.
 */
package personal.zaldenix.personalhomelibrary;

import android.content.Context;

import personal.zaldenix.personalhomelibrary.data.local.HLDBManager;
import personal.iyuba.personalhomelibrary.helper.PersonalSPHelper;
import personal.zaldenix.presonalhomelibrary.BuildConfig;

import timber.log.Timber;

public class PersonalHome {

  public static void init(Context appContext) {
    HLDBManager.init(appContext);
    PersonalSPHelper.init(appContext);
    // Release builds plant no tree, so Timber calls there log nothing.
    if (BuildConfig.DEBUG) {
      Timber.plant(new Timber.DebugTree());
    }
  }
}
