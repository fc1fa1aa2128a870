/*
 * Shows the top settings screen: onCreate sets the layout, the status bar colour and the toolbar's
 * navigation listener. langClicK and ocrClicK only check their view argument and log.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.settings;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.base2.BaseActivity2;

import com.bradetro.line.adsmanager.aoa.base.AOAListener;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.l_2;

import java.util.LinkedHashMap;

import pdf.scanner.docscanner.scannerapp.free.R;

import ui.Logger2;


public final class SettingsActivity extends BaseActivity2 implements AOAListener {

    public static final int DEFAULT_VALUE = 0;

    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        edgeToEdge(findViewById(R.id.outerLayout), findViewById(R.id.innerLayout));
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white1));
        }
        // Does the same cached lookup as the other screens, written inline. The layout must
        // contain settingsAppbar, or the cast and call below fail on null.
        LinkedHashMap<Integer, View> map = this.viewCache;
        View view = map.get(R.id.settingsAppbar);
        if (view == null && (view = findViewById(R.id.settingsAppbar)) != null) {
            map.put(R.id.settingsAppbar, view);
        }
        ((MaterialToolbar) view).setNavigationOnClickListener(new l_2(this, 16));
    }

    /**
     * Checks the view argument and logs; no setting is changed here.
     */
    public final void langClicK(View view) {
        ig_2.n(view, "v");
        Logger2.log();
    }

    public final void ocrClicK(View view) {
        ig_2.n(view, "v");
        Logger2.log();
    }
}
