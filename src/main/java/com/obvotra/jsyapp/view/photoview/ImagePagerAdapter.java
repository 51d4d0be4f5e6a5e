/*
 * A FragmentStatePagerAdapter that creates one ImageDetailFragment per PhotolookModel, passing
 * along only its URL.
 */
package com.obvotra.jsyapp.view.photoview;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obvotra.jsyapp.bean.PhotolookModel;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public List<PhotolookModel> fileList = new ArrayList<>();

public ImagePagerAdapter(FragmentManager fm) {
    super(fm);
}

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen; a null argument makes addAll throw.
     */
    public void setData(List<PhotolookModel> fileList) {
        this.fileList.clear();
        this.fileList.addAll(fileList);
        notifyDataSetChanged();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fileList == null ? 0 : fileList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each request; pages scrolled away are destroyed and their
        // state kept by the base class.
        return ImageDetailFragment.newInstance(fileList.get(position).getUrl());
    }

}
