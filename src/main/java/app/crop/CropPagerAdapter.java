/*
 * Supplies ViewPager2 with a list of fragments that resetItems builds, one per page index, each
 * made by AppBridge.newCropFragment. Item ids are the fragments' hash codes, so getItemId and
 * containsItem let FragmentStateAdapter tell whether a fragment is still in the list after a
 * reset.
 */
package app.crop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Iterator;

import app.navigation.AppBridge;

import ui.Logger2;

public final class CropPagerAdapter extends FragmentStateAdapter {
    public final ArrayList fragments;

    public CropPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        ig_2.n(fragmentActivity, "fragmentActivity");
        this.fragments = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final long getItemId(int position) {
        return ((Number) getItemIds().get(position)).longValue();
    }

    /**
     * Builds a new id list on every call, in the same order as the fragments.
     */
    public final ArrayList getItemIds() {
        ArrayList<Fragment> fragments = this.fragments;
        ArrayList itemIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(fragments, 10));
        for (Fragment fragment2 : fragments) {
            itemIds.add(Long.valueOf(fragment2.hashCode()));
        }
        return itemIds;
    }

    @Override
    public final Fragment createFragment(int position) {
        Logger2.log();
        Object fragment = this.fragments.get(position);
        ig_2.m(fragment, "fragList[position]");
        return (Fragment) fragment;
    }

    /**
     * Fragments replaced by resetItems no longer match any id, which FragmentStateAdapter uses to
     * tell that they are gone.
     */
    @Override
    public final boolean containsItem(long itemId) {
        return getItemIds().contains(Long.valueOf(itemId));
    }

    /**
     * A length of zero or less leaves the list untouched. Otherwise the list is rebuilt, so a
     * length of 3 gives fragments for indexes 0, 1 and 2, and the pager is told that all data
     * changed. A failure while building leaves the list cleared and skips the notification.
     */
    public final void resetItems(int length) {
        if (length <= 0) {
            return;
        }
        ArrayList<Fragment> arrayList = this.fragments;
        try {
            arrayList.clear();
            IntRange range = kotlin.ranges.RangesKt.until(0, length);
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                int defaultPosition = CropFragment.DEFAULT_POSITION;
                list.add(AppBridge.newCropFragment(index));
            }
            arrayList.addAll(list);
            notifyDataSetChanged();
        } catch (Throwable e) {
            ig_2.v(e);
        }
    }
}
