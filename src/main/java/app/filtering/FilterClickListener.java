/*
 * Handles clicks on FilterActivity's views, with the int kind choosing one of fourteen actions in
 * onClick. Kinds 0 and 1 move the ViewPager forward or back within range, and 2 opens the camera
 * for the current page. Kind 3 loads the current page's cropped image through Glide into a
 * FilterBitmapTarget, 4 sends the page's bitmap to OCR, 5 goes back, 6 opens a delete sheet and 7
 * a rename dialog. Kinds 8 to 12 and the default each store one filter name and call applyFilter,
 * on every page when the apply-to-all switch is on or only on the current page. The current page
 * is PageRegistry.pages at the pager's current item, so the two must stay aligned.
 */
package app.filtering;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.coroutine.PremiumChecker;
import app.docs.PageImage;
import app.navigation.AppBridge;
import app.pdfimport.FileDialogs;
import app.pdfimport.PageRegistry;
import app.util.ImageUtils;
import app.util.OcrLauncher;
import app.util.ScanUtils;
import app.util.ScannerHelpers;

import java.util.ArrayList;
import java.util.List;

import app.camera.actions.DocumentType;
import ui.Logger2;
import v2.CounterPref;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; 0 through 12 pick a case, and any other value falls through to the
     * default black-and-white filter.
     */
    public final int kind;
    public final FilterActivity activity;

    public FilterClickListener(FilterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity this_ = this.activity;
        CounterPref pref = FilterActivity.counterPref;
        switch (this.kind) {
            case 0: {
                ig_2.n(this_, "this$0");
                FilterPagerAdapter adapter = this_.mAdapter;
                // If mAdapter is unset, ig_2.t0 is called with the field name and then throw null
                // raises a NullPointerException should that call return, so paging never runs
                // without an adapter.
                if (adapter == null) {
                    ig_2.t0("mAdapter");
                    throw null;
                }
                // Moves forward only when a later page exists: with 5 items and the pager on index
                // 4, 5 - 1 > 4 is false and nothing happens, while on index 3 it moves to 4.
                if (adapter.getItemCount() - 1 > this_.getViewPager().getCurrentItem()) {
                    this_.getViewPager().setCurrentItem(this_.getViewPager().getCurrentItem() + 1);
                }
                break;
            }
            case 1: {
                ig_2.n(this_, "this$0");
                // Steps back only from index 1 or higher, so the first page stays where it is.
                if (this_.getViewPager().getCurrentItem() > 0) {
                    int nextIdx = this_.getViewPager().getCurrentItem();
                    nextIdx--;
                    this_.getViewPager().setCurrentItem(nextIdx);
                }
                break;
            }
            case 2: {
                ig_2.n(this_, "this$0");
                ViewPager2 v = this_.getViewPager();
                int zeroIdx = CameraActivity.initialZero;
                Integer pageId = Integer.valueOf(v.getCurrentItem());
                Integer sourceIdent = this_.getSourceId();
                Intent intent = this_.getIntent();
                // The capture mode comes from the crop_capture_mode_id_key extra via
                // DocumentType.valueOf, which throws IllegalArgumentException for a name that is
                // not a constant; a missing intent or extra gives MULTIPLE.
                DocumentType mode;
                if (intent != null) {
                    String str = intent.getStringExtra("crop_capture_mode_id_key");
                    if (str != null) {
                        String s = str;
                        mode = DocumentType.valueOf(s);
                    } else {
                        mode = DocumentType.MULTIPLE;
                    }
                } else {
                    mode = DocumentType.MULTIPLE;
                }
                Intent cameraIntent = AppBridge.launchCamera(this_, pageId, null, sourceIdent, mode, this_.getLaunchArgs(), 4);
                // The intent goes to the activity's camera launcher, so the camera's result
                // arrives in whatever callback that launcher was registered with.
                this_.getCameraLauncher().launch(cameraIntent);
                break;
            }
            case 3: {
                ig_2.n(this_, "this$0");
                ArrayList<PageImage> arrayList = PageRegistry.pages;
                if (arrayList.isEmpty()) {
                    break;
                }
                int pos = this_.getViewPager().getCurrentItem();
                int count = arrayList.size();
                // Stops when the pager index is outside the list, for example index 3 when the
                // registry holds only 3 pages.
                if (pos < 0 || pos >= count) {
                    break;
                }
                int idx = this_.getViewPager().getCurrentItem();
                PageImage page3 = (PageImage) arrayList.get(idx);
                // A cropped image URI is made only once per page: a final bitmap is saved to a new
                // file if there is one, otherwise ScanUtils.cropToFile produces it, and later
                // clicks reuse the stored string.
                if (page3.croppedImg == null) {
                    if (page3.finalBitmap != null) {
                        Bitmap bmp = page3.finalBitmap;
                        Uri uri = Uri.fromFile(ImageUtils.saveBitmap(this_, bmp));
                        String uri2 = uri.toString();
                        page3.croppedImg = uri2;
                    } else {
                        String uri3 = ScanUtils.cropToFile(this_, page3);
                        page3.croppedImg = uri3;
                    }
                }
                // Glide decodes the cropped URI as a bitmap, applies the activity's requestOption
                // transform and delivers the result to a FilterBitmapTarget bound to this page.
                com.bumptech.glide.RequestBuilder withSrc = com.bumptech.glide.Glide.with(this_).asBitmap()
                        .load(Uri.parse(page3.croppedImg)).transform(this_.requestOption);
                FilterBitmapTarget glideTarget = new FilterBitmapTarget(this_, page3);
                withSrc.into(glideTarget);
                break;
            }
            case 4: {
                ig_2.n(this_, "this$0");
                ArrayList<PageImage> arrayList = PageRegistry.pages;
                if (arrayList.isEmpty()) {
                    break;
                }
                PageImage img = (PageImage) arrayList.get(this_.getViewPager().getCurrentItem());
                Bitmap bmp = img.finalBitmap;
                // Picks the bitmap in the order finalBitmap, then originalBitmap, then a scaled
                // decode of the originalImg URI.
                if (bmp == null && (bmp = img.originalBitmap) == null) {
                    Uri uri = Uri.parse(img.originalImg);
                    ig_2.m(uri, "parse(it.org_img)");
                    bmp = ScannerHelpers.loadScaledBitmap(uri, null);
                    ig_2.k(bmp);
                }
                // On each click the chosen bitmap is written to a new file, and that file's URI
                // string is what the OCR screen receives along with the page's current ocrId.
                Uri uri = Uri.fromFile(ImageUtils.saveBitmap(this_, bmp));
                String uri2 = uri.toString();
                ig_2.m(uri2, "croppedfile.toUri().toString()");
                String cropreturn = uri2;
                FilterActivity myActivity = this_;
                "Filter Act Uri=   ".concat(cropreturn);
                Logger2.log();
                OcrLauncher.openOcrActivity(myActivity, this_, cropreturn, img.ocrId, this_.ocrLauncher);
                // The OCR screen is opened first; when PremiumChecker does not report premium, the
                // premium screen is launched right after it as well.
                if (!PremiumChecker.isPremium(this_)) {
                    int launchCode = Premium_1_Activity.launchCode;
                    AppBridge.launchPremiumWithDefaults(this_, null, 1, 6);
                }
                break;
            }
            case 5: {
                ig_2.n(this_, "this$0");
                // Goes through onBackPressed, so the same handling runs as for the system back
                // action.
                this_.onBackPressed();
                break;
            }
            case 6: {
                ig_2.n(this_, "this$0");
                // The same delete sheet as the toolbar menu, but with a PageCountUpdater of kind 2
                // as its callback.
                HelperKt.showDeleteBottomSheet(this_, null, null, null, null, new PageCountUpdater(this_, 2), 63);
                break;
            }
            case 7: {
                ig_2.n(this_, "this$0");
                ArrayList<PageImage> arrayList = PageRegistry.pages;
                arrayList.size();
                Logger2.log();
                arrayList.size();
                Logger2.log();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this_);
                ig_2.m(sharedPreferences, "getDefaultSharedPreferences(appContext)");
                // Clears the load_scan_complete_inter_ad flag in the default shared preferences
                // before the dialog opens; apply() saves it asynchronously.
                sharedPreferences.edit().putBoolean("load_scan_complete_inter_ad", false).apply();
                com.google.android.material.appbar.MaterialToolbar mt1 = (com.google.android.material.appbar.MaterialToolbar) this_._$_findCachedViewById(R.id.filterTopAppBar);
                CharSequence title = mt1.getTitle();
                String titleToShow = title.toString();
                // The dialog starts from the toolbar title and gets two QualityTitleHandler
                // callbacks of kinds 0 and 1, both built on the same activity.
                new FileDialogs(this_).showRenameDialog(titleToShow, new QualityTitleHandler(this_, 0), new QualityTitleHandler(this_, 1));
                break;
            }
            case 8: {
                ig_2.n(this_, "this$0");
                View v = this_._$_findCachedViewById(R.id.switchApplyToAllSwitch);
                com.google.android.material.switchmaterial.SwitchMaterial sw = (com.google.android.material.switchmaterial.SwitchMaterial) v;
                // Every filter case has this shape. With the apply-to-all switch on, each page in
                // the registry gets the filter name and is passed to applyFilter. With it off,
                // only the pager's current page is changed. The name is stored on the page before
                // applyFilter is called on it.
                if (sw.isChecked()) {
                    ArrayList<PageImage> arrayList = PageRegistry.pages;
                    if (!arrayList.isEmpty()) {
                        FilterActivity ctx = this_;
                        for (PageImage image : (List<PageImage>) arrayList) {
                            image.filter = "ORIGINAL";
                            ctx.applyFilter(image);
                        }
                    }
                } else {
                    ArrayList<PageImage> arrayList3 = PageRegistry.pages;
                    if (!arrayList3.isEmpty()) {
                        // With the switch off, the current item indexes the registry directly, so
                        // an index past the end of the list would throw IndexOutOfBoundsException.
                        PageImage image2 = (PageImage) arrayList3.get(this_.getViewPager().getCurrentItem());
                        image2.filter = "ORIGINAL";
                        this_.applyFilter(image2);
                    }
                }
                break;
            }
            case 9: {
                ig_2.n(this_, "this$0");
                com.google.android.material.switchmaterial.SwitchMaterial sw = (com.google.android.material.switchmaterial.SwitchMaterial) this_._$_findCachedViewById(R.id.switchApplyToAllSwitch);
                if (sw.isChecked()) {
                    ArrayList<PageImage> arrayList = PageRegistry.pages;
                    if (!arrayList.isEmpty()) {
                        FilterActivity ctx = this_;
                        for (PageImage image : (List<PageImage>) arrayList) {
                            image.filter = "LIGHTEN";
                            ctx.applyFilter(image);
                        }
                    }
                } else {
                    ArrayList<PageImage> arrayList4 = PageRegistry.pages;
                    if (!arrayList4.isEmpty()) {
                        PageImage image2 = (PageImage) arrayList4.get(this_.getViewPager().getCurrentItem());
                        image2.filter = "LIGHTEN";
                        this_.applyFilter(image2);
                    }
                }
                break;
            }
            case 10: {
                ig_2.n(this_, "this$0");
                View v = this_._$_findCachedViewById(R.id.switchApplyToAllSwitch);
                com.google.android.material.switchmaterial.SwitchMaterial sw = (com.google.android.material.switchmaterial.SwitchMaterial) v;
                if (sw.isChecked()) {
                    ArrayList<PageImage> arrayList = PageRegistry.pages;
                    if (!arrayList.isEmpty()) {
                        FilterActivity ctx = this_;
                        for (PageImage image : (List<PageImage>) arrayList) {
                            image.filter = "SKETCH";
                            ctx.applyFilter(image);
                        }
                    }
                } else {
                    ArrayList<PageImage> arrayList3 = PageRegistry.pages;
                    if (!arrayList3.isEmpty()) {
                        PageImage image2 = (PageImage) arrayList3.get(this_.getViewPager().getCurrentItem());
                        image2.filter = "SKETCH";
                        this_.applyFilter(image2);
                    }
                }
                break;
            }
            case 11: {
                ig_2.n(this_, "this$0");
                View v = this_._$_findCachedViewById(R.id.switchApplyToAllSwitch);
                com.google.android.material.switchmaterial.SwitchMaterial sw = (com.google.android.material.switchmaterial.SwitchMaterial) v;
                if (sw.isChecked()) {
                    ArrayList<PageImage> arrayList = PageRegistry.pages;
                    if (!arrayList.isEmpty()) {
                        FilterActivity ctx = this_;
                        for (PageImage image : (List<PageImage>) arrayList) {
                            image.filter = "GREY";
                            ctx.applyFilter(image);
                        }
                    }
                } else {
                    ArrayList<PageImage> arrayList3 = PageRegistry.pages;
                    if (!arrayList3.isEmpty()) {
                        PageImage image2 = (PageImage) arrayList3.get(this_.getViewPager().getCurrentItem());
                        image2.filter = "GREY";
                        this_.applyFilter(image2);
                    }
                }
                // Whatever the switch state, the current page is set to GREY again here and passed
                // to applyFilter once more.
                ArrayList<PageImage> arrayList5 = PageRegistry.pages;
                if (!arrayList5.isEmpty()) {
                    PageImage image3 = (PageImage) arrayList5.get(this_.getViewPager().getCurrentItem());
                    image3.filter = "GREY";
                    this_.applyFilter(image3);
                }
                break;
            }
            case 12: {
                ig_2.n(this_, "this$0");
                View v = this_._$_findCachedViewById(R.id.switchApplyToAllSwitch);
                com.google.android.material.switchmaterial.SwitchMaterial sw = (com.google.android.material.switchmaterial.SwitchMaterial) v;
                if (sw.isChecked()) {
                    ArrayList<PageImage> arrayList = PageRegistry.pages;
                    if (!arrayList.isEmpty()) {
                        FilterActivity ctx = this_;
                        for (PageImage image : (List<PageImage>) arrayList) {
                            image.filter = "MAGIC";
                            ctx.applyFilter(image);
                        }
                    }
                } else {
                    ArrayList<PageImage> arrayList4 = PageRegistry.pages;
                    if (!arrayList4.isEmpty()) {
                        PageImage image2 = (PageImage) arrayList4.get(this_.getViewPager().getCurrentItem());
                        image2.filter = "MAGIC";
                        this_.applyFilter(image2);
                    }
                }
                break;
            }
            // Any kind not matched above, whether negative or 13 and up, ends here and applies
            // B_and_W.
            default: {
                ig_2.n(this_, "this$0");
                View v = this_._$_findCachedViewById(R.id.switchApplyToAllSwitch);
                com.google.android.material.switchmaterial.SwitchMaterial sw = (com.google.android.material.switchmaterial.SwitchMaterial) v;
                if (sw.isChecked()) {
                    ArrayList<PageImage> arrayList = PageRegistry.pages;
                    if (!arrayList.isEmpty()) {
                        FilterActivity ctx = this_;
                        for (PageImage image : (List<PageImage>) arrayList) {
                            image.filter = "B_and_W";
                            ctx.applyFilter(image);
                        }
                    }
                } else {
                    ArrayList<PageImage> arrayList4 = PageRegistry.pages;
                    if (!arrayList4.isEmpty()) {
                        PageImage image2 = (PageImage) arrayList4.get(this_.getViewPager().getCurrentItem());
                        image2.filter = "B_and_W";
                        this_.applyFilter(image2);
                    }
                }
                break;
            }
        }
    }
}
