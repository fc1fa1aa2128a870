/*
 * Scan filter choices, each holding a label string resource; SettingsMenuClickListener stores the
 * chosen constant's name() as the default filter.
 */
package app.settings;

import pdf.scanner.docscanner.scannerapp.free.R;

public enum ScanFilter {
    ORIGINAL(R.string.original),
    LIGHTEN(R.string.lighten),
    SKETCH(R.string.polish),
    GREY(R.string.grey),
    B_and_W(R.string.b_amp_w),
    MAGIC(R.string.magic);

    public final int labelRes;

    ScanFilter(int labelRes) {
        this.labelRes = labelRes;
    }
}
