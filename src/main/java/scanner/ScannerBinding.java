/*
 * Holds the scanner screen's five views, each set once through the constructor into a final field;
 * getRoot hands back the top-level layout.
 */
package scanner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of activity_scanner.
 */
public final class ScannerBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageButton scanCamera;
    public final AppCompatImageButton scanGallery;
    public final RecyclerView scanRV;
    public final MaterialToolbar scannerTopAppBar;

    /**
     * Nothing here checks its arguments, so a view passed as null stays null in its field and
     * fails only where it is used.
     */
    public ScannerBinding(ConstraintLayout rootView, AppCompatImageButton scanCamera, AppCompatImageButton scanGallery, RecyclerView scanRV, MaterialToolbar scannerTopAppBar) {
        this.rootView = rootView;
        this.scanCamera = scanCamera;
        this.scanGallery = scanGallery;
        this.scanRV = scanRV;
        this.scannerTopAppBar = scannerTopAppBar;
    }

    /**
     * Returns the same object as rootView.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
