/*
 * Handles clicks on the after-scan screen, with the action code fixed when the listener is built.
 * Code 0 goes back, 1 copies the scan's raw value to the clipboard, and 2 builds a plain-text
 * share intent and opens a chooser. Any other value opens a web-search chooser for the value. Each
 * branch reads activity.result?.rawValue at click time, so it uses the current result, not one
 * captured at construction.
 */
package app.scan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.d4_2
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.AfterScanActivity

class AfterScanClickListener(private val activity:AfterScanActivity, private val action:Int) : View.OnClickListener {
    override fun onClick(view:View) {
        // Stays null when the activity has no result, and that null is passed on as the clip or
        // share text.
        val result:String?
        val clipboard:ClipboardManager
        when(action) {
            BACK -> {
                activity.onBackPressed()
                return
            }
            COPY -> {
                result= activity.result?.rawValue
                clipboard=activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip=ClipData.newPlainText(activity.getString(R.string.text_copied),result)

                // The toast appears only up to API level 32 (S_V2); on newer levels this code
                // copies without showing one.
                if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2)
                    Toast.makeText(activity.applicationContext,activity.getString(R.string.text_copied),Toast.LENGTH_SHORT).show()

                clipboard.setPrimaryClip(clip)
                return
            }
            SHARE -> {result= activity.result?.rawValue

                // Build the plain-text share intent and open the chooser.
                val shareBuilder = d4_2(activity, 1)
                (shareBuilder.U as Intent).type = "text/plain"
                // The chooser title is a fixed literal, not a string resource.
                shareBuilder.V = "Share Via"
                (shareBuilder.U as Intent).putExtra(Intent.EXTRA_TEXT, result as CharSequence?)
                (shareBuilder.U as Intent).putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                val context = shareBuilder.T as Context
                // Each optional recipient list that is present is passed to b with its matching
                // extra key and then set to null, so it is not added a second time.
                val toList = shareBuilder.W as ArrayList<String>?
                if (toList != null) {
                    shareBuilder.b(Intent.EXTRA_EMAIL, toList)
                    shareBuilder.W = null
                }
                val ccList = shareBuilder.X as ArrayList<String>?
                if (ccList != null) {
                    shareBuilder.b(Intent.EXTRA_CC, ccList)
                    shareBuilder.X = null
                }
                val bccList = shareBuilder.Y as ArrayList<String>?
                if (bccList != null) {
                    shareBuilder.b(Intent.EXTRA_BCC, bccList)
                    shareBuilder.Y = null
                }
                // With zero or one stream the intent uses ACTION_SEND and a single EXTRA_STREAM.
                // With two or more, say three URIs, it uses ACTION_SEND_MULTIPLE with the whole
                // list.
                val streams = shareBuilder.Z as ArrayList<Uri>?
                if (streams == null || streams.size <= 1) {
                    (shareBuilder.U as Intent).action = Intent.ACTION_SEND
                    val singleStreams = shareBuilder.Z as ArrayList<Uri>?
                    if (singleStreams != null && !singleStreams.isEmpty()) {
                        (shareBuilder.U as Intent).putExtra(Intent.EXTRA_STREAM, (shareBuilder.Z as ArrayList<Uri>)[0])
                        com.bumptech.glide.d_2.h(shareBuilder.U as Intent, shareBuilder.Z as ArrayList<Uri>)
                    } else {
                        (shareBuilder.U as Intent).removeExtra(Intent.EXTRA_STREAM)
                        (shareBuilder.U as Intent).clipData = null
                        val intent = shareBuilder.U as Intent
                        // With no stream, the stream extra and clip data are removed and the
                        // lowest flag bit is masked off. For example, flags 0b11 become 0b10.
                        intent.flags = intent.flags and 1.inv()
                    }
                } else {
                    (shareBuilder.U as Intent).action = Intent.ACTION_SEND_MULTIPLE
                    (shareBuilder.U as Intent).putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareBuilder.Z as ArrayList<Uri>)
                    com.bumptech.glide.d_2.h(shareBuilder.U as Intent, shareBuilder.Z as ArrayList<Uri>)
                }
                // The chooser is started from the context read from T, with V as its title.
                context.startActivity(Intent.createChooser(shareBuilder.U as Intent, shareBuilder.V as CharSequence?))

                return
            }
            else -> {result= activity.result?.rawValue
                try {
                    Log.e("iSearchUrl","seachCatch1=")
                    // Uri.encode percent-escapes the value so spaces and reserved characters
                    // survive in the q parameter. For example, "a b&c" becomes "a%20b%26c".
                    val shareUrl="https://www.google.com/search?q="+ Uri.encode(result)
                    val i=Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl))

                    i.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the package leaves the choice of handler open to any app that
                    // matches the browsable VIEW intent.
                    i.setPackage(null)

                    activity.startActivity(Intent.createChooser(i,activity.getString(R.string.web_search)))
                }catch (c: Throwable) {
                    Log.e("iSearchUrl","seachCatch2="+c)
                    Toast.makeText(activity,activity.getString(R.string.not_browser_found),Toast.LENGTH_SHORT).show()
                }
                return
            }
        }
    }
    /**
     * The codes are private, so outside callers must pass the raw numbers. Any value other than 0,
     * 1 or 2 falls through to web search.
     */
    companion object {
        private const val BACK=0
        private const val COPY=1
        private const val SHARE=2
    }
}
