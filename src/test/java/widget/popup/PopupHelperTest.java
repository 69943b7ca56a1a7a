/*
 * Builds a PopupHelper over a two-item menu anchored to a 100 by 50 view, shows it, and checks
 * what the built popup holds: the items, the anchor, the fields set on the helper before show(),
 * the offsets and an epicenter. A small screen gets a StandardPopup and a large one gets a
 * CascadingPopup, and dismissing the window lets the next show() build a new popup.
 */
package widget.popup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PopupHelperTest {
    View anchor;

    PopupHelper helper() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new View(a);
        a.addContentView(anchor, new FrameLayout.LayoutParams(100, 50));
        // Runs the pending layout so that the anchor has been measured at 100 by 50.
        shadowOf(Looper.getMainLooper()).idle();
        MenuModel menu = new MenuModel();
        menu.add("A");
        menu.add("B");
        return new PopupHelper(0, a, anchor, menu, false);
    }

    @Test
    public void showsItemsAtAnchorWithSettingsAndEpicenter() {
        PopupHelper h = helper();
        MenuCallback cb = new MenuCallback() {};
        h.modal = true;
        h.callback = cb;
        h.gravity = Gravity.TOP;
        h.show(30, 40, true, true);
        MenuPopup p = h.popup;
        assertTrue(p instanceof StandardPopup);
        assertTrue(h.isShowing());
        ListAdapter items = p.window.getListView().getAdapter();
        assertEquals(2, items.getCount());
        assertEquals("B", items.getItem(1));
        assertSame(anchor, p.window.getAnchorView());
        assertTrue(p.window.isModal());
        assertSame(cb, p.callback);
        assertEquals(Gravity.TOP, p.gravity);
        assertTrue(p.overlapAnchor);
        assertEquals(30, p.window.getHorizontalOffset());
        assertEquals(40, p.window.getVerticalOffset());
        // A 48 by 48 square centred on the offsets (30, 40): across from 30 - 24 = 6 to 30 + 24 =
        // 54, and down from 40 - 24 = 16 to 40 + 24 = 64.
        assertEquals(new Rect(6, 16, 54, 64), p.epicenterBounds);
    }

    @Test
    @Config(qualifiers = "w720dp-h1024dp")
    public void largeScreenGetsCascadingPopup() {
        assertTrue(helper().getPopup() instanceof CascadingPopup);
    }

    @Test
    public void rightGravityShiftsOffsetByAnchorWidth() {
        PopupHelper h = helper();
        h.gravity = Gravity.END;
        h.show(30, 0, true, false);
        assertEquals(100, anchor.getWidth());
        // With END gravity, the anchor width is taken off the horizontal offset: 30 - 100 = -70.
        assertEquals(-70, h.popup.horizontalOffset);
    }

    @Test
    public void dismissThenShowBuildsNewPopup() {
        PopupHelper h = helper();
        h.show(0, 0, false, false);
        MenuPopup first = h.popup;
        first.window.dismiss();
        // Idles so that the dismissal is handled before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(h.isShowing());
        h.show(0, 0, false, false);
        assertNotSame(first, h.popup);
        assertTrue(h.isShowing());
    }
}
