package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a screen's root by the system bars, so content sits below the status bar and above the
 * navigation bar; when a dock view takes the bottom inset itself, the root keeps no bottom pad.
 */
class RootInsetsListener(private val dockView: View?) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, if (dockView == null) bars.bottom else 0)
        return insets
    }

    /** The dock view takes only the bottom (navigation bar) inset as its bottom padding. */
    object DockInsetsListener : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            return insets
        }
    }
}
