/*
 * Feeds a ViewPager2 with one FwPhotoDetailFragment per image path, and builds each fragment's
 * address by prefixing a fixed base address to the path.
 */
package com.obvotra.jsyapp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obvotra.jsyapp.fragment.FwPhotoDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class FwPhotoPagerAdapter extends FragmentStateAdapter {
    private ArrayList<String> mList;
    /**
     * Offset added to positions to form item ids; it grows on each setData so that the old ids
     * stop matching.
     */
    private long mIdBase = 0;

    public FwPhotoPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.mList = new ArrayList<>();
    }

    public void setData(List<String> data) {
        // Example: after a first set of 3 paths the ids are 0-2. A second setData with 2 paths
        // moves the base to 3, giving ids 3-4, so containsItem rejects 0-2 and ViewPager2 drops
        // the old fragments instead of reusing them.
        mIdBase += mList.size();
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return FwPhotoDetailFragment.newInstance("http://img.example/"+mList.get(position));
    }

    @Override
    public long getItemId(int position) {
        return mIdBase + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemId >= mIdBase && itemId < mIdBase + mList.size();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
