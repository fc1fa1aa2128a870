package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of the home pager's fragments, picked by kind: 1 DocumentsFragment, 2
 * HistoryFragment. The activity sends back here only from its first page with nothing selected,
 * so back leaves the app.
 */
public final class o0_2 extends OnBackPressedCallback {
    public final int kind;
    public final Fragment fragment;

    public o0_2(Fragment fragment, int kind) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
