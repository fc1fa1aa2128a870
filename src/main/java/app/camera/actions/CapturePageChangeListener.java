/*
 * Reacts to the capture-mode pager: each selected page index becomes the activity's captureMode,
 * and the camera screen's views are then shown or hidden to match that mode. Plain document modes
 * get the camera preview and, when nothing is captured or imported yet, the PDF import entry; ID
 * card and passport modes get the tutorial, side selection, sample images and outline overlays,
 * with a reduced layout when a page is being retaken. Scroll callbacks only flag the activity and
 * schedule a delayed CameraRunnable; all view work happens in onPageSelected.
 */
package app.camera.actions;

import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewpager.widget.ViewPager;
import app.pdfimport.PageRegistry;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.utils.CenteringTabLayout;

import ui.Logger;

public final class CapturePageChangeListener implements ViewPager.OnPageChangeListener {
   public final CameraActivity activity;
   /**
    * Pager this listener observes; it also serves as the handler for the delayed task posted on
    * scroll state changes.
    */
   public final ViewPager pager;

   public CapturePageChangeListener(CameraActivity activity, ViewPager pager) {
      this.activity = activity;
      this.pager = pager;
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      Log.e("ContentValues", "onPageScrolled: A=" + positionOffsetPixels);
      // Set true on every scroll callback, so it is raised as soon as a swipe starts, before any
      // page is selected; nothing here resets it.
      this.activity.permissionChecked = true;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      Log.e("ContentValues", "onPageScrolled: A2=" + state);
      // Each state change (dragging, settling, idle) posts a new CameraRunnable 300 ms later, so
      // one swipe can queue several; none are removed here.
      CameraRunnable task = new CameraRunnable(this.activity, 11);
      this.pager.postDelayed(task, 300L);
   }

   @Override
   public final void onPageSelected(int position) {
      Log.e("ContentValues", "onPageScrolled: A1=");
      // Page positions map to DocumentType by ordinal, so pager order must match enum order; a
      // position at or beyond the enum count throws ArrayIndexOutOfBoundsException. E.g. position
      // 0 selects values()[0].
      DocumentType selectedType = DocumentType.values()[position];
      CameraActivity activity = this.activity;
      activity.captureMode = selectedType;
      // Click listeners for the tutorial and side-choice controls are rebound on every selection,
      // before the visibility logic below, so the performClick further down already reaches the
      // listener set here.
      AppCompatButton tutorialButton = (AppCompatButton) activity._$_findCachedViewById(R.id.layout_id_card_tutorial_button);
      if(tutorialButton != null) {
         tutorialButton.setOnClickListener(new CameraClickListener(activity, 12));
      }

      // The side buttons and their text labels each get their own CameraClickListener code, 13 to
      // 16.
      ImageButton singleSideButton = (ImageButton) activity._$_findCachedViewById(R.id.id_card_single_side);
      if(singleSideButton != null) {
         singleSideButton.setOnClickListener(new CameraClickListener(activity, 13));
      }

      ImageButton doubleSideButton = (ImageButton) activity._$_findCachedViewById(R.id.id_card_double_side);
      if(doubleSideButton != null) {
         doubleSideButton.setOnClickListener(new CameraClickListener(activity, 14));
      }

      TextView singleSideText = (TextView) activity._$_findCachedViewById(R.id.single_side_tv);
      if(singleSideText != null) {
         singleSideText.setOnClickListener(new CameraClickListener(activity, 15));
      }

      TextView bothSideText = (TextView) activity._$_findCachedViewById(R.id.both_side_tv);
      if(bothSideText != null) {
         bothSideText.setOnClickListener(new CameraClickListener(activity, 16));
      }

      DocumentType mode = activity.captureMode;
      DocumentType idCard = DocumentType.IDCARD;
      DocumentType passport = DocumentType.PASSPORT;
      // Visibility values are View constants: 0 is VISIBLE and 8 is GONE. Any mode other than ID
      // card and passport hides the ID-card tutorial and side selection and shows the plain camera
      // layout.
      if(mode != idCard && mode != passport) {
         ConstraintLayout tutorialLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.layout_id_card_tutorial);
         if(tutorialLayout != null) {
            tutorialLayout.setVisibility(8);
         }

         ConstraintLayout modeSelection = (ConstraintLayout) activity._$_findCachedViewById(R.id.id_card_mode_selection);
         if(modeSelection != null) {
            modeSelection.setVisibility(8);
         }

         ConstraintLayout camLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.camLayout);
         if(camLayout != null) {
            camLayout.setVisibility(0);
         }

         // The import-PDF entry appears only while both page registries are empty; if either holds
         // a page, its current visibility is left as it is.
         if(PageRegistry.capturedPages.isEmpty() && PageRegistry.importedPages.isEmpty()) {
            LinearLayout importPdf = (LinearLayout) activity._$_findCachedViewById(R.id.camImportPDF);
            if(importPdf != null) {
               importPdf.setVisibility(0);
            }
         }

         // Both document outlines are hidden, so switching back from ID card or passport leaves no
         // overlay on the preview.
         ConstraintLayout idCardLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.ic_id_card);
         if(idCardLayout != null) {
            idCardLayout.setVisibility(8);
         }

         ImageView passportLayout = (ImageView) activity._$_findCachedViewById(R.id.ic_passport_layout);
         if(passportLayout != null) {
            passportLayout.setVisibility(8);
         }
      } else {
         // Simulates a tap on the double-side button, running the CameraClickListener with code 14
         // bound above; this must come after the listener binding in this method.
         ImageButton doubleSide = (ImageButton) activity._$_findCachedViewById(R.id.id_card_double_side);
         if(doubleSide != null) {
            doubleSide.performClick();
         }

         // ID card and passport first share one setup: tutorial visible, outlines and camera
         // layout hidden, mode selection and ID-card samples shown; the passport branch below then
         // overrides parts of it.
         ConstraintLayout tutorialLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.layout_id_card_tutorial);
         if(tutorialLayout != null) {
            tutorialLayout.setVisibility(0);
         }

         // the tab bar is only shown when no page is being retaken
         CenteringTabLayout tabLayout = (CenteringTabLayout) activity._$_findCachedViewById(R.id.camTabLayout);
         if(tabLayout != null) {
            tabLayout.setVisibility(activity.getRetakeId() == -1 ? 0 : 8);
         }

         TextView selectedModeText = (TextView) activity._$_findCachedViewById(R.id.selectedCaptureModeTV);
         if(selectedModeText != null) {
            // Uses the opposite test to the tab bar, so for a given retake id exactly one of the
            // two is visible.
            selectedModeText.setVisibility(activity.getRetakeId() != -1 ? 0 : 8);
         }

         ConstraintLayout idCardLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.ic_id_card);
         if(idCardLayout != null) {
            idCardLayout.setVisibility(8);
         }

         ImageView passportLayout = (ImageView) activity._$_findCachedViewById(R.id.ic_passport_layout);
         if(passportLayout != null) {
            passportLayout.setVisibility(8);
         }

         ConstraintLayout modeSelection = (ConstraintLayout) activity._$_findCachedViewById(R.id.id_card_mode_selection);
         if(modeSelection != null) {
            modeSelection.setVisibility(0);
         }

         ConstraintLayout camLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.camLayout);
         if(camLayout != null) {
            camLayout.setVisibility(8);
         }

         LinearLayout importPdf = (LinearLayout) activity._$_findCachedViewById(R.id.camImportPDF);
         if(importPdf != null) {
            importPdf.setVisibility(8);
         }

         ImageView passportSample = (ImageView) activity._$_findCachedViewById(R.id.passport_sample);
         if(passportSample != null) {
            passportSample.setVisibility(8);
         }

         // Front and back sample images and the tutorial text are shown here; only the passport
         // branch hides them again.
         ImageView sampleFront = (ImageView) activity._$_findCachedViewById(R.id.id_card_sample_front);
         if(sampleFront != null) {
            sampleFront.setVisibility(0);
         }

         ImageView sampleBack = (ImageView) activity._$_findCachedViewById(R.id.id_card_sample_back);
         if(sampleBack != null) {
            sampleBack.setVisibility(0);
         }

         TextView tutorialText = (TextView) activity._$_findCachedViewById(R.id.id_card_tutorial_text);
         if(tutorialText != null) {
            tutorialText.setVisibility(0);
         }

         // Passport has no side choice here: the passport sample replaces the ID-card samples and
         // text, mode selection is hidden again and the camera layout is shown, undoing parts of
         // the shared setup above.
         if(activity.captureMode == passport) {
            ImageView passportSampleShown = (ImageView) activity._$_findCachedViewById(R.id.passport_sample);
            if(passportSampleShown != null) {
               passportSampleShown.setVisibility(0);
            }

            ConstraintLayout idCardHidden = (ConstraintLayout) activity._$_findCachedViewById(R.id.ic_id_card);
            if(idCardHidden != null) {
               idCardHidden.setVisibility(8);
            }

            ImageView passportOverlay = (ImageView) activity._$_findCachedViewById(R.id.ic_passport_layout);
            if(passportOverlay != null) {
               // Keeps the passport outline visible only if it already was; INVISIBLE or GONE both
               // end as GONE. E.g. 4 becomes 8, while 0 stays 0.
               passportOverlay.setVisibility(passportOverlay.getVisibility() == 0 ? 0 : 8);
            }

            ImageView sampleFrontHidden = (ImageView) activity._$_findCachedViewById(R.id.id_card_sample_front);
            if(sampleFrontHidden != null) {
               sampleFrontHidden.setVisibility(8);
            }

            ImageView sampleBackHidden = (ImageView) activity._$_findCachedViewById(R.id.id_card_sample_back);
            if(sampleBackHidden != null) {
               sampleBackHidden.setVisibility(8);
            }

            TextView tutorialTextHidden = (TextView) activity._$_findCachedViewById(R.id.id_card_tutorial_text);
            if(tutorialTextHidden != null) {
               tutorialTextHidden.setVisibility(8);
            }

            ConstraintLayout modeSelectionHidden = (ConstraintLayout) activity._$_findCachedViewById(R.id.id_card_mode_selection);
            if(modeSelectionHidden != null) {
               modeSelectionHidden.setVisibility(8);
            }

            ConstraintLayout camLayoutShown = (ConstraintLayout) activity._$_findCachedViewById(R.id.camLayout);
            if(camLayoutShown != null) {
               camLayoutShown.setVisibility(0);
            }
         } else {
            // ID card mode: the passport outline is removed, while the ID-card outline stays
            // VISIBLE only if it already was.
            ImageView passportOverlay = (ImageView) activity._$_findCachedViewById(R.id.ic_passport_layout);
            if(passportOverlay != null) {
               passportOverlay.setVisibility(8);
            }

            ConstraintLayout idCardOverlay = (ConstraintLayout) activity._$_findCachedViewById(R.id.ic_id_card);
            if(idCardOverlay != null) {
               idCardOverlay.setVisibility(idCardOverlay.getVisibility() == 0 ? 0 : 8);
               // The page indicator is only touched while the ID-card outline is visible: hidden
               // when single side is selected, otherwise shown and, with no captured pages yet,
               // set to the front-page label.
               if(idCardOverlay.getVisibility() == 0) {
                  ImageButton singleSide = (ImageButton) activity._$_findCachedViewById(R.id.id_card_single_side);
                  if(singleSide != null && singleSide.isSelected()) {
                     ((TextView) activity._$_findCachedViewById(R.id.id_card_page_indicator_tv)).setVisibility(8);
                  } else {
                     ((TextView) activity._$_findCachedViewById(R.id.id_card_page_indicator_tv)).setVisibility(0);
                     if(PageRegistry.capturedPages.isEmpty()) {
                        TextView pageIndicator = (TextView) activity._$_findCachedViewById(R.id.id_card_page_indicator_tv);
                        if(pageIndicator != null) {
                           pageIndicator.setText(activity.getString(R.string.front_page));
                        }
                     }
                  }
               }
            }
         }

         // A retake id other than -1 skips the tutorial and mode choice and goes straight to the
         // camera, with the outline for the current mode.
         if(activity.getRetakeId() != -1) {
            ConstraintLayout tutorialHidden = (ConstraintLayout) activity._$_findCachedViewById(R.id.layout_id_card_tutorial);
            if(tutorialHidden != null) {
               tutorialHidden.setVisibility(8);
            }

            ConstraintLayout modeSelectionHidden = (ConstraintLayout) activity._$_findCachedViewById(R.id.id_card_mode_selection);
            if(modeSelectionHidden != null) {
               modeSelectionHidden.setVisibility(8);
            }

            ConstraintLayout camLayoutShown = (ConstraintLayout) activity._$_findCachedViewById(R.id.camLayout);
            if(camLayoutShown != null) {
               camLayoutShown.setVisibility(0);
            }

            DocumentType currentMode = activity.captureMode;
            if(currentMode == idCard) {
               ConstraintLayout idCardShown = (ConstraintLayout) activity._$_findCachedViewById(R.id.ic_id_card);
               if(idCardShown != null) {
                  idCardShown.setVisibility(0);
               }

               // Retake id 0 labels the indicator as front page and 1 as back page; any other id
               // leaves its text unchanged.
               if(activity.getRetakeId() == 0) {
                  TextView pageIndicator = (TextView) activity._$_findCachedViewById(R.id.id_card_page_indicator_tv);
                  if(pageIndicator != null) {
                     pageIndicator.setText(activity.getString(R.string.front_page));
                  }
               } else if(activity.getRetakeId() == 1) {
                  TextView pageIndicator = (TextView) activity._$_findCachedViewById(R.id.id_card_page_indicator_tv);
                  if(pageIndicator != null) {
                     pageIndicator.setText(activity.getString(R.string.back_page));
                  }
               }

               ImageView passportHidden = (ImageView) activity._$_findCachedViewById(R.id.ic_passport_layout);
               if(passportHidden != null) {
                  passportHidden.setVisibility(8);
               }
            } else if(currentMode == passport) {
               ConstraintLayout idCardHidden = (ConstraintLayout) activity._$_findCachedViewById(R.id.ic_id_card);
               if(idCardHidden != null) {
                  idCardHidden.setVisibility(8);
               }

               ImageView passportShown = (ImageView) activity._$_findCachedViewById(R.id.ic_passport_layout);
               if(passportShown != null) {
                  passportShown.setVisibility(0);
               }
            } else {
               Logger.log();
            }

            // Label for the selected-mode text: the ID-card string for IDCARD, the passport string
            // for PASSPORT, and the single-page string for any other mode.
            TextView modeNameText = (TextView) activity._$_findCachedViewById(R.id.selectedCaptureModeTV);
            if(modeNameText != null) {
               DocumentType nameMode = activity.captureMode;
               int nameRes;
               String modeName;
               if(nameMode == idCard) {
                  nameRes = R.string.id_card;
                  modeName = activity.getString(nameRes);
               } else if(nameMode != passport) {
                  modeName = activity.getString(R.string.single);
               } else {
                  nameRes = R.string.passport;
                  modeName = activity.getString(nameRes);
               }

               modeNameText.setText(modeName);
            }
         }
      }

      // Runs after both branches, so ID card and passport modes end with the import-PDF entry
      // hidden whatever the retake state.
      DocumentType finalMode = activity.captureMode;
      if(finalMode == idCard || finalMode == passport) {
         LinearLayout importPdf = (LinearLayout) activity._$_findCachedViewById(R.id.camImportPDF);
         if(importPdf != null) {
            importPdf.setVisibility(8);
         }
      }
   }
}
