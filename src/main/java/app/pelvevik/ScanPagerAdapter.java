/*
 * ViewPager2 adapter that hands out fragments from a list filled elsewhere instead of creating
 * them, and derives item ids from each fragment's hashCode. getItemId and containsItem rebuild the
 * whole id list on every call, so each costs time proportional to the list size.
 * instantiateFragment creates a new ScanPreviewFragment carrying its position but does not add it
 * to the list.
 */
package app.pelvevik;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import app.logging.Logger2;

public final class ScanPagerAdapter extends FragmentStateAdapter {
    /**
     * Created reflectively by instantiateFragment, so the class needs a public no-argument
     * constructor.
     */
    public final Class fragmentClass = ScanPreviewFragment.class;
    /**
     * List order defines page positions, and getItemCount() reports its size.
     */
    public final ArrayList fragList;

    public ScanPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        ig_2.n(fragmentActivity, "fragmentActivity");
        fragList = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return fragList.size();
    }

    public final int getCount() {
        return getItemCount();
    }

    @Override
    public final long getItemId(int i) {
        // Returns the hashCode of the fragment at position i; a position past the end throws
        // IndexOutOfBoundsException.
        return ((Number) getItemIds().get(i)).longValue();
    }

    @Override
    public final boolean containsItem(long j) {
        // j is boxed to Long, so contains compares it against the Long ids; FragmentStateAdapter
        // uses this to tell whether a saved fragment is still present.
        return getItemIds().contains(j);
    }

    @Override
    public final Fragment createFragment(int i) {
        Logger2.log();
        // Returns the stored fragment at position i rather than creating one.
        Object obj = fragList.get(i);
        ig_2.m(obj, "fragList[position]");
        return (Fragment) obj;
    }

    public final Fragment instantiateFragment(int i) {
        try {
            Object newInstance = fragmentClass
                    .getConstructor().newInstance();
            Fragment fragment = (Fragment) newInstance;
            Bundle bundle = new Bundle();
            // Example: instantiateFragment(2) yields a fragment whose arguments hold
            // FragmentPositionKey with value 2.
            bundle.putInt("FragmentPositionKey", i);
            fragment.setArguments(bundle);
            ig_2.m(newInstance, "fragClass.getConstructor…rguments = args\n        }");
            return (Fragment) newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final ArrayList getItemIds() {
        ArrayList fragments = fragList;
        // Initial capacity is the list's size, or 10 for a non-collection, via
        // collectionSizeOrDefault.
        ArrayList ids = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(fragments, 10));
        Iterator it = fragments.iterator();
        while (it.hasNext()) {
            // Hash codes are widened to long, so two fragments with equal hashCode values would
            // share one id.
            ids.add(Long.valueOf((long)
                    ((Fragment) it.next()).hashCode()));
        }
        return ids;
    }

    // Rethrows checked reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
