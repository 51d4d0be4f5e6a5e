// Stand-in for the Huawei ML Kit ID-card plugin
// (com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture). The camera and the recogniser are not here:
// capture() reports the card the camera stand-in holds in cardInView (set by whoever plays the
// camera, e.g. a test), or onFailure when there is none.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.graphics.Bitmap;

public class MLCnIcrCapture {
    /** The recognised card in front of the camera; null: no card. */
    public static MLCnIcrCaptureResult cardInView;
    /** The code onFailure reports when no card is recognised. */
    public static final int NO_CARD = -1;

    MLCnIcrCapture(MLCnIcrCaptureConfig config) {
    }

    public void capture(CallBack callBack, Context context) {
        if (cardInView == null) {
            callBack.onFailure(NO_CARD, null);
        } else {
            callBack.onSuccess(cardInView);
        }
    }

    public interface CallBack {
        void onSuccess(MLCnIcrCaptureResult idCardResult);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }
}
