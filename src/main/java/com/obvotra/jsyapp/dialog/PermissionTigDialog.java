/*
 * Subclasses PermissionX's RationaleDialog and answers each of its three overridden queries with
 * null: no negative button, no positive button and no list of permissions to request.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.View;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;

public class PermissionTigDialog extends RationaleDialog {

    public PermissionTigDialog(Context context) {
        super(context);
    }

    @Override
    public View getNegativeButton() {
        return null;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        return null;
    }

    @Override
    public View getPositiveButton() {
        return null;
    }
}
