/*
 * Turns gestures on the map screen's detail card into actions. A scroll hands the touch stream
 * back to the activity's drag layout. A single tap opens the details of the listing the presenter
 * currently holds. The listener reaches into the activity's layout and presenter fields, so it
 * must be built with a fully set-up activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;
import com.velvenix.house.ui.view.gank.activity.MapViewActivity;

/**
 * Gestures on the detail card. The card takes the touch: a tap opens the listing; once the finger
 * moves, the card releases it to the drag layout (which turns dragging on), so the layout slides the
 * card and settles it.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final MapViewActivity activity;

    public GestureListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture at the down event, so the detector goes on to deliver
        // scroll and tap callbacks.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        activity.mMapDragLayout.requestDisallowInterceptTouchEvent(false);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Bundle bundle = new Bundle();
        // The detail page gets the id under the key "details_id", taken from the presenter at tap
        // time.
        bundle.putString("details_id", activity.mPresenter.getListingId());
        Navigator.startActivity(activity, DetailsNewHouseActivity.class, bundle);
        return true;
    }
}
