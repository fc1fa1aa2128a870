/*
 * Looks up the sign screen's views by id once and keeps them in fields for its click handlers.
 * bind needs the activity's content view to be set first, and findViewById gives null for a view
 * the layout lacks, which the nullable fields accept.
 */
package app.databinding

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.switchmaterial.SwitchMaterial
import pdf.scanner.docscanner.scannerapp.free.R

/** The views of activity_sign the sign screen's click handlers reach. */
class ActivitySignBinding(
    @JvmField val signViewPager: ViewPager2,
    @JvmField val signBottomLayout: View?,
    @JvmField val filterLayout: View?,
    @JvmField val filterSignature: TextView?,
    @JvmField val filterFilter: TextView?,
    @JvmField val switchApplyToAllSwitch: SwitchMaterial,
) {
    /**
     * A missing signViewPager or switchApplyToAllSwitch makes bind fail on the null check, since
     * those two parameters are non-null.
     */
    companion object {
        /** Binds the views of the activity's content view (activity_sign). */
        @JvmStatic
        fun bind(activity: Activity): ActivitySignBinding =
            ActivitySignBinding(
                activity.findViewById(R.id.signViewPager),
                activity.findViewById(R.id.signBottomLayout),
                activity.findViewById(R.id.filterLayout),
                activity.findViewById(R.id.filterSignature),
                activity.findViewById(R.id.filterFilter),
                activity.findViewById(R.id.switchApplyToAllSwitch),
            )
    }
}
