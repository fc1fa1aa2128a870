package base;

import android.content.Context;

import app.base2.SettingsViewModel;

/** The language prefs holder that ProviderLambda builds for the language and settings screens. */
public class LoadingDialog extends SettingsViewModel {
    public LoadingDialog(Context context) {
        super(context);
    }
}
