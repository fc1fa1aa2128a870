/*
 * Runs one numbered step of the signing flow, picked by step. Step 0 returns the default filter's
 * name from preferences, and every other step returns Unit after runStep. Step 1 refreshes the
 * current pager page's signatures, and step 2 posts SignActivityRunnable 1. Step 3 builds a new
 * document draft, launches the PDF save and posts an ApplyRunnable that carries step 2. Any other
 * value posts UiRunnable 9.
 */
package app.signature2

import android.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import app.dispatch3.ApplyRunnable
import app.dispatch3.UiRunnable
import app.docs.DocDraft
import app.settings.ScanFilter
import app.util.Logger2
import kotlin.jvm.internal.Ref.BooleanRef
import app.util2.CommonUtils
import app.util2.EncoderBuilder
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

class SignStepTask(
    private val activity: SignActivity,
    private val step: Int
) : Lambda<Any?>(0),
    () -> Any? {

    override fun invoke(): Any? {

        if (step == 0)
            return try {
                // A stored or default string that is not a ScanFilter constant makes valueOf
                // throw, and the catch then returns null1 instead.
                PreferenceManager.getDefaultSharedPreferences(activity).getString(
                    activity.getString(R.string.default_filter_key),
                    "abc")?.let { ScanFilter.valueOf(it).name }
            } catch (th: Throwable) {
                th.message
                Logger2.log()
                "null1"
            }
        runStep()
        return Unit
    }

    fun runStep() {
        when (step) {
            1 -> {
                (activity.pagerAdapter.fragments[(activity.`_$_findCachedViewById`(R.id.signViewPager) as ViewPager2?)?.currentItem!!] as SignatureFragment)
                    .refreshSignatures(false)
            }

            2 -> {
                activity.runOnUiThread(SignActivityRunnable(activity, 1))
            }

            3 -> {
                activity.document = DocDraft(
                    activity.getDocName(),
                    activity.timestamp, null, null, 0
                )
                // For an existing document the draft keeps its id and its stored title, or an
                // empty title when none is stored.
                activity.docId?.let {
                    activity.document.docId = it
                    activity.document.title = activity.documentInfo?.title ?: ""
                }

                activity.getFilterParentId()
                    ?.let { activity.document.parentId = it }

                // The save is launched in the view model's scope and not awaited, so the
                // ApplyRunnable below is posted before the save finishes.
                CommonUtils.getViewModelScope(activity.getViewModel()).launch {
                    SavePdfFile(activity).run()
                }
                activity.runOnUiThread(
                    ApplyRunnable(
                        activity,
                        EncoderBuilder(activity),
                        BooleanRef(),
                        SignStepTask(
                            activity,
                            2,
                        ),
                        9,
                    ),
                )
            }

            else -> {
                activity.runOnUiThread(UiRunnable(9))

            }
        }
    }
}
