/*
 * Click handler for MainActivity whose action code picks one of four behaviours. Code 0 opens the
 * import screen with the activity's scan and media launchers. Code 1 sets the selection mode to
 * multiple and opens the scanner. Code 2 acts like the back button. Any other code requests
 * storage permission, or, if permission is already held, puts the documents list into a loading
 * state.
 */
package app.pdfimport;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.ScannerHelpers;

import app.navigation.AppBridge;

import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.utils.EmptyRecyclerView;

import ui.Logger2;

public final class MainClickListener implements View.OnClickListener {
   public final int action;
   public final MainActivity activity;

   public MainClickListener(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      MainActivity activity = this.activity;
      switch (action) {
         case 0:
            ig_2.n(activity, "this$0");
            // 38 is the default-argument mask
            AppBridge.openImportScreen(activity, null, activity.scanLauncher, activity.mediaLauncher, null, 38);
            return;
         case 1:
            ig_2.n(activity, "this$0");
            // The mode is stored on the activity before openScanner is called.
            activity.selectionMode = app.camera.actions.DocumentType.MULTIPLE;
            Logger2.log();
            MainActivity.openScanner(activity);
            return;
         case 2:
            ig_2.n(activity, "$this_handleSelection");
            activity.onBackPressed();
            return;
         default:
            ig_2.n(activity, "$this_apply");
            // Without permission only the request is made, and the list is left unchanged for this
            // click.
            if (!ScannerHelpers.hasStoragePermission(activity)) {
               ScannerHelpers.requestStoragePermission(activity);
               return;
            } else {
               View helpView = null;
               // Each step looks the list up again and skips itself when the lookup returns null.
               // In a layout without documents_RV, this whole branch does nothing.
               EmptyRecyclerView recyclerView = (EmptyRecyclerView)activity._$_findCachedViewById(R.id.documents_RV);
               TextView emptyButton;
               if (recyclerView != null) {
                  emptyButton = recyclerView.getMEmptyButton();
               } else {
                  emptyButton = null;
               }

               if (emptyButton != null) {
                  // The loading_files string is put on the empty button here, and further down
                  // into the list's own empty text.
                  emptyButton.setText(activity.getString(R.string.loading_files));
               }

               recyclerView = (EmptyRecyclerView)activity._$_findCachedViewById(R.id.documents_RV);
               if (recyclerView != null) {
                  emptyButton = recyclerView.getMEmptyButton();
               } else {
                  emptyButton = null;
               }

               if (emptyButton != null) {
                  // 8 is View.GONE, so the button is hidden and takes no layout space.
                  emptyButton.setVisibility(8);
               }

               recyclerView = (EmptyRecyclerView)activity._$_findCachedViewById(R.id.documents_RV);
               if (recyclerView != null) {
                  recyclerView.setEmptyText(activity.getString(R.string.loading_files));
               }

               recyclerView = (EmptyRecyclerView)activity._$_findCachedViewById(R.id.documents_RV);
               if (recyclerView != null) {
                  emptyButton = recyclerView.getMEmptyButton();
               } else {
                  emptyButton = null;
               }

               if (emptyButton != null) {
                  // The empty button is set to GONE a second time, after setEmptyText has run.
                  emptyButton.setVisibility(8);
               }

               recyclerView = (EmptyRecyclerView)activity._$_findCachedViewById(R.id.documents_RV);
               if (recyclerView != null) {
                  helpView = recyclerView.getMHelpView();
               }

               if (helpView != null) {
                  // The help view is hidden as well, so while loading only the empty text remains
                  // of the empty-state views.
                  helpView.setVisibility(8);
               }

            }
      }
   }
}
