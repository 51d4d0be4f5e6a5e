// Stand-in for panellistlibrary (sysu.zyb.panellistlibrary.PanelListLayout): the table's frame. It
// holds the content ListView from the layout; setAdapter lays out the table around it.
package sysu.zyb.panellistlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelListLayout extends FrameLayout {

    public PanelListLayout(Context context) {
        super(context);
    }

    public PanelListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(AbstractPanelListAdapter adapter) {
        adapter.layOut();
    }
}
