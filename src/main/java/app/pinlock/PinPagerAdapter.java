/*
 * Pager adapter holding prebuilt pages for the two PIN screens. The lock-screen constructor builds
 * a pin pad followed by a slide-to-unlock page, and the set-pin constructor builds only a pin pad.
 * Each pad gets its counters, resetAction and activity before setupViews runs. The pager callbacks
 * then add, remove and count those same View objects, and the two variant branches behave alike.
 */
package app.pinlock;

import actions.PinActionRunnable;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_PinLockScreenActivity;
import com.midelio.gun.pistol.fire.screen.lock.Midelio_SetPinCodeActivity;
import com.midelio.gun.pistol.fire.screen.lock.midelio_pageradapter.Midelio_Slide;
import com.midelio.gun.pistol.fire.screen.lock.R;

import java.util.ArrayList;

import common.ScreenHost;

import pager.BasePagerAdapter;

import slider.SlideContainer;

public final class PinPagerAdapter extends BasePagerAdapter {

    /**
     * Pages in pager order, created once; instantiateItem reattaches the same instances instead of
     * building new ones.
     */
    public final ArrayList views;
    public final int variant; // 0 = pinlock, 1 = setpin

    public PinPagerAdapter(Midelio_PinLockScreenActivity lockScreen, ScreenHost host) {
        this.variant = 0;
        SlideContainer slideContainer = new SlideContainer(lockScreen);
        slideContainer.addView(View.inflate(slideContainer.getContext(), R.layout.midelio_slide_page, null));
        Midelio_Slide slide = slideContainer.findViewById(R.id.slide_text);
        slide.setText(lockScreen.getString(R.string.slide_to_unlock));
        slide.setTextColor(Color.WHITE);
        slide.setTextSize(20);
        views = new ArrayList();
        // The pad is added first, so page 0 is the keypad and page 1 is the slide page.
        PinPadView pinPadView = new PinPadView(lockScreen);
        pinPadView.filledCount = 0;
        pinPadView.step = 0;
        // handleKey posts this after a 350 ms delay in set-pin mode.
        pinPadView.resetAction = new PinActionRunnable(pinPadView, 14);
        // activity must be set before setupViews, which loads the font and the ad through it;
        // screenHost is read later by handleKey after a correct lock-mode PIN.
        pinPadView.activity = lockScreen;
        pinPadView.screenHost = host;
        pinPadView.setupViews();
        views.add(pinPadView);
        views.add(slideContainer);
    }

    public PinPagerAdapter(Midelio_SetPinCodeActivity setPinCodeActivity) {
        this.variant = 1;
        views = new ArrayList();
        PinPadView pinPadView = new PinPadView(setPinCodeActivity);
        pinPadView.filledCount = 0;
        pinPadView.step = 0;
        pinPadView.resetAction = new PinActionRunnable(pinPadView, 14);
        // screenHost stays null here; handleKey reads it only while the isLockScreen flag is set.
        pinPadView.activity = setPinCodeActivity;
        pinPadView.setupViews();
        views.add(pinPadView);
    }

    @Override
    public final void destroyItem(ViewPager viewPager, Object obj) {
        switch (variant) {
            case 0:
                // Detaches the page that instantiateItem returned; the view stays in views so it
                // can be reused.
                viewPager.removeView((RelativeLayout) obj);
                break;
            default:
                viewPager.removeView((RelativeLayout) obj);
                break;
        }
    }

    @Override
    public final int getCount() {
        switch (variant) {
            case 0:
                return views.size();
            default:
                return views.size();
        }
    }

    @Override
    public final View instantiateItem(ViewPager viewPager, int position) {
        switch (variant) {
            case 0:
                View view = (View) views.get(position);
                viewPager.addView(view);
                return view;
            default:
                View view2 = (View) views.get(position);
                viewPager.addView(view2);
                return view2;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch (variant) {
            case 0:
                return view == obj;
            default:
                return view == obj;
        }
    }

}
