/*
 * An abstract activity base that reapplies a language code stored in the default shared
 * preferences to its resources on creation, and caches view lookups by id. On API levels above 33
 * it also attaches inset listeners to a root view and an optional dock view. The static companion
 * entry point casts any Activity to this class, so it throws ClassCastException for activities
 * that do not extend it.
 */
package app.base2

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.insets.RootInsetsListener
import java.util.Locale

abstract class BaseActivity2 : AppCompatActivity() {

    /**
     * Filled only by the lookup below, and nothing in this class removes entries, so an id keeps
     * returning the first view found for it.
     */
    private val cachedViews = HashMap<Int, View>()

    /** The view of the given id, looked up once and then kept (the Kotlin synthetics lookup). */
    open fun `_$_findCachedViewById`(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            view = findViewById(id)
            // A null result is not stored, so an id that is absent now is searched again on the
            // next call.
            if (view != null) {
                cachedViews[id] = view
            }
        }
        return view
    }

    @JvmOverloads
    fun edgeToEdge(root: View?, dockView: View? = null) {
        // Only API 34 and above get inset handling; on lower versions both views are left
        // untouched.
        if (Build.VERSION.SDK_INT > 33) {
            root?.let { fullRoot ->
                ViewCompat.setOnApplyWindowInsetsListener(fullRoot, RootInsetsListener(dockView))
            }
            // The dock view gets the shared DockInsetsListener rather than the root's listener.
            dockView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, RootInsetsListener.DockInsetsListener) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply the saved language to the resources
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Falls back to "en" when no language was ever saved.
        val language = sharedPreferences.getString("selected_language_code", "en")!!
        val locale = Locale(language)
        // Starts from an empty Configuration, so the locale is the only value set before it is
        // pushed to the resources.
        val config = Configuration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

    }
    companion object {
        const val DEFAULT_MODE = Configuration.UI_MODE_NIGHT_UNDEFINED

        @JvmField
        val default_mode = DEFAULT_MODE

        /** edgeToEdge for the screen's root view, called on the activity from outside. */
        @JvmStatic
        fun edgeToEdge(activity: Activity, root: View?) {
            (activity as BaseActivity2).edgeToEdge(root)
        }
    }

}
