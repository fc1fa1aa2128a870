package app.camera.actions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.util.PrefsUtils

/**
 * One empty page per capture mode, in DocumentType order; the pager only serves the mode tabs,
 * whose titles are the mode names.
 */
class CameraPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = DocumentType.values().size

    override fun getItem(position: Int): Fragment = Fragment()

    override fun getPageTitle(position: Int): CharSequence = PrefsUtils.getModeName(context, position)
}
