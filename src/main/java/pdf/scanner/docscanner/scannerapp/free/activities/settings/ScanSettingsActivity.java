/*
 * Shows the scan settings screen. onCreate sets the layout, the status bar colour and the
 * toolbar's navigation listener. scanQualityClicK and filterClicK each open a popup anchored at
 * their menu TextView with one entry per ScanQuality or ScanFilter constant. Each entry's label
 * resource is passed to a SettingsMenuClickListener, kind 1 for quality and kind 2 for filter.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.settings;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.base2.BaseActivity2;

import com.bradetro.line.adsmanager.aoa.base.AOAListener;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.l_2;

import java.util.LinkedHashMap;

import pdf.scanner.docscanner.scannerapp.free.R;

import app.settings.ScanFilter;
import app.settings.SettingsMenuClickListener;

import app.pdfimport.ScanQuality;

import ui.Logger2;


public final class ScanSettingsActivity extends BaseActivity2 implements AOAListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Per-instance id-to-view cache; a failed lookup is not stored, so later calls retry.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks a view up by id once and caches it.
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null && (view = findViewById(i)) != null) {
            map.put(i, view);
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan_settings);
        edgeToEdge(findViewById(R.id.outerLayout), findViewById(R.id.innerLayout));
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white1));
        }
        ((MaterialToolbar) _$_findCachedViewById(R.id.scanSettingsAppbar)).setNavigationOnClickListener(new l_2(this, 15));
    }

    public final void scanQualityClicK(View view) {
        ig_2.n(view, "v");
        Logger2.log();
        PopupMenu popupMenu = new PopupMenu(this, (TextView) _$_findCachedViewById(R.id.scanQualityMenuTV));
        // Entries follow the enum's declaration order; each listener gets the constant and its
        // label resource id.
        for (ScanQuality scanQuality : ScanQuality.values()) {
            int i = scanQuality.labelRes;
            popupMenu.getMenu().add(getString(i)).setOnMenuItemClickListener(new SettingsMenuClickListener(this, scanQuality, i, 1));
        }
        popupMenu.show();
    }

    public final void filterClicK(View view) {
        ig_2.n(view, "v");
        Logger2.log();
        PopupMenu popupMenu = new PopupMenu(this, (TextView) _$_findCachedViewById(R.id.filterMenuTV));
        for (ScanFilter scanFilter : ScanFilter.values()) {
            int i = scanFilter.labelRes;
            popupMenu.getMenu().add(getString(i)).setOnMenuItemClickListener(new SettingsMenuClickListener(this, scanFilter, i, 2));
        }
        popupMenu.show();
    }
}
