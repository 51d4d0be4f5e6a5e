/*
 * Holds one editable group of media: a huxing_msg String and a list of LocalMedia from the
 * picture-selector library. Unlike the response models, it has setters, so screens build and
 * change it directly.
 */
package com.obvotra.jsyapp.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuXIaoGuoModel {

    private String huxing_msg;
    /**
     * Starts as an empty list, so getLocalMediaList returns a non-null list unless
     * setLocalMediaList(null) is called; the getter returns the live list, so callers' changes
     * alter this model.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    public String getHuxing_msg() {
        return huxing_msg;
    }

    public void setHuxing_msg(String huxing_msg) {
        this.huxing_msg = huxing_msg;
    }

    public List<LocalMedia> getLocalMediaList() {
        return localMediaList;
    }

    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }
}
