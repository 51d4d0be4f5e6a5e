/*
 * Serializable holder of seven String values with plain getters and setters and no checks.
 */
package com.obvotra.jsyapp.base;

import java.io.Serializable;

public class GaizangUpdBody  implements Serializable {

    private String status;
    private String gaizhang_id;
    private String gaizhang_title;
    private String gaizhang_img;
    /**
     * Counts are kept as text like the other fields, so callers parse any numbers themselves;
     * every field is null until set.
     */
    private String gaizhang_file_count;
    private String gz_ids;
    private String gaizhang_count;

    public String getGaizhang_id() {
        return gaizhang_id;
    }

    public void setGaizhang_id(String gaizhang_id) {
        this.gaizhang_id = gaizhang_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGaizhang_title() {
        return gaizhang_title;
    }

    public void setGaizhang_title(String gaizhang_title) {
        this.gaizhang_title = gaizhang_title;
    }

    public String getGaizhang_img() {
        return gaizhang_img;
    }

    public void setGaizhang_img(String gaizhang_img) {
        this.gaizhang_img = gaizhang_img;
    }

    public String getGaizhang_file_count() {
        return gaizhang_file_count;
    }

    public void setGaizhang_file_count(String gaizhang_file_count) {
        this.gaizhang_file_count = gaizhang_file_count;
    }

    public String getGz_ids() {
        return gz_ids;
    }

    public void setGz_ids(String gz_ids) {
        this.gz_ids = gz_ids;
    }

    public String getGaizhang_count() {
        return gaizhang_count;
    }

    public void setGaizhang_count(String gaizhang_count) {
        this.gaizhang_count = gaizhang_count;
    }
}
