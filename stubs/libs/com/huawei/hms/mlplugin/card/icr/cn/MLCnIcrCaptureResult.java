// Stand-in for the Huawei ML Kit ID-card plugin
// (com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult): the fields read off a Chinese ID
// card.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.graphics.Bitmap;

public class MLCnIcrCaptureResult {
    public String name;
    public String sex;
    public String nation;
    public String birthday;
    public String idNum;
    public Bitmap cardBitmap;
}
