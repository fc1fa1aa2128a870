package prefs;

import androidx.preference.Preference;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import ui.Logger2;

/**
 * Click listener of the scan settings' switches (13 auto crop, 14 save to album). The switch has
 * already stored its new state when the listener runs; the click is only logged.
 */
public final class ToggleOptionListener implements Preference.OnPreferenceClickListener {

    public final int kind;

    public ToggleOptionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ig_2.n(preference, "it");
        Logger2.log();
        return true;
    }
}
