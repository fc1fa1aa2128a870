package app.merge;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.MaterialToolbar;
import com.image.pdf.converter.MergePDF.FileSelectionActivity;

import java.util.List;

import app.imagelist.AllImagesFragment;
import app.imagelist.AllImagesMenuListener;
import app.media.Album;

import app.coroutine.PremiumChecker;
import app.docs.DocResult;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;

/**
 * One listener object for three roles, picked by type: 0 is FileSelectionActivity's toolbar menu,
 * 1 takes the premium screen's result on the language screen, and 4 observes BatchEditActivity's
 * document row.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult>, Observer<Object> {
    public final int type;
    public final Object target;

    public ToolbarMenuListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * Type 2: observes the import screen's albums and offers them in the image list's album menu.
     */
    public ToolbarMenuListener(AllImagesFragment fragment) {
        this(fragment, 2);
    }

    /**
     * The add-files action switches to the selection view, as FileListCallback mode 2 does.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FileSelectionActivity activity = (FileSelectionActivity) this.target;
        if (item.getItemId() == R.id.addFilesMenu) {
            new FileListCallback(activity, 2).invoke(Boolean.TRUE);
            return true;
        }
        return false;
    }

    /**
     * A purchase made on the premium screen hides the language screen's native ad.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        Activity activity = (Activity) this.target;
        if (PremiumChecker.isPremium(activity)) {
            FrameLayout nativeLanguage = activity.findViewById(R.id.nativeAdLanguage);
            if (nativeLanguage != null) {
                nativeLanguage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first row of the query is the current state of the document being edited; its title
     * goes to the toolbar.
     */
    @Override
    public final void onChanged(Object value) {
        if (type == 2) {
            showAlbums((AllImagesFragment) this.target, (List<?>) value);
            return;
        }
        BatchEditActivity activity = (BatchEditActivity) this.target;
        List<?> rows = (List<?>) value;
        if (rows != null && !rows.isEmpty()) {
            DocResult docResult = (DocResult) rows.get(0);
            activity.docResult = docResult;
            MaterialToolbar toolbar = activity.findViewById(R.id.groupTopAppBar);
            if (toolbar != null) {
                toolbar.setTitle(docResult.title);
            }
        }
    }

    /**
     * Each album becomes an entry of the album menu, which the album title opens. The "all files"
     * album is left to setupPopupMenu, which offers it only while an album is shown.
     */
    private static void showAlbums(AllImagesFragment fragment, List<?> albums) {
        PopupMenu popupMenu = fragment.getPopupMenu();
        String allFiles = fragment.getString(R.string.all_files);
        for (Object entry : albums) {
            Album album = (Album) entry;
            if (!album.albumName.equals(allFiles)) {
                popupMenu.getMenu().add(album.albumName).setOnMenuItemClickListener(new AllImagesMenuListener(fragment));
            }
        }
        TextView dropDownMenu = fragment.requireActivity().findViewById(R.id.importDropDownMenu);
        dropDownMenu.setOnClickListener(view -> popupMenu.show());
    }
}
