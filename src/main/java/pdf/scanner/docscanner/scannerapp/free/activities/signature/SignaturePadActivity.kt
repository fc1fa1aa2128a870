/*
 * Drawing screen for a signature: the user draws on a SignaturePad, picks a pen colour and brush
 * width with two radio groups, and uses undo, redo, clear and confirm buttons. The radio groups
 * only set the penColor and penWidth LiveData fields, and their observers apply the values to the
 * pad. The pad's OnSignedListener drives the button states: a stroke enables confirm, clear and
 * undo, and clearing disables confirm and clear. Undo, redo, clear and confirm pass their clicks
 * to SignaturePadClickListener with the codes 0, 1, 2 and 4.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.signature

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.signature2.SignaturePadClickListener
import app.base2.BaseActivity2
import com.github.gcacace.signaturepad.views.SignaturePad
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

class SignaturePadActivity : BaseActivity2() {


    /**
     * Starts at black. The observer in onCreate pushes every change to the pad.
     */
    @JvmField
    val penColor = MutableLiveData<Int>(Color.BLACK)
    /**
     * This is the base stroke width. The observer sets the pad's minimum to this value and its
     * maximum to this value plus 3, so the default 3 draws at 3 to 6.
     */
    @JvmField
    val penWidth = MutableLiveData<Float>(3f)

    val viewModel = viewModels<ItemsViewModel>()

    /**
     * Set to true by onSigned and to false by onClear.
     */
    @JvmField
    var hasChanges = false

    /** True while a save runs, so further confirm taps do not start another. */
    @JvmField
    var isSaving = false
    /**
     * A disabled button ignores taps and is drawn at half opacity. enabled restores both.
     */
    fun disabled(view: View) {
        view.isEnabled = false
        view.alpha = .5f
    }

    fun enabled(view: View) {
        view.isEnabled = true
        view.alpha = 1f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signature_pad)
        val outerLayout = findViewById<View>(R.id.outerLayout)

        edgeToEdge(outerLayout)

        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or  // set status text dark
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        // Hide the status bar
        window?.decorView?.systemUiVisibility =
            (window?.decorView?.systemUiVisibility ?: 0) or View.SYSTEM_UI_FLAG_FULLSCREEN

        window?.statusBarColor =
            ContextCompat.getColor(this@SignaturePadActivity, R.color.white1)

        // All four action buttons stay disabled until the pad reports its first stroke through
        // onSigned.
        disabled(findViewById<ImageView>(R.id.confirmBtn))
        disabled(findViewById<ImageView>(R.id.clearBtn))
        disabled(findViewById<ImageView>(R.id.redoBtn))
        disabled(findViewById<ImageView>(R.id.undoBtn))


        // Undo
        findViewById<ImageView>(R.id.undoBtn)?.setOnClickListener {
            // After code 0 runs, undo disables itself and enables redo, so a single tap leaves
            // only redo available.
            findViewById<SignaturePad>(R.id.signatureView).also { pad ->
                SignaturePadClickListener(this, 0).onClick(it)
                disabled(it as ImageView)
                enabled(findViewById<ImageView>(R.id.redoBtn))
            }

        }
        // Redo
        findViewById<ImageView>(R.id.redoBtn)?.setOnClickListener {
            // This mirrors undo: code 1 runs, then redo disables itself and enables undo.
            findViewById<SignaturePad>(R.id.signatureView).also { pad ->
                SignaturePadClickListener(this, 1).onClick(it)
                disabled(it as ImageView)
                enabled(findViewById<ImageView>(R.id.undoBtn))
            }
        }

        penColor.observe(this) { color ->
            findViewById<SignaturePad>(R.id.signatureView).also { pad ->
                pad.setPenColor(color)
            }
        }

        penWidth.observe(this) { width ->
            findViewById<SignaturePad>(R.id.signatureView).also { pad ->
                pad.setMinWidth(width)
                // For example, thick (10) draws between 10 and 13.
                pad.setMaxWidth(width + 3f)
            }
        }

        // Any id not listed here, including a cleared selection, falls back to black.
        findViewById<RadioGroup>(R.id.colorGroup).setOnCheckedChangeListener { group, id ->
            penColor.value = when (id) {
                R.id.black -> Color.BLACK
                R.id.red -> Color.RED
                R.id.green -> ContextCompat.getColor(this, R.color.green)
                R.id.yellow -> Color.YELLOW
                else -> Color.BLACK
            }
        }

        // There is no else branch, so an unknown id leaves the current width unchanged.
        findViewById<RadioGroup>(R.id.brushGroup).setOnCheckedChangeListener { group, id ->
            when (id) {
                R.id.normal -> penWidth.value = 3f
                R.id.small -> penWidth.value = 1f
                R.id.medium -> penWidth.value = 6f
                R.id.thick -> penWidth.value = 10f
            }
        }
        // Clear
        findViewById<ImageView>(R.id.clearBtn).setOnClickListener {
            // Inside this block, it is the SignaturePad rather than the clicked button, so the pad
            // view is what gets passed to onClick.
            findViewById<SignaturePad>(R.id.signatureView)?.also {
                disabled(findViewById<ImageView>(R.id.clearBtn))
                enabled(findViewById<ImageView>(R.id.redoBtn))
                enabled(findViewById<ImageView>(R.id.undoBtn))
                // Undo and redo are enabled before the clear runs. The pad's onClear then disables
                // confirm as well.
                SignaturePadClickListener(this, 2).onClick(it)
            }
        }

        findViewById<ImageView>(R.id.navBtn).setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // screen closes.
            onBackPressedDispatcher.onBackPressed()
        }

        // Saves <filesDir>/Signature_<ms>.png in the background; then the MySignature row is
        // added and the screen returns RESULT_OK with the file path (ActionCallback 15).
        findViewById<ImageView>(R.id.confirmBtn).setOnClickListener(SignaturePadClickListener(this, 4))

        // Toggles the action buttons depending on whether something has been drawn
        findViewById<SignaturePad>(R.id.signatureView).setOnSignedListener(
            object : SignaturePad.OnSignedListener {
                override fun onStartSigning() {
                }

                // This runs after a stroke. It does not touch redo, so redo keeps whatever state
                // undo or redo last gave it.
                override fun onSigned() {
                    hasChanges = true
                    enabled(findViewById<ImageView>(R.id.confirmBtn))
                    enabled(findViewById<ImageView>(R.id.clearBtn))
                    enabled(findViewById<ImageView>(R.id.undoBtn))
                }

                // Undo and redo are left as they were, which lets a clear still be undone.
                override fun onClear() {
                    hasChanges = false
                    disabled(findViewById<ImageView>(R.id.confirmBtn))
                    disabled(findViewById<ImageView>(R.id.clearBtn))
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_MODE2 = 0

    }
}
