/*
 * Drives RecyclerTouchListener by feeding raw MotionEvents to its onInterceptTouchEvent on a
 * RecyclerView of five 100-pixel rows in a 300 by 500 frame. A down and an up at the same point
 * must report the row under the touch. A down held while the main looper idles must report a long
 * click instead. Callbacks are collected in order as strings, so the assertions also catch extra
 * or missing calls.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerTouchListenerTest {
    private final List<String> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private final RecyclerView list = new RecyclerView(context);
    private final RecyclerTouchListener listener = new RecyclerTouchListener(context, list,
            new RecyclerTouchListener.RecyclerClickListener() {
                public void onItemLongClick() {
                    events.add("long");
                }

                public void onItemClick(int position) {
                    events.add("click " + position);
                }
            });

    /**
     * Every event keeps x at 50 and takes downTime from the caller, so a down and its up belong to
     * one gesture; the event time is always the current uptime.
     */
    private void touch(int action, long downTime, float y) {
        listener.onInterceptTouchEvent(list, MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 50, y, 0));
    }

    @Test
    public void tapReportsTheRowUnderItAndLongPressCallsLongClick() {
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(context);
                row.setLayoutParams(new RecyclerView.LayoutParams(300, 100));
                return new RecyclerView.ViewHolder(row) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 5;
            }
        });
        // Measuring and laying out by hand gives the rows real positions; without this step no
        // child would sit under the touch point.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 500);

        long down = SystemClock.uptimeMillis();
        // y = 250 falls in the third row, which spans 200 to 300, so the tap reports position 2.
        touch(MotionEvent.ACTION_DOWN, down, 250);
        touch(MotionEvent.ACTION_UP, down, 250);
        assertEquals(List.of("click 2"), events);

        events.clear();
        touch(MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), 120);
        // No up follows this down. Idling two seconds lets the long-press timeout fire, and only
        // the long callback is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("long"), events);
    }
}
