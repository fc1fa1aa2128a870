/*
 * Takes files opened with or shared to the app and routes them by intent action and MIME type. A
 * VIEW intent whose resolved type contains application/pdf, epub or zip goes to pi_2.c, and every
 * VIEW case finishes the activity. For SEND and SEND_MULTIPLE with a stream extra, an application
 * type sends the first URI to pi_2.c and finishes. Other types go on without finishing: several
 * items through a delayed OpenWithRunnable, one through ScannerHelpers.launchViewModelTask.
 */
package pdf.scanner.docscanner.scannerapp.free.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.activity.v_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import contracts.StartForResultContract
import app.base2.BaseActivity2
import app.util.ScannerHelpers
import pdf.scanner.docscanner.scannerapp.free.R
import results.ResultHandler
import app.base.ui.OpenWithRunnable
import ui.Logger2

class OpenWithActivity : BaseActivity2() {

    companion object {
        const val defaultMode = 0;
    }

    var pendingMode : v_2 ?= null

    init {
        registerForActivityResult(StartForResultContract(), ResultHandler(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_with)
        BaseActivity2.edgeToEdge(this, findViewById<View>(R.id.outerLayout))
        // Only the first matching branch runs. Any other action, or a send without EXTRA_STREAM,
        // matches nothing and leaves the activity open.
        when {
            Intent.ACTION_VIEW == intent.getAction() -> {
                try {
                    if (intent.data != null) {
                        // The type is resolved from the URI itself. A null type skips the check,
                        // but the finish below still runs.
                        val type =
                            intent.data?.let { contentResolver.getType(it) }
                        if (type != null) {
                            // These are substring checks, so a type such as application/epub+zip
                            // matches through both epub and zip.
                            if (type.contains("application/pdf") || type
                                    .contains("epub") || type
                                    .contains("zip")
                            ) {
                                pi_2.c(
                                    this,
                                    intent.data,
                                    null,
                                    null
                                )
                            } else {
                                finish()
                            }
                            "Data Type-->>" + type
                            Logger2.log()
                        }
                    }
                } catch (e: Throwable) {
                }
                // Reached after success, failure or a swallowed exception alike, so this path
                // never leaves the activity open.
                finish()
            }

            Intent.ACTION_SEND_MULTIPLE == intent.action && intent.hasExtra(Intent.EXTRA_STREAM) -> {
                // Items are read as Parcelable and cast with as?, so a first item that is not a
                // Uri leads to no action at all.
                val imageUris = intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                try {
                    if (imageUris != null && imageUris.isNotEmpty()) {
                        val firstImageUri = imageUris[0] as? Uri

                        if (firstImageUri != null) {
                            val value2: String? =
                                if (intent?.type == "*/*") contentResolver.getType(firstImageUri) else intent.type
                            Logger2.log()
                            // The match is case-insensitive, so any application type, not only
                            // PDF, takes this path. Just the first URI is used even if several
                            // were shared.
                            if (value2 != null && value2.contains("application", true)) {
                                Logger2.log()
                                pi_2.c(this, firstImageUri, null, null)
                                finish()
                            } else {
                                findViewById<ImageView?>(R.id.imageView2).toString()
                                Logger2.log()
                                pendingMode = v_2.e0
                                // Posted 100 ms later on a Handler, so it runs after onCreate
                                // returns. This path does not finish the activity.
                                Handler().postDelayed(OpenWithRunnable(imageUris, this), 100L)
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }

            Intent.ACTION_SEND == intent.action && intent.hasExtra(Intent.EXTRA_STREAM) -> {
                val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (imageUri != null) {
                    val type: String? =
                        if (intent?.type == "*/*") contentResolver.getType(imageUri) else intent.type
                    Logger2.log()
                    if (type != null && type.contains("application", true)) {
                        Logger2.log()
                        pi_2.c(this, imageUri, null, null)
                        finish()
                    } else {
                        Logger2.log()
                        ScannerHelpers.launchViewModelTask(
                            this,
                            arrayListOf(imageUri),
                            null,
                            true
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
