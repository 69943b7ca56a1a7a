package slider;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The lock screen's slide page, the pager page it opens on.
 */
public class SlideContainer extends RelativeLayout {
    public SlideContainer(Context context) {
        super(context);
    }
}
