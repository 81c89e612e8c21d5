/*
 * Holds the spin screen's views, found by id once from the inflated root: the spin count text, the
 * lucky wheel, the task layout and the banner, plus eight buttons for spinning, going back,
 * withdrawing, the task, referral, promo and offers. Ids here use underscores.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.happytechapps.plotline.R;

import rubikstudio.library.LuckyWheelView;

/** Views of activity_spin. */
public final class ActivitySpinBinding {
    public final View root;
    public final TextView spinCountText;
    public final LuckyWheelView wheel;
    /**
     * Each of these ids must name a Button or a subclass, or the assignment throws
     * ClassCastException.
     */
    public final Button spinButton, back, withdraw, taskLink, taskCheck, refer, promo, offers;
    public final LinearLayout taskLayout;
    public final RelativeLayout banner;

    public ActivitySpinBinding(View root) {
        this.root = root;
        spinCountText = root.findViewById(R.id.spin_count_text);
        wheel = root.findViewById(R.id.wheel);
        spinButton = root.findViewById(R.id.spin_button);
        back = root.findViewById(R.id.back);
        withdraw = root.findViewById(R.id.withdraw);
        taskLayout = root.findViewById(R.id.task_layout);
        taskLink = root.findViewById(R.id.task_link);
        taskCheck = root.findViewById(R.id.task_check);
        refer = root.findViewById(R.id.refer);
        promo = root.findViewById(R.id.promo);
        offers = root.findViewById(R.id.offers);
        banner = root.findViewById(R.id.banner);
    }
}
