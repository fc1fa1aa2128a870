package statusbar

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import pdf.scanner.docscanner.scannerapp.free.R

/** Colours the system bars of a screen and keeps their icons readable on the light bars. */
object StatusBarHelper {
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setupNavigationBar(activity: Activity) {
        activity.window.navigationBarColor = ContextCompat.getColor(activity, R.color.white)
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = true
    }
}
