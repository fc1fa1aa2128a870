package app.language

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import pdf.scanner.docscanner.scannerapp.free.activities.language.SelectLanguageActivity

/**
 * Opens the OCR language picker for a result: the current language is ticked, side tells the
 * picker whether "auto" is offered (from_key), and caller names the opening screen.
 */
object LanguageScreenLauncher {
    @JvmStatic
    fun launch(
        context: Context, launcher: ActivityResultLauncher<Intent>, language: String?,
        side: String?, caller: String?,
    ) {
        val intent = Intent(context, SelectLanguageActivity::class.java)
        intent.putExtra("PREVIOUS_LANGUAGE_Key", language)
        intent.putExtra("TO_FROM_Key", side)
        intent.putExtra("previousactivityKey", caller)
        launcher.launch(intent)
    }
}
