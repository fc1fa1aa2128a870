/*
 * Search query listener that passes the text to the language screen's filter when its target is a
 * SelectLanguageActivity. For any other target it reports the query as not handled, and submitting
 * runs the same path as typing.
 */
package app.merge;

import androidx.appcompat.widget.e3_2;

import app.base2.BaseActivity2;

import pdf.scanner.docscanner.scannerapp.free.activities.language.SelectLanguageActivity;

public final class TargetHolder implements TargetListener, e3_2 {

    public final int position;
    public final BaseActivity2 target;

    public TargetHolder(BaseActivity2 target, int position) {
        this.position = position;
        this.target = target;
    }

    /** Typing in the language screen's search narrows its list. */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (target instanceof SelectLanguageActivity) {
            ((SelectLanguageActivity) target).filterLanguages(newText);
            return true;
        }
        // false for any other target type, leaving the event to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting applies the same filter again with the final text.
        return onQueryTextChange(query);
    }
}
