/*
 * Shows one image from a URL passed in the fragment arguments in a zoomable PhotoView. onCreate
 * reads the URL, and onCreateView displays it through GlideUtils and attaches a long-press
 * listener. A long press loads the same URL again as a Bitmap with Glide and hands it to
 * Utils.saveImage.
 */
package com.obvotra.jsyapp.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.photoview.PhotoView;

public class FwPhotoDetailFragment extends Fragment {

    private static final String ARGS_IMAGE_URL = "url";

    private String mImageUrl;
    private PhotoView mImage;

    /**
     * The URL is stored in the arguments Bundle rather than a field, so it is restored if the
     * system re-creates the fragment.
     */
    public static FwPhotoDetailFragment newInstance(String imageUrl) {
        final FwPhotoDetailFragment f = new FwPhotoDetailFragment();
        final Bundle args = new Bundle();
        args.putString(ARGS_IMAGE_URL, imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the fragment was built without arguments.
        mImageUrl = getArguments() != null ? getArguments().getString(ARGS_IMAGE_URL) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_detail, container, false);
        mImage = (PhotoView) view.findViewById(R.id.image);
        setImg();
        initListener();
        return view;
    }

    private void setImg() {
        GlideUtils.loadImageView(getContext(), mImageUrl, mImage);
    }

    private void initListener() {
        mImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                loadBitmap(mImageUrl);
                // Returning true consumes the long press, so no click handling follows it.
                return true;
            }
        });
    }

    /**
     * Loads the URL separately from the displayed image. The save only happens once Glide delivers
     * the bitmap, and nothing here reacts to a failed load.
     */
    public void loadBitmap(String name) {
        Glide.with(getContext()).asBitmap().load(name).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                Utils.saveImage(getActivity(), bitmap);
            }
        });
    }
}
