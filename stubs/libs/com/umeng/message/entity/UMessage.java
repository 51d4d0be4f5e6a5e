// Stand-in for the Umeng push SDK (com.umeng.message.entity.UMessage): a push message, read from
// the JSON the push server sends.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";

    private final JSONObject raw;
    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String after_open;
    public String activity;
    public int builder_id;

    /** {"msg_id":…,"display_type":"notification"|"custom","body":{"title","text","after_open","activity","builder_id"}} */
    public UMessage(JSONObject raw) {
        this.raw = raw;
        // A missing key or body gives an empty string or 0 here, where the Umeng SDK's constructor
        // can throw JSONException.
        JSONObject body = raw.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        msg_id = raw.optString("msg_id");
        display_type = raw.optString("display_type");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        activity = body.optString("activity");
        builder_id = body.optInt("builder_id");
    }

    public JSONObject getRaw() {
        return raw;
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
