/*
 * Collects five string values through setters for the caller to fill before use. No getters are
 * declared, so this class never reads them back, and any setter left uncalled leaves its field
 * null.
 */
package com.obvotra.jsyapp.bean;

public class BugCaiNaBody {

    private String user_id;
    private String status;
    private String fenpeiusers;
    private String csfenpeiusers;
    private String task_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFenpeiusers(String fenpeiusers) {
        this.fenpeiusers = fenpeiusers;
    }

    public void setCsfenpeiusers(String csfenpeiusers) {
        this.csfenpeiusers = csfenpeiusers;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
