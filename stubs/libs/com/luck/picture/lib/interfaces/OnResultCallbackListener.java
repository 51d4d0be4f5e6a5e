// Stand-in for PictureSelector (com.luck.picture.lib.interfaces.OnResultCallbackListener): the
// picked media, or cancel.
package com.luck.picture.lib.interfaces;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
