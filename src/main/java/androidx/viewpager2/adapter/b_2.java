package androidx.viewpager2.adapter;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import pdf.scanner.docscanner.scannerapp.free.R;

/**
 * Page changes of the app's pagers; kind 2 is MainActivity's pager, whose page marks the matching
 * bottom navigation item.
 */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        BottomNavigationView bottomNav = ((Activity) this.target).findViewById(R.id.main_bottom_nav_view);
        if (bottomNav != null && position < bottomNav.getMenu().size()) {
            bottomNav.getMenu().getItem(position).setChecked(true);
        }
    }
}
