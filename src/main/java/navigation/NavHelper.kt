package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Opens screen with extras, telling it whether this is the app's first start.
 */
object NavHelper {
    @JvmStatic
    fun launch(activity: Activity, screen: Class<*>?, extras: Bundle?, isFirstStart: Boolean) {
        if (screen == null) return
        val intent = Intent(activity, screen)
        if (extras != null) intent.putExtras(extras)
        intent.putExtra("isFirstStart", isFirstStart)
        activity.startActivity(intent)
    }
}
