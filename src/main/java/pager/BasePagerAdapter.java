package pager;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Hands the pager's ViewGroup calls on to ViewPager forms.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    public abstract Object instantiateItem(ViewPager viewPager, int position);

    public abstract void destroyItem(ViewPager viewPager, Object obj);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((ViewPager) container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        destroyItem((ViewPager) container, obj);
    }
}
