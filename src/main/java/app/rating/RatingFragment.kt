/*
 * Shows a five-star rating bottom sheet and sends the result either to an e-mail feedback message
 * or to an in-app review flow. Stars are picked by tapping or by dragging a finger across them:
 * onTouch hit-tests raw screen coordinates with isPointInView and forwards to onClick through
 * performClick, and onClick records the rating, redraws all five stars and relabels the submit
 * button. Pressing the submit button, or lifting the finger, with a rating chosen writes -1 to a
 * shared preference, sends ratings 1 to 4 to e-mail and 5 to ReviewClient, then dismisses the
 * sheet. The touch and click paths share only the rating and selectedStar fields.
 */
package app.rating

import a8.BaseBottomSheetFragment
import a8.SheetDialog
import a8.ensureBehavior
import android.content.ActivityNotFoundException
import android.graphics.Rect
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import b0.EmailIntents
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.rate_us.*
import n5.ReviewClient
import pdf.scanner.docscanner.scannerapp.free.R
import ui.Logger2
import x8.ReviewContextWrapper
import z0.DrawableResolver

/**
 * Acts as its own click and touch listener for the five stars and the submit button, so all
 * selection state lives in the fields below.
 */
class RatingFragment : BaseBottomSheetFragment(), View.OnClickListener, View.OnTouchListener {
    private var rootView: View? = null
    /**
     * Last star handled by onClick; comparing against it makes repeated clicks on the same star
     * skip the redraw, which matters because onTouch calls performClick on every move event.
     */
    private var selectedStar: ImageView? = null
    /**
     * 0 means nothing chosen yet; the submit branch refuses to proceed while it stays 0 and shows
     * a toast instead.
     */
    private var rating: Int? = INITIAL_RATING
    /**
     * Reused by isPointInView on every touch event, together with screenLocation, so hit-testing
     * allocates nothing.
     */
    private val hitRect = Rect()
    private val screenLocation = IntArray(2)

    companion object {
        const val INITIAL_RATING = 0
    }


    /**
     * When the fragment is not attached to an activity, activity?.let yields null and the star's
     * image is cleared.
     */
    fun setStarDrawable(view: ImageView, drawableRes: Int) {
        view.setImageDrawable(activity?.let {
            DrawableResolver.getDrawable(it, drawableRes)
        })
    }

    /**
     * getDrawingRect gives the view's bounds in its own coordinates; offsetting by
     * getLocationOnScreen moves them to screen space to match MotionEvent.rawX/rawY. Example: a
     * 48x48 star on screen at (100, 500) yields (100,500)-(148,548); point (120, 520) is inside,
     * while (148, 520) is not, because Rect.contains excludes the right and bottom edges.
     */
    fun isPointInView(view: View, x: Int, y: Int): Boolean {
        val hitRect = hitRect
        view.getDrawingRect(hitRect)
        view.getLocationOnScreen(screenLocation)
        hitRect.offset(screenLocation[0], screenLocation[1])
        return hitRect.contains(x, y)
    }


    /**
     * Each star branch sets the button label, stores its rating, draws the stars before it filled,
     * itself selected and the ones after it normal; only the fifth star uses the Google Play
     * label.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rating_first_star -> if (selectedStar != rating_first_star) {
                selectedStar = rating_first_star
                rateButtonID.text = getString(R.string.RATE)

                // Remember the chosen rating
                rating = 1

                // Mark the selected star, reset the stars after it
                setStarDrawable(rating_first_star, R.drawable.ic_rate_selected_star)
                setStarDrawable(rating_second_star, R.drawable.ic_rate_star_normal)
                setStarDrawable(rating_third_star, R.drawable.ic_rate_star_normal)
                setStarDrawable(rating_fourth_star, R.drawable.ic_rate_star_normal)
                setStarDrawable(rating_fifth_star, R.drawable.ic_rate_star_normal)
            }
            R.id.rating_second_star -> if (selectedStar != rating_second_star) {
                selectedStar = rating_second_star
                rateButtonID.text = getString(R.string.RATE)

                // Remember the chosen rating
                rating = 2

                // Fill the stars before the selected one, mark it, reset the stars after it
                setStarDrawable(rating_first_star, R.drawable.ic_rate_start_filled)
                setStarDrawable(rating_second_star, R.drawable.ic_rate_selected_star)
                setStarDrawable(rating_third_star, R.drawable.ic_rate_star_normal)
                setStarDrawable(rating_fourth_star, R.drawable.ic_rate_star_normal)
                setStarDrawable(rating_fifth_star, R.drawable.ic_rate_star_normal)
            }
            R.id.rating_third_star -> if (selectedStar != rating_third_star) {
                rateButtonID.text = getString(R.string.RATE)
                selectedStar = rating_third_star

                // Remember the chosen rating
                rating = 3

                // Fill the stars before the selected one, mark it, reset the stars after it
                setStarDrawable(rating_first_star, R.drawable.ic_rate_start_filled)
                setStarDrawable(rating_second_star, R.drawable.ic_rate_start_filled)
                setStarDrawable(rating_third_star, R.drawable.ic_rate_selected_star)
                setStarDrawable(rating_fourth_star, R.drawable.ic_rate_star_normal)
                setStarDrawable(rating_fifth_star, R.drawable.ic_rate_star_normal)
            }
            R.id.rating_fourth_star -> if (selectedStar != rating_fourth_star) {
                selectedStar = rating_fourth_star
                rateButtonID.text = getString(R.string.RATE)

                // Remember the chosen rating
                rating = 4

                // Fill the stars before the selected one, mark it, reset the star after it
                setStarDrawable(rating_first_star, R.drawable.ic_rate_start_filled)
                setStarDrawable(rating_second_star, R.drawable.ic_rate_start_filled)
                setStarDrawable(rating_third_star, R.drawable.ic_rate_start_filled)
                setStarDrawable(rating_fourth_star, R.drawable.ic_rate_selected_star)
                setStarDrawable(rating_fifth_star, R.drawable.ic_rate_star_normal)
            }
            R.id.rating_fifth_star -> if (selectedStar != rating_fifth_star) {
                selectedStar = rating_fifth_star
                rateButtonID.text = getString(R.string.RATE_US_ON_GOOGLE_PLAY)

                // Remember the chosen rating
                rating = 5

                // Fill the stars before the selected one and mark it
                setStarDrawable(rating_first_star, R.drawable.ic_rate_start_filled)
                setStarDrawable(rating_second_star, R.drawable.ic_rate_start_filled)
                setStarDrawable(rating_third_star, R.drawable.ic_rate_start_filled)
                setStarDrawable(rating_fourth_star, R.drawable.ic_rate_start_filled)
                setStarDrawable(rating_fifth_star, R.drawable.ic_rate_selected_star)
            }
            // With rating 0 this only shows a toast and keeps the sheet open; otherwise the
            // preference write and the e-mail or review branch run and the sheet is dismissed
            // afterwards, even if sending failed or no activity was attached.
            R.id.rateButtonID -> if (rating != 0) {
                Logger2.logDebug()
                if (context != null) {
                    context?.let {
                        context?.let {
                            context?.let {
                                context?.let {
                                    // Store -1 as the rating dialogue show count
                                    it.getString(R.string.rating_dialogue_show_count)
                                            ?.let { displayKey ->
                                                PreferenceManager.getDefaultSharedPreferences(
                                                        it
                                                )
                                                        .edit()
                                                        .putInt(displayKey, -1)
                                                        .apply()
                                            }
                                }
                            }
                        }
                    }
                }
                (1..4).let {
                    // Ratings 1 to 4 fall in the range and take the e-mail branch; 5, or null,
                    // takes the review branch.
                    rating.let { itI ->
                        if ((itI != null) && (it.contains(itI))) {
                            // Ratings from 1 to 4 go to feedback by e-mail
                            try {
                                // The subject carries the numeric rating, for example rating 3
                                // gives the email_subject text, a space and 3. Any Throwable from
                                // here or from sending is only logged, so the sheet still closes.
                                val subject = "${getString(R.string.email_subject)} $rating"
                                activity?.let { currentActivity ->
                                    EmailIntents.sendEmail(currentActivity, getString(R.string.feedback_email), subject)
                                }
                            } catch (t: Throwable) {
                                Logger2.logDebug()
                            }
                        } else {
                            // Any other rating starts the in-app review flow
                            try {
                                // Prefers the application context for the review client and falls
                                // back to the activity itself when it is null.
                                activity?.let { currentActivity ->
                                    val ctx = currentActivity.applicationContext ?: currentActivity

                                    val manager: ReviewClient =
                                            ReviewClient(
                                                    ReviewContextWrapper(ctx)
                                            )

                                    val request = manager.requestReviewFlow()

                                    // The review result is handled asynchronously by
                                    // ReviewFlowListener, which receives the client, the activity
                                    // and this fragment, since let does not rebind this. Only
                                    // ActivityNotFoundException is caught around this block; other
                                    // exceptions propagate out of onClick.
                                    request.addOnCompleteListener(ReviewFlowListener(manager, currentActivity, this))
                                }
                            } catch (your: ActivityNotFoundException) {

                            }
                        }
                    }

                }

                if (dialog is SheetDialog) {
                    val sheetDialog = dialog as SheetDialog
                    if (sheetDialog.behavior == null) {
                        sheetDialog.ensureBehavior()
                    }
                }
                dismiss()
            } else {
                Toast.makeText(context, getString(R.string.rate_us), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With attachToRoot true and a non-null container, inflate returns the container itself,
        // so rootView holds the container rather than the layout's own root view.
        rootView = inflater.inflate(R.layout.rate_us, container, true)

        Logger2.logDebug()


        // Stars get both a click and a touch listener: touches drive drag selection, while clicks
        // arrive from performClick in onTouch as well as from plain taps.
        rootView?.findViewById<AppCompatButton>(R.id.rateButtonID)?.setOnClickListener(this)
        rootView?.findViewById<ImageView>(R.id.rating_first_star)?.setOnClickListener(this)
        rootView?.findViewById<ImageView>(R.id.rating_second_star)?.setOnClickListener(this)
        rootView?.findViewById<ImageView>(R.id.rating_third_star)?.setOnClickListener(this)
        rootView?.findViewById<ImageView>(R.id.rating_fourth_star)?.setOnClickListener(this)
        rootView?.findViewById<ImageView>(R.id.rating_fifth_star)?.setOnClickListener(this)
        rootView?.findViewById<ImageView>(R.id.rateTopCircleID)?.bringToFront()
        rootView?.findViewById<ImageView>(R.id.rating_first_star)?.setOnTouchListener(this)
        rootView?.findViewById<ImageView>(R.id.rating_second_star)?.setOnTouchListener(this)
        rootView?.findViewById<ImageView>(R.id.rating_third_star)?.setOnTouchListener(this)
        rootView?.findViewById<ImageView>(R.id.rating_fourth_star)?.setOnTouchListener(this)
        rootView?.findViewById<ImageView>(R.id.rating_fifth_star)?.setOnTouchListener(this)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view reference so the fragment no longer holds it after destruction.
        rootView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Forces the sheet fully open once started so all stars and the button are visible without
        // dragging; BottomSheetBehavior.from throws if the parent does not carry a
        // BottomSheetBehavior.
        BottomSheetBehavior.from(rootView?.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        // After the first touch on any star, the sheet can no longer be cancelled by back press or
        // an outside touch.
        isCancelable = false

        // Releasing the finger submits the rating
        if (event.action == MotionEvent.ACTION_UP) {
            // This runs before the star under the lifted finger is selected, so the submitted
            // rating is the one chosen by earlier down and move events; with no star chosen yet it
            // only shows the toast.
            rateButtonID?.performClick()
        }

        // Select the star under the finger
        if (isPointInView(rating_first_star, x, y)) {
            Logger2.logDebug()
            rating_first_star?.performClick()
        } else if (isPointInView(rating_second_star, x, y)) {
            Logger2.logDebug()
            rating_second_star?.performClick()
        } else if (isPointInView(rating_third_star, x, y)) {
            Logger2.logDebug()
            rating_third_star?.performClick()
        } else if (isPointInView(rating_fourth_star, x, y)) {
            Logger2.logDebug()
            rating_fourth_star?.performClick()
        } else if (isPointInView(rating_fifth_star, x, y)) {
            Logger2.logDebug()
            rating_fifth_star?.performClick()
        } else {
            Logger2.logDebug()
        }
        // Returning false leaves the event unconsumed, so the star's own touch handling still
        // runs.
        return false
    }
}
