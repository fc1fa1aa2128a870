package app.callbacks;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab-selection listener of the camera's mode tabs with its three callbacks under the names its
 * implementer uses: a selected tab starts, an unselected one completes, a reselected one is an
 * event.
 */
public interface EventCallback extends TabLayout.OnTabSelectedListener {
    void onStart();

    void onComplete();

    void onEvent(CallbackEvent event);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        onStart();
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        onComplete();
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        onEvent(new CallbackEvent(tab));
    }
}
