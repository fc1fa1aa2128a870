package app.base2

import android.content.Context
import android.os.Bundle
import config.BaseConfig
import pdf.scanner.docscanner.scannerapp.free.activities.LanguageChooseActivity

/**
 * Where the splash leads on a first start: the language screen, told the language chosen before
 * if there is one.
 */
class SplashHelper(context: Context) : BaseConfig(LanguageChooseActivity::class.java, extrasFor(context)) {
    private companion object {
        fun extrasFor(context: Context): Bundle {
            val prefs = PrefsConfig(context)
            val extras = Bundle()
            if (prefs.preferences.contains(prefs.languageKey)) {
                extras.putString("lastSelectedLang", prefs.getLanguage())
                extras.putString("lastSelectedLangName", prefs.getLanguageName())
            }
            return extras
        }
    }
}
