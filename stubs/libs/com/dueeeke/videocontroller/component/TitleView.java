// Stand-in for DKVideoPlayer (com.dueeeke.videocontroller.component.TitleView): the video's title
// along the top.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class TitleView extends ComponentView {
    private final TextView title;

    public TitleView(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    boolean shownIn(int playState) {
        // Always shown here; the library shows its title only in full screen.
        return true;
    }
}
