// Stand-in for the ad SDK's base banner view (BaseAdView): takes an ad unit, a size and a
// request, loads nothing and shows nothing.
package b5;

import android.content.Context;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    public void a(e_2 request) {
    }
}
