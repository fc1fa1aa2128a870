/*
 * ViewPager2 adapter for a FragmentActivity that reports a single page and builds a
 * HistoryFragment for it. createFragment maps position 1 to DocumentsFragment and every other
 * position to HistoryFragment. Because getItemCount is 1, only position 0 is ever requested.
 */
package app.pdfimport;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.actions.HistoryFragment;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.activities.documents.DocumentsFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
   public MainPagerAdapter(FragmentActivity fragmentActivity) {
      super(fragmentActivity);
      ig_2.n(fragmentActivity, "fragmentActivity");
   }

   @Override
   public final int getItemCount() {
      // With a count of 2, position 1 would become reachable and would show DocumentsFragment.
      return 1;
   }

   @Override
   public final Fragment createFragment(int position) {
      switch (position) {
         case 0:
            return new HistoryFragment();
         case 1:
            return new DocumentsFragment();
         default:
            return new HistoryFragment();
      }
   }
}
