/*
 * Shows the activity_select_page layout after the base setup and adds no other behaviour.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.settings;

import android.os.Bundle;

import app.base2.BaseActivity2;

import com.bradetro.line.adsmanager.aoa.base.AOAListener;

import java.util.LinkedHashMap;

import pdf.scanner.docscanner.scannerapp.free.R;

public final class SelectPageActivity extends BaseActivity2 implements AOAListener {

    public SelectPageActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_page);
    }
}
