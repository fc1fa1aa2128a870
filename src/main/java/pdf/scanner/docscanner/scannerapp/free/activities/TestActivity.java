/*
 * Activity that only inflates the activity_test layout in onCreate; everything else comes from
 * BaseActivity2.
 */
package pdf.scanner.docscanner.scannerapp.free.activities;

import android.os.Bundle;

import app.base2.BaseActivity2;

import java.util.LinkedHashMap;

import pdf.scanner.docscanner.scannerapp.free.R;

public final class TestActivity extends BaseActivity2 {

    public TestActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_test);
    }

}
