package prefs;

import androidx.preference.Preference;

/** A settings row's change listener, as the settings callbacks implement it. */
public interface ImportViewModelState {
    void onPreferenceChange(Preference preference);
}
