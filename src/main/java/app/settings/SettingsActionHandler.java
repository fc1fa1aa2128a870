/*
 * Runs the actions behind the settings screen's preferences, one handler instance per preference,
 * with caseIndex choosing the action. Clicks share the app or open a feedback mail, the privacy
 * link, a sub-settings screen or the language picker. The picker's result is read back in
 * onActivityResult, which saves the chosen OCR language and refreshes its label. Both paths read
 * and write the same preference key.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;



import app.util.ActivityStarter;
import app.util.LanguageUtils;

import app.codec.ObjectPoolAlt;

import app.dispatch3.StringUtils;

import app.ads.PrefsStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.language.LanguageScreenLauncher;

import ui.Logger2;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.PdfDisplaySettingsActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.ScanSettingsActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.SettingsActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.SettingsFragment;

import java.util.Objects;

public final class SettingsActionHandler implements Preference.OnPreferenceClickListener, ActivityResultCallback {

    /**
     * Fixed at construction; values 0 to 6 pick a case and any other value falls to the default
     * branch.
     */
    public final int caseIndex;

    public final SettingsFragment fragment;

    public SettingsActionHandler(SettingsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * Always returns true, reporting the click as handled whatever the branch did.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {

        final SettingsFragment settingsFragment = fragment;

        switch (caseIndex) {
            case 0: {
                // Share the promotional text together with the install link
                Logger2.logClick();
                // requireActivity throws if the fragment is not attached; the shared message joins
                // the promotional text and the install link with a newline.
                Context context = settingsFragment.requireActivity();
                String text = StringUtils.concat(settingsFragment.getString(R.string.promotional_text), "\n",
                        settingsFragment.getString(R.string.app_install_link));
                // Any failure to start the chooser is only printed, so the click then does nothing
                // visible.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                Logger2.logClick();
                FragmentActivity activity = settingsFragment.getActivity();
                SettingsActivity settingsActivity;
                // The launch only happens when the fragment sits in a SettingsActivity; otherwise
                // the click is ignored.
                if (activity instanceof SettingsActivity) {
                    settingsActivity = (SettingsActivity) activity;
                } else {
                    settingsActivity = null;
                }
                if (settingsActivity != null) {
                    HelperKt.launchFromSettings(settingsActivity);
                }
                break;
            }
            case 2: {
                // Compose a feedback e-mail in Gmail, if it is available
                Logger2.logClick();
                Context context = settingsFragment.requireContext();
                String[] recipients = new String[1];
                recipients[0] = settingsFragment.getString(R.string.feedback_email);
                String subject = settingsFragment.getString(R.string.email_subject);
                Intent intent = new Intent("android.intent.action.SENDTO");
                // The mailto: data with SENDTO limits handlers to e-mail apps, and setPackage
                // narrows that to one app.
                intent.setData(Uri.parse("mailto:"));
                intent.setPackage("com.google.android.gm");
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                // An empty subject string is left out of the intent rather than sent as empty.
                if (subject.length() > 0) {
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                }
                // Starting only when an activity resolves avoids ActivityNotFoundException when
                // that mail app is absent; the click then does nothing.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                break;
            }
            case 3: {
                Logger2.logClick();
                Context context = settingsFragment.requireContext();
                String link = settingsFragment.getString(R.string.privacy_policy_link);
                // Only a missing viewer is caught; other exceptions from startActivity propagate.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(link));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                // Cases 4 and 5 log no click and pass the activity options from HelperKt to
                // startActivity.
                Context context = settingsFragment.requireActivity();
                context.startActivity(new Intent(context, ScanSettingsActivity.class),
                        HelperKt.getActivityOptions(context));
                break;
            }
            case 5: {
                Context context = settingsFragment.requireActivity();
                context.startActivity(new Intent(context, PdfDisplaySettingsActivity.class),
                        HelperKt.getActivityOptions(context));
                break;
            }
            case 6: {
                // The looked-up view is not used further
                Objects.toString((TextView) settingsFragment._$_findCachedViewById(R.id.langMenuTV));
                Logger2.logClick();
                Context context = settingsFragment.requireContext();
                FragmentActivity activity = settingsFragment.requireActivity();
                PrefsStore prefs = ObjectPoolAlt.getPrefs(activity);
                String key = settingsFragment.getString(R.string.pref_ocr_language_key);
                // With nothing saved the picker starts on "en"; the host activity's simple name is
                // passed along with the from key.
                String language = prefs.getString(key, "en");
                String fromKey = settingsFragment.getString(R.string.from_key);
                String simpleName = settingsFragment.requireActivity().getClass().getSimpleName();
                LanguageScreenLauncher.launch(context, settingsFragment.activityLauncher, language, fromKey, simpleName);
                break;
            }
            default: {
                // getActivity is null when the fragment is detached, in which case nothing starts;
                // the starter config pair supplies the two launch arguments.
                FragmentActivity activity = settingsFragment.getActivity();
                if (activity != null) {
                    ActivityStarter.start(activity, settingsFragment.getStarterConfig().getFirst(),
                            settingsFragment.getStarterConfig().getSecond(), Boolean.FALSE);
                }
                break;
            }
        }
        return true;
    }

    /**
     * Only RESULT_OK with a non-null newSelectedLanguage extra is stored, so a cancelled picker
     * leaves the saved language as it was.
     */
    @Override
    public final void onActivityResult(Object result) {
        final SettingsFragment settingsFragment = fragment;
        ActivityResult activityResult = (ActivityResult) result;
        // -1 is RESULT_OK: store the language picked on the language screen
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            String selectedLanguage = intent.getStringExtra(settingsFragment.getString(R.string.newSelectedLanguage));
            if (selectedLanguage != null) {
                FragmentActivity activity = settingsFragment.requireActivity();
                PrefsStore prefs = ObjectPoolAlt.getPrefs(activity);
                String key = settingsFragment.getString(R.string.pref_ocr_language_key);
                // Saved under the same key that case 6 reads, so the next picker launch opens on
                // this choice.
                prefs.putString(key, selectedLanguage);
                TextView view = (TextView) settingsFragment._$_findCachedViewById(R.id.ocrTextViewPref);
                // The label can be missing if the view is gone; then only the preference changes.
                if (view != null) {
                    view.setText(LanguageUtils.getDisplayName(selectedLanguage));
                }
            }
        }
    }
}
