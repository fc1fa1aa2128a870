package app.util

import android.app.Activity
import android.os.Bundle
import navigation.NavHelper

/** Opens a screen with its extras and the first-start flag (the settings' app-language entry). */
object ActivityStarter {
    @JvmStatic
    fun start(activity: Activity, screen: Class<*>?, extras: Bundle?, isFirstStart: Boolean) =
        NavHelper.launch(activity, screen, extras, isFirstStart)
}
