/*
 * Fragment whose whole view is a centred TextView showing the string stored under CONTENT in its
 * arguments.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class TabFragment extends Fragment{
    /**
     * Arguments key read in onCreateView; callers must set the arguments bundle before the view is
     * created.
     */
    public static final String CONTENT = "content";  
    private TextView mTextView;

    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState)  
    {  
        mTextView = new TextView(getActivity());  
        mTextView.setGravity(Gravity.CENTER);  
        Bundle bundle = getArguments();  
        String content = bundle.getString(CONTENT);  
        mTextView.setText(content);  
        return mTextView;  
    }  
}
