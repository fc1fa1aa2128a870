package app.base2;

import android.content.Context;

/** The settings screen's view of the language prefs. */
public class SettingsViewModel extends PrefsConfig {
    public SettingsViewModel(Context context) {
        super(context);
    }
}
