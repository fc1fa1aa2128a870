package u2;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2.OnPageChangeCallback with onPageSelected under its short name c.
 */
public abstract class j_2 extends ViewPager2.OnPageChangeCallback {
    public void c(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        c(position);
    }
}
