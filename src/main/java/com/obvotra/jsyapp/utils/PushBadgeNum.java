package com.obvotra.jsyapp.utils;

import android.content.Context;

/**
 * Badge counts kept by the unread-count calls: push_db_num (pending tasks), push_msg_num and
 * their sum push_total_no_reading, which is the launcher badge.
 */
public class PushBadgeNum {

    /**
     * One pending task was read: lowers the task count and the total by one (not below zero) and
     * updates the launcher badge.
     */
    public static void subtractRw(Context context) {
        int db = SharePreferencesUtil.getInt(context, "push_db_num");
        int total = SharePreferencesUtil.getInt(context, "push_total_no_reading");
        SharePreferencesUtil.putInt(context, "push_db_num", Math.max(db - 1, 0));
        SharePreferencesUtil.putInt(context, "push_total_no_reading", Math.max(total - 1, 0));
        Utils.setBadgeNum(context);
    }
}
