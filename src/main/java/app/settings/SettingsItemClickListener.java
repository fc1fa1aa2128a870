/*
 * Handles taps on settings rows as plain view clicks, with caseIndex choosing the action: 0 opens
 * the OCR language picker, and any other value runs the fragment's configured activity start.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.ActivityStarter;

import app.codec.ObjectPoolAlt;

import app.ads.PrefsStore;

import app.language.LanguageScreenLauncher;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.SettingsFragment;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SettingsFragment fragment;

    public SettingsItemClickListener(SettingsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final SettingsFragment settingsFragment = fragment;

        switch (caseIndex) {
            case 0: {
                Context context = settingsFragment.requireContext();
                FragmentActivity activity = settingsFragment.requireActivity();
                PrefsStore prefs = ObjectPoolAlt.getPrefs(activity);
                String key = settingsFragment.getString(R.string.pref_ocr_language_key);
                // Defaults to "en" when no language is saved; the key matches the one
                // SettingsActionHandler reads and writes, so both launch paths open on the same
                // choice.
                String language = prefs.getString(key, "en");
                String fromKey = settingsFragment.getString(R.string.from_key);
                String simpleName = settingsFragment.requireActivity().getClass().getSimpleName();
                LanguageScreenLauncher.launch(context, settingsFragment.activityLauncher, language, fromKey, simpleName);
                break;
            }
            default: {
                // Nothing starts if the fragment has no activity; the two launch arguments come
                // from getStarterConfig, the same as in SettingsActionHandler's default branch.
                FragmentActivity activity = settingsFragment.getActivity();
                if (activity != null) {
                    ActivityStarter.start(activity, settingsFragment.getStarterConfig().getFirst(),
                            settingsFragment.getStarterConfig().getSecond(), Boolean.FALSE);
                }
                break;
            }
        }
    }
}
