/*
 * Handles clicks for many unrelated views through one class: the integer type fixed at
 * construction picks the action in onClick, and the two untyped objects target and extra supply
 * what that action works on. The actions close dialogs and activities, remove or report list rows,
 * reset a rename field, pass clicks to static handlers, toggle selection of the image shown in an
 * import pager, and start a scanning task with the import list's URIs. The image toggle also keeps
 * the selection list, the count label and the activity's view-model adapter in step. Once the crop
 * mode has enough images, it may return a retake result or continue the import on its own.
 */
package app.merge;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.util.MiscUtils;
import app.util.ScannerHelpers;
import app.camera.actions.DocumentType;
import app.imagelist.ImageViewerFragment;
import app.imagelist.ImportItemAdapter;
import app.imagelist.ImportMeta;
import app.imagelist.ImportSource;
import app.imagelist.ImportViewModel;
import app.pdfimport.BaseViewHolder;
import app.pdfimport.FileDialogs;
import app.pdfimport.ItemListAdapter;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.image.pdf.converter.MergePDF.FileSelectionActivity;
import com.belraren.illuminator.ChooseLanguageBase;

import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder2;

import ui.Logger2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import kotlin.collections.CollectionsKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Any value other than 0 to 10 falls to the default branch.
     */
    public final int type;
    /**
     * target and extra are held as plain objects and cast in onClick to the types the branch for
     * type expects. A mismatched pair therefore fails with a ClassCastException on the first
     * click, not when the listener is built.
     */
    public final Object target;
    public final Object extra;

    /**
     * Fixes type to 1. That branch passes Boolean.FALSE to the callback held as target and then
     * dismisses the dialog held as extra.
     */
    public ActionClickListener(FileListCallback callback, AlertDialog dialog) {
        this.type = 1;
        this.target = callback;
        this.extra = dialog;
    }

    /**
     * The parameters come in the order extra, type, target, which is not the order of the fields.
     * Swapping extra and target makes the casts in onClick fail.
     */
    public ActionClickListener(Object extra, int type, Object target) {
        this.type = type;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // These four crop modes are read once and compared by reference in branches 8 and 9. This
        // works because each enum constant is a single instance.
        DocumentType documentTypePassport = DocumentType.PASSPORT;
        DocumentType documentIDCard = DocumentType.IDCARD;
        DocumentType documentTypeSingle = DocumentType.SINGLE;
        DocumentType documentTypeOCR = DocumentType.OCR;

        int type = this.type;
        Object target = this.target;
        Object extra = this.extra;

        // The type selects which of the listener's actions runs
        switch (type) {
            case 0: {
                AlertDialog progressDialog = (AlertDialog) extra;
                FileSelectionActivity selectionActivity = (FileSelectionActivity) target;
                ig_2.n(progressDialog, "$b");
                ig_2.n(selectionActivity, "this$0");
                // The dialog is dismissed before the selection activity finishes, so one button
                // closes both.
                progressDialog.dismiss();
                selectionActivity.finish();
                return;
            }
            case 1: {
                ye.l_2 callback = (ye.l_2) target;
                AlertDialog progressDialog = (AlertDialog) extra;
                ig_2.n(callback, "$callback");
                ig_2.n(progressDialog, "$b");
                callback.j(Boolean.FALSE);
                progressDialog.dismiss();
                return;
            }
            case 2: {
                FileListAdapter fileAdapter = (FileListAdapter) extra;
                FileItemViewHolder fileHolder = (FileItemViewHolder) target;
                ig_2.n(fileAdapter, "this$0");
                ig_2.n(fileHolder, "$holder");
                // The holder must still be bound. A position of -1 ends the click with no change.
                int adapterPosition = fileHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // files is indexed by adapter position, so removing at that index drops the
                // clicked row. The adapter's position field is then reset to -1 before the
                // refresh.
                fileAdapter.files.remove(adapterPosition);
                fileAdapter.position = -1;
                fileAdapter.refresh();
                return;
            }
            case 3: {
                ChooseLanguageBase languageBase = (ChooseLanguageBase) extra;
                String language = (String) target;
                ig_2.n(languageBase, "this$0");
                // language is the one the screen opened with. When the one picked in the list
                // (selectedLang) equals it, null is passed; otherwise the picked one is passed.
                if (!ig_2.c(languageBase.selectedLang, language)) {
                    languageBase.onLanguageSelected(languageBase.selectedLang, languageBase.lastSelectedLangName);
                } else {
                    languageBase.onLanguageSelected((String) null, languageBase.lastSelectedLangName);
                }
                return;
            }
            case 4: {
                ItemListAdapter adapter = (ItemListAdapter) extra;
                BaseViewHolder itemViewHolder = (BaseViewHolder) target;
                ig_2.n(adapter, "this$0");
                ig_2.n(itemViewHolder, "$holder");
                // The callback is optional, and with none set the click does nothing. The holder
                // position is passed as it stands, with no NO_POSITION check like the one in
                // branch 2.
                ye.l_2 itemCallback = adapter.itemCallback;
                if (itemCallback != null) {
                    itemCallback.j(itemViewHolder.getAdapterPosition());
                }
                return;
            }
            case 5: {
                EditText renameEditText = (EditText) extra;
                FileDialogs fileDialogs = (FileDialogs) target;
                int hasText = 0;
                ig_2.n(renameEditText, "$renameEditText");
                ig_2.n(fileDialogs, "this$0");
                if (renameEditText.getText().toString().length() > 0) {
                    hasText = 1;
                }

                if (hasText != 0) {
                    renameEditText.setText("");
                }

                // Whatever was typed, the field ends empty with its error cleared. Its tint goes
                // back to the primary color, resolved through fileDialogs.context.
                renameEditText.setError((CharSequence) null);
                renameEditText.setText("");
                renameEditText.setBackgroundTintList(ContextCompat.getColorStateList(fileDialogs.context, R.color.primary));
                return;
            }
            case 6: {
                AppCompatActivity hostActivity = (AppCompatActivity) extra;
                Dialog bottomSheetDialog = (Dialog) target;
                ig_2.n(hostActivity, "$activity");
                ig_2.n(bottomSheetDialog, "$bottomSheetDialog");
                // The helper call on the activity runs before the sheet is cancelled. The default
                // branch does the same two steps for a BottomSheetDialog.
                ig_2.R(hostActivity);
                bottomSheetDialog.cancel();
                return;
            }
            case 7:
                // The click goes to a static handler on HistoryViewHolder, together with target
                // and the clicked view.
                HistoryViewHolder.onMergeClick((HistoryViewHolder) extra, target, view);
                return;
            case 8: {
                ImageViewerFragment fragment = (ImageViewerFragment) extra;
                ImportSource source = (ImportSource) target;
                ig_2.n(fragment, "this$0");
                ig_2.n(source, "$this_apply");
                View selectView = fragment.getSelectImageView();
                if (selectView != null) {
                    selectView.isActivated();
                }

                Logger2.log();
                // The page the pager is showing decides which image is toggled. index is that
                // page's position in the source's pager item list.
                ViewPager2 pager = fragment.pager;
                ig_2.k(pager);
                int index = pager.getCurrentItem();
                ImportItemAdapter sourceAdapter = source.pagerAdapter;
                // Each guard below ends the click silently. The pager adapter and its list must
                // exist, the list must be non-empty, index must fall inside it, and the item there
                // must not be null. Example: with 3 items and index 3, nothing happens.
                if ((sourceAdapter != null ? sourceAdapter.items : null) != null) {
                    boolean hasItems = false;
                    if (sourceAdapter != null) {
                        ArrayList list = sourceAdapter.items;
                        if (list != null) {
                            hasItems = !list.isEmpty();
                        }
                    }

                    if (hasItems) {
                        ImportItemAdapter adapter2 = source.pagerAdapter;
                        ArrayList items2;
                        Integer size;
                        if (adapter2 != null && (items2 = adapter2.items) != null) {
                            size = items2.size();
                        } else {
                            size = null;
                        }
                        ig_2.k(size);
                        if (size.intValue() > index) {
                            ImportItemAdapter adapter3 = source.pagerAdapter;
                            if (adapter3 != null) {
                                ArrayList items = adapter3.items;
                                if (items != null) {
                                    ImportMeta meta = (ImportMeta) items.get(index);
                                    if (meta != null) {
                                        ArrayList selectedItems = source.selectedImages;
                                        // A second click on the same image undoes the first. The
                                        // already selected item is unmarked, dropped from
                                        // selectedImages and removed from the activity's
                                        // view-model adapter.
                                        if (selectedItems.contains(meta)) {
                                            ImageView selectImage = fragment.getSelectImageView();
                                            if (selectImage != null) {
                                                selectImage.setSelected(false);
                                            }

                                            selectedItems.remove(meta);
                                            FragmentActivity fragmentActivity = fragment.getActivity();
                                            ImportActivity importActivity = null;
                                            if (fragmentActivity instanceof ImportActivity) {
                                                importActivity = (ImportActivity) fragmentActivity;
                                            }

                                            if (importActivity != null) {
                                                ImportItemAdapter viewModelAdapter = importActivity.getViewModel().adapter;
                                                if (viewModelAdapter != null) {
                                                    viewModelAdapter.removeItem(meta);
                                                }
                                            }
                                        } else {
                                            // The item is added to the view-model adapter before
                                            // the selectable check. It therefore lands there even
                                            // when that check leaves the selection list and the
                                            // marker unchanged.
                                            FragmentActivity fragmentActivity = fragment.getActivity();
                                            ImportActivity importActivity = null;
                                            if (fragmentActivity instanceof ImportActivity) {
                                                importActivity = (ImportActivity) fragmentActivity;
                                            }

                                            if (importActivity != null) {
                                                ImportItemAdapter viewModelAdapter = importActivity.getViewModel().adapter;
                                                if (viewModelAdapter != null) {
                                                    viewModelAdapter.addItem(meta, importActivity);
                                                }
                                            }
                                            if (!ig_2.c(meta.selectable, Boolean.FALSE)) {
                                                ImageView selectImage = fragment.getSelectImageView();
                                                if (selectImage != null) {
                                                    selectImage.setSelected(true);
                                                }

                                                selectedItems.add(meta);
                                            }
                                        }

                                        TextView countText = fragment.getCountText();
                                        if (countText != null) {
                                            // The label is the import string followed by the
                                            // selection size in brackets. For example, three
                                            // selected images give the string then (3). The label
                                            // is enabled only while something is selected.
                                            countText.setText(fragment.getString(R.string.import_string) + "(" + selectedItems.size() + ")");
                                        }

                                        countText = fragment.getCountText();
                                        if (countText != null) {
                                            countText.setEnabled(!selectedItems.isEmpty());
                                        }

                                        RecyclerView.Adapter recyclerAdapter = fragment.adapter;
                                        if (recyclerAdapter != null) {
                                            // Only the toggled page is redrawn, not the whole
                                            // list.
                                            recyclerAdapter.notifyItemChanged(index);
                                        }

                                        FragmentActivity currentActivity = fragment.getActivity();
                                        ImportActivity importActivity = null;
                                        if (currentActivity instanceof ImportActivity) {
                                            importActivity = (ImportActivity) currentActivity;
                                        }

                                        if (importActivity != null) {
                                            importActivity.getRetakeId();
                                            DocumentType cropMode = importActivity.getCropMode();
                                            ImportItemAdapter importItemAdapter = importActivity.getViewModel().adapter;
                                            ArrayList currentItems;
                                            Integer itemCount;
                                            if (importItemAdapter != null && (currentItems = importItemAdapter.items) != null) {
                                                itemCount = currentItems.size();
                                            } else {
                                                itemCount = null;
                                            }

                                            ig_2.k(itemCount);
                                            cropMode.toString();
                                            Logger2.log();
                                            // The retake path needs a retake id other than -1 and
                                            // a non-empty view-model list. In that case the URI of
                                            // the list's first item is sent back under RETAKE_URI
                                            // and the activity finishes. The crop-mode checks
                                            // below are skipped.
                                            if (importActivity.getRetakeId() != -1) {
                                                ImportItemAdapter retakeAdapter = importActivity.getViewModel().adapter;
                                                ArrayList retakeItems;
                                                boolean hasRetakeItems;
                                                if (retakeAdapter != null && (retakeItems = retakeAdapter.items) != null && !retakeItems.isEmpty()) {
                                                    hasRetakeItems = true;
                                                } else {
                                                    hasRetakeItems = false;
                                                }

                                                if (hasRetakeItems) {
                                                    Intent intent = new Intent();
                                                    ImportItemAdapter resultAdapter = importActivity.getViewModel().adapter;
                                                    ArrayList resultItems;
                                                    ImportMeta firstMeta;
                                                    Uri uri;
                                                    if (resultAdapter != null && (resultItems = resultAdapter.items) != null
                                                            && (firstMeta = (ImportMeta) resultItems.get(0)) != null) {
                                                        uri = firstMeta.getUri();
                                                    } else {
                                                        uri = null;
                                                    }

                                                    // String.valueOf turns a null URI into the text
                                                    // null, so the extra is always a string.
                                                    intent.putExtra("RETAKE_URI", String.valueOf(uri));
                                                    importActivity.setResult(-1, intent);
                                                    importActivity.finish();
                                                    return;
                                                }
                                            }

                                            boolean hasTwoItems = false;
                                            // ID card mode continues only at exactly two images,
                                            // by clicking the import label in code so its listener
                                            // runs as on a tap. With one or three items nothing
                                            // more happens, because the next check does not
                                            // include ID cards.
                                            if (importActivity.getCropMode() == documentIDCard) {
                                                ImportItemAdapter idCardAdapter = importActivity.getViewModel().adapter;
                                                if (idCardAdapter != null) {
                                                    ArrayList idCardItems = idCardAdapter.items;
                                                    if (idCardItems != null && idCardItems.size() == 2) {
                                                        hasTwoItems = true;
                                                    }
                                                }

                                                if (hasTwoItems) {
                                                    View countView = (TextView) importActivity._$_findCachedViewById(R.id.importCountTV);
                                                    if (countView != null) {
                                                        countView.performClick();
                                                    }
                                                    return;
                                                }
                                            }

                                            // Passport, single and OCR modes need only one image.
                                            // Any count of 1 or more triggers the same
                                            // programmatic click on the import label.
                                            if (importActivity.getCropMode() == documentTypePassport || importActivity.getCropMode() == documentTypeSingle || importActivity.getCropMode() == documentTypeOCR) {
                                                ImportItemAdapter singleAdapter = importActivity.getViewModel().adapter;
                                                ArrayList singleItems;
                                                Integer singleCount;
                                                if (singleAdapter != null && (singleItems = singleAdapter.items) != null) {
                                                    singleCount = singleItems.size();
                                                } else {
                                                    singleCount = null;
                                                }

                                                ig_2.k(singleCount);
                                                if (singleCount.intValue() >= 1) {
                                                    View countView = (TextView) importActivity._$_findCachedViewById(R.id.importCountTV);
                                                    if (countView != null) {
                                                        countView.performClick();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 9: {
                ImportViewModel viewModel = (ImportViewModel) extra;
                ImportActivity importActivity = (ImportActivity) target;
                ig_2.n(viewModel, "$this_apply");
                ig_2.n(importActivity, "this$0");
                ImportItemAdapter importItemAdapter = viewModel.adapter;
                // With no adapter on the view model, the click does nothing.
                if (importItemAdapter != null) {
                    try {
                        ArrayList items = importItemAdapter.items;

                        // Every import item is mapped to its URI, keeping list order. The capacity
                        // hint is the list size, since items is a collection.
                        ArrayList uris = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (ImportMeta meta : (ArrayList<ImportMeta>) items) {
                            uris.add(meta.getUri());
                        }

                        // ID card mode keeps the first two URIs, or the first alone when fewer
                        // exist. Passport, single and OCR keep only the first, and other modes
                        // keep them all. Example: five items in ID card mode send two URIs on.
                        // With no items, get(0) throws and the catch below takes it, so no task
                        // starts.
                        if (importActivity.getCropMode() == documentIDCard) {
                            if (uris.size() >= 2) {
                                uris = MiscUtils.toArrayList(new Uri[]{(Uri) uris.get(0), (Uri) uris.get(1)});
                            } else {
                                uris = MiscUtils.toArrayList(new Uri[]{(Uri) uris.get(0)});
                            }
                        } else if (importActivity.getCropMode() == documentTypePassport || importActivity.getCropMode() == documentTypeSingle || importActivity.getCropMode() == documentTypeOCR) {
                            uris = MiscUtils.toArrayList(new Uri[]{(Uri) uris.get(0)});
                        }

                        // The trimmed list goes to the scanning task together with the activity's
                        // documentId and Boolean.FALSE.
                        ScannerHelpers.launchViewModelTask(importActivity, uris, importActivity.documentId, Boolean.FALSE);
                    } catch (Throwable throwable) {
                        // Any failure in mapping, trimming or launching ends here instead of
                        // leaving the click handler.
                        ig_2.v(throwable);
                    }
                }
                return;
            }
            case 10: {
                ImportActivity importActivity = (ImportActivity) extra;
                ImportMeta importMeta = (ImportMeta) target;
                // This branch is registered as a click but hands the click to
                // StatusViewHolder2.onItemLongClick, with the activity, the item and the view.
                StatusViewHolder2.onItemLongClick(importActivity, importMeta, view);
                return;
            }
            // Covers every type not listed, including negatives, with a bottom sheet of type
            // BottomSheetDialog.
            default: {
                AppCompatActivity hostActivity = (AppCompatActivity) extra;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                ig_2.n(hostActivity, "$activity");
                ig_2.n(bottomSheetDialog, "$bottomSheetDialog");
                ig_2.R(hostActivity);
                bottomSheetDialog.cancel();
                return;
            }
        }
    }

}
