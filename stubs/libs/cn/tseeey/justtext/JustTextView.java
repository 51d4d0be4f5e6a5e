// Stand-in for JustTextView (cn.tseeey.justtext.JustTextView): a justified text; here a plain
// TextView.
package cn.tseeey.justtext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustTextView extends AppCompatTextView {

    public JustTextView(Context context) {
        super(context);
    }

    public JustTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
