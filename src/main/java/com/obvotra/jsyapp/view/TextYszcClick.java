/*
 * A clickable text span drawn in colorPrimary with no underline that, on tap, opens WebsActivity
 * with a title, a fixed URL and the WEB_TIG tag "yszc" as extras.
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

public class TextYszcClick extends ClickableSpan {

    private Context context;

    public TextYszcClick(Context context){
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(AppUtils.getAppContext().getResources().getColor(R.color.colorPrimary));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // The cast is unchecked, so the span must be clicked from a TextView; clearing the
        // highlight color keeps the tapped text from showing a colored background.
        TextView tv = (TextView) widget;
        tv.setHighlightColor(0x00000000);//设置背景色透明

        Intent web = new Intent(context, WebsActivity.class);
        web.putExtra("ys_th_title", "隐私政策");
        web.putExtra("url", "https://api.legal-docs.example/faguizcDetailsh5?fg_id=19");
        web.putExtra("WEB_TIG", "yszc");
        context.startActivity(web);

    }

}
