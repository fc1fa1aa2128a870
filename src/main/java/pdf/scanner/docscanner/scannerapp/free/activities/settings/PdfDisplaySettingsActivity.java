/*
 * Shows the PDF display settings screen, with page orientation and default page size. onCreate
 * sets the layout, the status bar colour and the toolbar's navigation listener. orientationClicK
 * opens a popup anchored at orientationMenuTV with one entry per PageOrientation, each handled by
 * SettingsMenuClickListener kind 0. pageSizeClicK opens a bottom sheet listing every PaperSize,
 * preselects the clicked view's text, and on confirm passes the chosen value to an ActionCallback
 * bound to that view.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.settings;

import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.base2.BaseActivity2;

import app.callbacks.ActionCallback;

import com.bradetro.line.adsmanager.aoa.base.AOAListener;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.l_2;

import java.util.LinkedHashMap;
import java.util.Objects;

import app.merge.DialogClickListener;

import pdf.scanner.docscanner.scannerapp.free.R;

import app.settings.PageOrientation;
import app.settings.PaperSize;
import app.settings.SettingsMenuClickListener;

import app.pdfimport.DismissListener;
import app.pdfimport.FileDialogs;
import app.pdfimport.PageSizeAdapter;

import ui.Logger2;


import kotlin.jvm.internal.Ref.ObjectRef;

public final class PdfDisplaySettingsActivity extends BaseActivity2 implements AOAListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Per-instance id-to-view cache; a missing view is not stored, so later lookups try again.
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
        setContentView(R.layout.activity_pdf_display_settings);
        edgeToEdge(findViewById(R.id.outerLayout), findViewById(R.id.innerLayout));
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white1));
        }
        ((MaterialToolbar) _$_findCachedViewById(R.id.pdfDisplaySettingsAppbar)).setNavigationOnClickListener(new l_2(this, 14));
    }

    public final void orientationClicK(View view) {
        ig_2.n(view, "v");
        view.getId();
        ViewParent parent = view.getParent();
        ViewParent parent1 = view.getParent().getParent();
        view.toString();
        Objects.toString(parent);
        Objects.toString(parent1);
        Logger2.log();
        PopupMenu popupMenu = new PopupMenu(this, (TextView) _$_findCachedViewById(R.id.orientationMenuTV));
        // Adds one menu entry per enum constant, in declaration order. The label resource id goes
        // to the listener along with the constant.
        for (PageOrientation pageOrientation : PageOrientation.values()) {
            int i = pageOrientation.labelRes;
            popupMenu.getMenu().add(getString(i)).setOnMenuItemClickListener(new SettingsMenuClickListener(this, pageOrientation, i, 0));
        }
        popupMenu.show();
    }

    public final void pageSizeClicK(View view) {
        ig_2.n(view, "v");
        view.getId();
        ViewParent parent = view.getParent();
        ViewParent parent1 = view.getParent().getParent();
        view.toString();
        Objects.toString(parent);
        Objects.toString(parent1);
        Logger2.log();
        // The clicked view must be a TextView, or the cast throws. Its current text is the
        // starting selection in the dialog.
        String text = ((TextView) view).getText().toString();
        FileDialogs fileDialogs = new FileDialogs(this);
        ActionCallback actionCallback = new ActionCallback(this, 12, view);
        ig_2.n(text, "default");
        BottomSheetDialog dialog = new BottomSheetDialog(fileDialogs.context);
        dialog.setContentView(R.layout.default_page_size_dialog_layout);
        ListView listView = (ListView) dialog.findViewById(R.id.default_page_size_list_view);
        Button button = (Button) dialog.findViewById(R.id.default_page_size_confirm);
        // A mutable holder shared by the list adapter and the confirm listener, so the row picked
        // in the list is the value confirm passes on.
        ObjectRef selection = new ObjectRef();
        selection.element = text;
        listView.setAdapter(new PageSizeAdapter(PaperSize.values(), fileDialogs, selection));
        // Without a confirm button in the layout, the dialog still shows but cannot confirm a
        // choice.
        if (button != null) {
            button.setOnClickListener(new DialogClickListener(actionCallback, selection, dialog, 4));
        }
        dialog.setOnDismissListener(new DismissListener(4));
        dialog.show();
    }
}
