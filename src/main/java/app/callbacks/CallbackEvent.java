package app.callbacks;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab an EventCallback event is about.
 */
public final class CallbackEvent {
    public final TabLayout.Tab tab;

    public CallbackEvent(TabLayout.Tab tab) {
        this.tab = tab;
    }
}
