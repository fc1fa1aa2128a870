/*
 * Page orientation choices; SettingsDeferredAction shows each one's labelRes string in the
 * orientation menu.
 */
package app.settings;

import pdf.scanner.docscanner.scannerapp.free.R;

public enum PageOrientation {

    AUTO(R.string.auto),
    PORTRAIT(R.string.portrait),
    LANDSCAPE(R.string.landscape);

    public final int labelRes;

    PageOrientation(int labelRes) {
        this.labelRes = labelRes;
    }
}
