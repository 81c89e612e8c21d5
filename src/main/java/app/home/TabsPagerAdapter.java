/*
 * Supplies fragments and their tab titles to a ViewPager from two lists that the caller fills. The
 * page count comes from fragments alone.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();
    /**
     * getCount() counts only fragments, so titles needs one entry per fragment, in the same order.
     */
    public final ArrayList titles = new ArrayList();

    public TabsPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // FragmentPagerAdapter asks for a position only when it holds no fragment for it yet, and
        // the raw list's entry is cast to Fragment.
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Throws IndexOutOfBoundsException when titles is shorter than fragments.
        return (CharSequence) this.titles.get(i);
    }
}
