package app.home;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.z;

import java.util.ArrayList;

public final class TabsPagerAdapter extends e0_2 {
    public final ArrayList fragments = new ArrayList();
    /**
     * c() counts only fragments, so titles needs one entry per fragment, in the same order.
     */
    public final ArrayList titles = new ArrayList();

    public TabsPagerAdapter(z manager) {
        super(manager);
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }

    @Override
    public final void e(int i) {
    }
}
