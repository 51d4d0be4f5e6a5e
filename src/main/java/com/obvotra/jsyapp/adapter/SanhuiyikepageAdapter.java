/*
 * Feeds a ViewPager2 from a list of already built fragments, which addData replaces as a whole.
 * Page ids come from each fragment instance's hashCode. containsItem checks an id against the
 * current list, so FragmentStateAdapter can drop pages whose fragment is gone after a replace.
 */
package com.obvotra.jsyapp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class SanhuiyikepageAdapter extends FragmentStateAdapter {
    List<Fragment> mFragments = new ArrayList<>();
    public SanhuiyikepageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void addData(List<Fragment> mFragments){
        this.mFragments.clear();  // 先把原有的清除掉
        this.mFragments.addAll(mFragments);  // 再添加新的
        this.notifyDataSetChanged();  // 推进刷新
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is tied to the fragment instance, so new instances passed to addData get new ids
        // and fresh pages even at unchanged positions.
        return mFragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : mFragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

}
