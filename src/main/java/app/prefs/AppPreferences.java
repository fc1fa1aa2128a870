/*
 * Gives access to the default SharedPreferences for the given context. The instance is fetched
 * once in the constructor and kept in a public final field for callers to read and edit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

public class AppPreferences {

	public final SharedPreferences preferences;

	public AppPreferences(Context appContext) {
		ig_2.n(appContext, "appContext");
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
		ig_2.m(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
		this.preferences = defaultSharedPreferences;
	}
}
