package viewpager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2's page-change callback under the name the app's pager listeners extend.
 */
public abstract class ViewPagerCallback extends ViewPager2.OnPageChangeCallback {
}
