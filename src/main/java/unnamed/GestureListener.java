package unnamed;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;
import com.velvenix.house.ui.view.gank.activity.MapViewActivity;

/**
 * Gestures on the detail card: a fling or scroll up expands it, down collapses it, and a tap
 * opens the listing.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final MapViewActivity activity;

    public GestureListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        slide(velocityY < 0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        slide(distanceY > 0);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Bundle bundle = new Bundle();
        bundle.putString("details_id", activity.mPresenter.getListingId());
        Navigator.startActivity(activity, DetailsNewHouseActivity.class, bundle);
        return true;
    }

    private void slide(boolean up) {
        if (up) {
            activity.mMapDragLayout.expand();
        } else {
            activity.mMapDragLayout.collapse();
        }
    }
}
