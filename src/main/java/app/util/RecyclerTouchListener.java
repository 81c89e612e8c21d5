/*
 * Turns raw touches on a RecyclerView into item taps and long presses with a GestureDetector. The
 * detector decides when a gesture is a single tap or a long press. onInterceptTouchEvent feeds it
 * events and reports taps with the adapter position, while long presses are reported from the
 * detector's own callback. Every event is passed through and none is consumed.
 */
package app.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public RecyclerClickListener listener;
    public GestureDetector detector;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerClickListener listener) {

        this.listener = listener;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes detector.onTouchEvent return true on the up event that ends
                // a single tap, which is the signal onInterceptTouchEvent uses to report a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // Reads the field at press time, so a later change to listener is picked up.
                    // onItemLongClick receives no position.
                    RecyclerClickListener current = RecyclerTouchListener.this.listener;
                    if (current != null) {
                        recyclerView.getChildAdapterPosition(child);
                        current.onItemLongClick();
                    }
                }
            }
        });

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Thanks to short-circuiting, the detector gets events only while a child is under the
        // touch and a listener is set.
        if (child != null && listener != null && detector.onTouchEvent(e)) {
            listener.onItemClick(rv.getChildAdapterPosition(child));
        }
        // Returning false never takes the gesture, so scrolling and the children's own touch
        // handling keep working.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    /**
     * Callbacks for the host: onItemClick receives the adapter position of the tapped child, while
     * onItemLongClick receives none.
     */
    public interface RecyclerClickListener {

        void onItemLongClick();

        void onItemClick(int position);

    }
}
