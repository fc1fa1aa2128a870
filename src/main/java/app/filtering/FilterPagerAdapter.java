/*
 * Feeds ViewPager2 from the mutable fragments list: the item count is its size, createFragment
 * returns the stored instance at that position, and each item id is the fragment's hash code
 * widened to long.
 */
package app.filtering;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;
import app.logging.Logger2;

import java.util.ArrayList;

public final class FilterPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public FilterPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final long getItemId(int n) {
        // Rebuilds the whole id list on every call, so a lookup costs time linear in the number of
        // fragments; containsItem uses the same list, so a fragment taken out of the list stops
        // reporting its id.
        return this.getFragmentIds().get(n).longValue();
    }

    @Override
    public final boolean containsItem(long l) {
        return this.getFragmentIds().contains(l);
    }

    @Override
    public final Fragment createFragment(int position) {
        Logger2.log();
        return this.fragments.get(position);
    }

    // Item ids are derived from the fragments' hash codes
    public final ArrayList<Long> getFragmentIds() {
        ArrayList<Fragment> fragments = this.fragments;
        ArrayList<Long> idList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fragments, 10));
        for (Fragment fragment : fragments) {
            idList.add(Long.valueOf(fragment.hashCode()));
        }
        return idList;
    }
}
