/*
 * A clickable text span that draws its text in the cl_21adfd color with no underline and, on tap,
 * opens WebsActivity with a title, a fixed URL and the WEB_TIG tag "yhxy" as extras.
 */
package com.obvotra.jsyapp.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.WebsActivity;
import com.obvotra.jsyapp.utils.AppUtils;

public class TextYhxyClick extends ClickableSpan {
    private Context mContext;

    public TextYhxyClick(Context context){
        mContext = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color is read through the application context from AppUtils, not through mContext.
        ds.setColor(AppUtils.getAppContext().getResources().getColor(R.color.cl_21adfd));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // Only a TextView gets its highlight cleared, so the tap leaves no colored background;
        // other widgets go straight to the launch.
        if (widget instanceof TextView) {
            TextView tv = (TextView) widget;
            tv.setHighlightColor(0x00000000);//设置背景色透明
        }

        Intent web = new Intent(mContext, WebsActivity.class);
        web.putExtra("ys_th_title", "用户协议");
        web.putExtra("url", "https://api.legal-docs.example/faguizcDetailsh5?fg_id=18");
        web.putExtra("WEB_TIG", "yhxy");
        mContext.startActivity(web);
    }
}
