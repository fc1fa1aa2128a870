/*
 * Supplies SignatureFragment pages to a ViewPager2. setItems, or setPages, which calls it,
 * rebuilds the fragment list with one fragment per list element and refreshes the adapter. The
 * pager then asks for fragments by position and for stable ids, which are recomputed from the
 * current fragments on every request.
 */
package app.signature2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import logging.Logger2;
import signature.SignatureFragment;

public final class SignaturePagerAdapter extends FragmentStateAdapter {
    /**
     * Owned by the adapter and refilled in place on every setItems call; its size is the page
     * count.
     */
    public final ArrayList fragments;

    public SignaturePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        ig_2.n(fragmentActivity, "fragmentActivity");
        this.fragments = new ArrayList();
    }

    @Override  //androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override  //androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // Rebuilds the whole id list for each lookup, so the cost grows with the page count.
        return ((Number) getItemIds().get(position)).longValue();
    }

    @Override  //androidx.viewpager2.adapter.FragmentStateAdapter
    public final boolean containsItem(long itemId) {
        // Lets FragmentStateAdapter tell whether a saved fragment id still belongs to one of the
        // current pages.
        return getItemIds().contains(Long.valueOf(itemId));
    }

    @Override  //androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        Logger2.log();
        Object fragment = this.fragments.get(position);
        ig_2.m(fragment, "fragList[position]");
        return (Fragment) fragment;
    }

    public final ArrayList getItemIds() {
        ArrayList arrayList = this.fragments;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Iterator it = arrayList.iterator(); it.hasNext(); ) {
            // Each id is the fragment's hashCode widened to long, so ids follow fragment instances
            // rather than positions.
            arrayList2.add(Long.valueOf(((Fragment) it.next()).hashCode()));
        }
        return arrayList2;
    }
    public final void setItems(ArrayList arrayList) {
        ig_2.n(arrayList, "list");
        ArrayList arrayList2 = this.fragments;
        arrayList2.clear();
        int size = arrayList.size();
        // Only the list's size is used. For three elements the fragments get
        // positionKeyPreviewGroupFrag values 0, 1 and 2.
        for (int i = 0; i < size; i++) {
            SignatureFragment fragment = new SignatureFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("positionKeyPreviewGroupFrag", i);
            fragment.setArguments(bundle);
            arrayList2.add(fragment);
        }
        // A full refresh is used because every fragment has been replaced.
        notifyDataSetChanged();
    }

    public final void setPages(ArrayList list) {
        setItems(list);
    }
}
