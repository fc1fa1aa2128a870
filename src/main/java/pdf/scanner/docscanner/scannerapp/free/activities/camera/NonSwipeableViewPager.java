/*
 * A ViewPager whose touch handling can be switched off. While pagingEnabled is false, both touch
 * callbacks return false without reaching ViewPager, so swipes are neither intercepted nor turned
 * into page changes. While it is true, events pass to ViewPager unchanged. The constructor starts
 * with paging enabled, and setPagingEnabled can flip it at any time.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.LinkedHashMap;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can be made non-swipable using the method {@link #setPagingEnabled(boolean)}
 */
public final class NonSwipeableViewPager extends ViewPager {
    public boolean pagingEnabled;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
        ig_2.n(context, "context");
        new LinkedHashMap();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // Returning false here leaves the gesture to the child views, so a swipe does not move the
        // pager.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public final void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
