package androidx.appcompat.widget;

/** SearchView's query listener under the name TargetHolder implements. */
public interface e3_2 extends SearchView.OnQueryTextListener {
}
