/*
 * Pairs an int image value with a raw Class. Both come from the constructor, can be replaced by
 * the setters, and are stored without any check.
 */
package com.obvotra.jsyapp.bean;

public class Tab {
    private int Image;
    private Class Fragment;

    public Tab(int image, Class fragment) {
        Image = image;
        Fragment = fragment;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public Class getFragment() {
        return Fragment;
    }

    public void setFragment(Class fragment) {
        Fragment = fragment;
    }


}
