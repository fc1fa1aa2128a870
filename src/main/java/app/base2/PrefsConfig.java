/*
 * Reads the language code and display name from the default preferences, with English as the
 * fallback when none has been stored.
 */
package app.base2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The chosen app language in the default SharedPreferences (BaseActivity2 applies it). */
public class PrefsConfig {
    public final SharedPreferences preferences;
    public final String languageKey = "selected_language_code";
    public final String languageNameKey = "selected_language_name";

    public PrefsConfig(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getLanguage() {
        // Returns "en" until a language code has been saved under this key.
        return preferences.getString(languageKey, "en");
    }

    public String getLanguageName() {
        return preferences.getString(languageNameKey, "English");
    }
}
