/*
 * Turns app bar offset callbacks into one of three states. onStateChanged fires only when the new
 * state differs from the stored one, so a subclass sees each transition once instead of on every
 * pixel of scrolling.
 */
package com.velvenix.house.ui.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarStateChangeListener. monitor the change of appbar state.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset inside the range fires nothing, while a first offset of 0
     * fires EXPANDED.
     */
    public State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }


    /**
     * onStateChanged.
     *
     * @param appBarLayout appbar
     * @param state        state
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * appbar status: EXPANDED COLLAPSED IDLE.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

}
