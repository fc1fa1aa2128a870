/*
 * Multi-purpose supplier whose kind decides both what getValue returns and what type target must
 * be; a target of the wrong type fails with ClassCastException. Some kinds build objects: a
 * BillingManager, a value from Preconditions.from, a LoadingDialog or a ScannerBinding. Others
 * read fragment arguments or an intent extra. Kinds 2, 3, 4, 6 and 9 run a side effect through
 * runAction and return Unit. runAction, getPosition and createDialog switch on the same kind
 * again, so each has to handle the kinds getValue routes to it.
 */
package app.premium;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.line.adsmanager.aoa.AppOpenManager;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.image.pdf.converter.MergePDF.FileSelectionActivity;

import app.merge.FileListAdapter;

import helpers.Preconditions;

import app.coroutine.PremiumChecker;

import app.pelvevik.ScanPreviewFragment;

import app.functions.ValueSupplier;

import app.actions.HistoryFragment;

import billing.BillingManager;

import base.LoadingDialog;

import app.crop.CropFragment;

import app.filtering.PreviewFragment;

import scanner.ScannerBinding;

import kotlin.Unit;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.LanguageChooseActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.ScannerActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.SettingsFragment;

import lambdas.LambdaBase;

public final class ProviderLambda extends LambdaBase implements ValueSupplier {

    // Selects which value is produced or which action is run.
    public final int kind;

    public final Object target;

    public ProviderLambda(Object target, int kind) {
        super(0);

        this.kind = kind;

        this.target = target;

    }

    @Override
    public final Object getValue() {

        // The action kinds return Unit.INSTANCE because they have no result of their own.
        Unit result = Unit.INSTANCE;

        switch (this.kind) {

            case 0:
                return new BillingManager(((MainViewModel) this.target).application);

            case 1:
                return Preconditions.from((ViewModelStoreOwner) this.target);

            case 2:
                runAction();
                return result;

            case 3:
                runAction();
                return result;

            case 4:
                runAction();
                return result;

            case 5:
                return createDialog();

            case 6:
                runAction();
                return result;

            case 7:
                return getPosition();

            case 8:
                // Reads a boolean extra from the FolderActivity's launching intent, defaulting to
                // false when it is absent, then logs it and returns it boxed.
                boolean canMergeList = ((pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity) this.target).getIntent().getBooleanExtra("CAN_MERGE_KEY", false);
                Log.e("TAG", "addImage: -->> can merge: " + canMergeList);

                return Boolean.valueOf(canMergeList);

            case 9:
                runAction();
                return result;

            case 10:

                // Inflates activity_scanner without attaching it to a parent, then looks up the
                // five required children in order.
                View rootView = (((pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.ScannerActivity) this.target).getLayoutInflater().inflate(R.layout.activity_scanner, null, false));

                // The cast assumes the layout's root view is a ConstraintLayout.
                androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

                // Id of the first required view that is missing, reported in the exception below.
                int missingId = R.id.scanCamera;
                AppCompatImageButton cameraButton = ((AppCompatImageButton) PremiumChecker.findChildView(rootView, R.id.scanCamera));

                if (cameraButton != null) {
                    // For example, if scanCamera is found but scan_card_gal_cam is not, missingId
                    // already holds scan_card_gal_cam when the nesting falls through, so the
                    // message names that id.
                    missingId = R.id.scan_card_gal_cam;
                    CardView cardView = (CardView) PremiumChecker.findChildView(rootView, R.id.scan_card_gal_cam);

                    if (cardView != null) {

                        missingId = R.id.scanGallery;
                        AppCompatImageButton galleryButton = (AppCompatImageButton) PremiumChecker.findChildView(rootView, R.id.scanGallery);

                        if (galleryButton != null) {

                            missingId = R.id.scanRV;
                            RecyclerView recyclerView = (RecyclerView) PremiumChecker.findChildView(rootView, R.id.scanRV);

                            if (recyclerView != null) {

                                missingId = R.id.scannerTopAppBar;
                                MaterialToolbar toolbar = (MaterialToolbar) PremiumChecker.findChildView(rootView, R.id.scannerTopAppBar);

                                if (toolbar != null) {

                                    // Reached only when all five views are present.
                                    return (new ScannerBinding(layout, cameraButton, galleryButton, recyclerView, toolbar));

                                }
                            }
                        }
                    }
                }

                String resourceName = rootView.getResources().getResourceName(missingId);

                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

            case 11:

                return getPosition();

            // Kind 12 and above, and negative kinds, land here and need a SettingsFragment target.
            default:

                return createDialog();

        }
    }

    /**
     * Side effect for the action kinds; its default branch serves kind 9 and casts target to
     * HistoryFragment.
     */
    public final void runAction() {

        Object obj = this.target;

        switch (this.kind) {
            // Counts another attempt on the AppOpenManager target.
            case 2:
                ((AppOpenManager) obj).loadAttempts++;
                return;
            case 3:
                // Shows the merge button (VISIBLE, 0) only while the search adapter has items, and
                // shows the empty view only while it has none (GONE, 8, otherwise). For example,
                // with 3 items the button is visible and the empty view is gone. Either view may
                // be null and is then skipped, but the adapter is dereferenced whenever a view is
                // non-null.
                FileSelectionActivity fileSelectionActivity = (FileSelectionActivity) obj;
                View view = fileSelectionActivity.mergeButton;
                if (view != null) {
                    FileListAdapter fileListAdapter = fileSelectionActivity.searchAdapter;
                    ig_2.k(fileListAdapter);
                    view.setVisibility(fileListAdapter.getItemCount() != 0 ? 0 : 8);
                }
                View view2 = fileSelectionActivity.emptyView;
                if (view2 != null) {
                    FileListAdapter fileListAdapter2 = fileSelectionActivity.searchAdapter;
                    ig_2.k(fileListAdapter2);
                    view2.setVisibility(fileListAdapter2.getItemCount() != 0 ? 8 : 0);
                    return;
                }
                return;
            case 4:
                ((BillingManager) obj).state.setValue(Boolean.TRUE);
                return;
            case 6:
                CropFragment cropFragment = (CropFragment) obj;
                cropFragment.saveCropResult();
                cropFragment.shouldRefreshPoints = false;
                return;
            default:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                int defaultIndex = HistoryFragment.DEFAULT_INDEX;
                historyFragment.loadItems();
                return;
        }
    }

    /**
     * Reads an int from the target fragment's arguments: kind 7 from a PreviewFragment, kind 11
     * (the default) from a ScanPreviewFragment. requireArguments throws IllegalStateException when
     * the fragment has no arguments, and a missing key yields 0.
     */
    public final Integer getPosition() {
        switch (this.kind) {
            case 7:

                int groupPosition = ((PreviewFragment) this.target).requireArguments().getInt("positionKeyPreviewGroupFrag");

                return (groupPosition);

            default:

                int position = ((ScanPreviewFragment) this.target).requireArguments().getInt("FragmentPositionKey");

                return (position);

        }
    }

    /**
     * Builds a LoadingDialog. Kind 5 passes the LanguageChooseActivity itself as the context; any
     * other kind uses the SettingsFragment's context, which requireContext demands be attached.
     */
    public final LoadingDialog createDialog() {
        switch (this.kind) {
            case 5:

                LanguageChooseActivity languageChooseActivity = (LanguageChooseActivity) this.target;

                return new LoadingDialog(languageChooseActivity);

            default:

                SettingsFragment settingsFragment = (SettingsFragment) this.target;

                Context context = settingsFragment.requireContext();

                ig_2.m(context, "requireContext()");

                return new LoadingDialog(context);

        }
    }
}
