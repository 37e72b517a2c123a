/*
 * FrameLayout that slides one inner LinearLayout vertically between a collapsed top and an
 * expanded top using ViewDragHelper. setLayoutHeights fixes both positions and the inner layout's
 * height, addChildView fills it, onLayout places it at the position matching isExpanded, and
 * expand or collapse animate it there through smoothScrollTo and computeScroll. Touch handling
 * rests on isTouching: the inner layout's touch listener sets it on press, up or cancel clears it,
 * requestDisallowInterceptTouchEvent flips it, and onTouchEvent returns it. The static accessors
 * and setters expose fields to DragCallback, which is handed this view.
 */
package com.velvenix.house.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.DragCallback;
import androidx.customview.widget.ViewDragHelper;
import unnamed.LogUtil;
import androidx.annotation.Nullable;
import unnamed.ResetCallback;
import androidx.annotation.RequiresApi;
import unnamed.ViewUtil;

public class MapDragLayout extends FrameLayout implements ResetCallback {
    /**
     * True while a press on the inner layout is live; onTouchEvent returns it, so it decides
     * whether this view consumes touches.
     */
    public boolean isTouching;
    public boolean isExpanded;
    /**
     * Cleared by collapse; otherwise written only through setClosing.
     */
    public boolean isClosing = false;
    public int baseOffset;
    public int childHeight;
    public Context context;
    public MapDragListener dragListener;
    public LinearLayout childLayout;
    public ViewDragHelper dragHelper;
    /**
     * expandedY and collapsedY are tops for the inner layout, set by setLayoutHeights and 0 until
     * then.
     */
    public int expandedY;
    public int collapsedY;

    public MapDragLayout(Context context) {
        super(context);
        init(context);
    }

    public MapDragLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapDragLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MapDragLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public interface MapDragListener {
        void onDragReset();
    }

    // Static accessors for state shared with the drag callback
    public static LinearLayout getChildLayout(MapDragLayout layout) {
        return layout.childLayout;
    }

    public static ViewDragHelper getDragHelper(MapDragLayout layout) {
        return layout.dragHelper;
    }

    public static int getExpandedY(MapDragLayout layout) {
        return layout.expandedY;
    }

    public static int getBaseOffset(MapDragLayout layout) {
        return layout.baseOffset;
    }

    public static int getChildHeight(MapDragLayout layout) {
        return layout.childHeight;
    }

    public static int getCollapsedY(MapDragLayout layout) {
        return layout.collapsedY;
    }

    public static boolean isExpanded(MapDragLayout layout) {
        return layout.isExpanded;
    }

    public static MapDragListener getDragListener(MapDragLayout layout) {
        return layout.dragListener;
    }

    /**
     * Returns the value it stored so a caller can set and test in one expression, as setClosing
     * and setTouching also do.
     */
    public static boolean setExpanded(MapDragLayout layout, boolean expanded) {
        layout.isExpanded = expanded;
        return expanded;
    }

    public static boolean setClosing(MapDragLayout layout, boolean closing) {
        layout.isClosing = closing;
        return closing;
    }

    public static boolean setTouching(MapDragLayout layout, boolean touching) {
        layout.isTouching = touching;
        return touching;
    }

    private void init(Context context) {
        this.context = context;
        initChildLayout();
        initDragHelper();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initChildLayout() {
        childLayout = new LinearLayout(context);//初始化子View的容器布局并设置LayoutParams
        // MATCH_PARENT wide and WRAP_CONTENT high until setLayoutHeights replaces the height.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        childLayout.setLayoutParams(params);
        //按下子View时标记为触摸中，事件不被消费
        childLayout.setOnTouchListener((v, event) -> {
            // Only marks the press; returning false leaves the event to the inner layout's own
            // handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isTouching = true;
            }
            return false;
        });
        //父View添加子View
        addView(childLayout);
    }

    private void initDragHelper() {
        //初始化DragHelper
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback(this));
        // The helper reports drags that begin at the top edge to the callback.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP);
    }

    /**
     * 设置子View的左上右下位置
     */
    private void setChildViewLayout(int arrivedY) {
        LogUtil.debug("设置子View与顶部的高度: " + arrivedY);
        // Top at arrivedY, height the measured height: with arrivedY 500 and height 300 the child
        // spans 500 to 800.
        childLayout.layout(0, arrivedY, childLayout.getMeasuredWidth(), childLayout.getMeasuredHeight() + arrivedY);
    }

    /**
     * 设置DragHelper平滑滚动时的高度
     */
    private void smoothScrollTo(int arrivedY) {
        LogUtil.debug("DragHelper平滑滚动高度: " + arrivedY);
        // smoothSlideViewTo returns true while movement remains, and only then is a redraw
        // requested so computeScroll keeps stepping the slide.
        if (dragHelper.smoothSlideViewTo(childLayout, 0, arrivedY)) {
            ViewUtil.postInvalidateCompat(this);
            this.postInvalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the slide one step and requests another draw until continueSettling
        // reports the slide finished.
        if (null != dragHelper && dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                LogUtil.debug("父View是否拦截子View触摸事件: " + isTouching);
                // The single & evaluates both sides, so onTouchEvent feeds the event to the helper
                // even when it declines to intercept; interception happens only when the helper
                // asks for it and isTouching is true.
                return dragHelper.shouldInterceptTouchEvent(event) & onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ends any drag in progress, clears the press flag and never intercepts the
                // finishing event.
                dragHelper.cancel();
                isTouching = false;
                return false;
            default:
                return dragHelper.shouldInterceptTouchEvent(event) & onTouchEvent(event);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs the normal frame layout first, then moves the inner layout, so every relayout snaps
        // it back to the resting top for the current state, overriding any position left by a
        // drag.
        super.onLayout(changed, left, top, right, bottom);
        //如果是展开状态，则布局到展开的位置；如果是关闭状态，则布局到关闭的位置
        setChildViewLayout(isExpanded ? expandedY : collapsedY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //父View接受处理onTouch事件
        dragHelper.processTouchEvent(event);
        // The helper sees every event, but it is consumed only while isTouching is set.
        return isTouching;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // A descendant asking for no interception clears isTouching, which makes onTouchEvent and
        // the & in onInterceptTouchEvent return false; releasing the request sets it again.
        if (disallowIntercept) {
            isTouching = false;
        } else {
            isTouching = true;
        }
        LogUtil.debug("子View处理事件: " + disallowIntercept);
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public void collapse() {
        // Does nothing when already collapsed, so a repeated call starts no second slide; the flag
        // changes before the slide, so a relayout mid-slide lands at collapsedY.
        if (isExpanded) {
            isExpanded = false;
            isClosing = false;
            smoothScrollTo(collapsedY);//滚动到折叠时的位置
        }
    }

    public void expand() {
        // Guarded like collapse; the flag flips before the slide begins.
        if (!isExpanded) {
            isExpanded = true;
            smoothScrollTo(expandedY);//滚动到展开时的位置
        }
    }

    public void setLayoutHeights(int baseOffset, int targetHeight) {
        LogUtil.debug("子View高度: " + targetHeight);
        this.baseOffset = baseOffset;
        this.childHeight = targetHeight;
        // Collapsed sits one child height below baseOffset, expanded one above: baseOffset 800 and
        // targetHeight 300 give collapsedY 1100 and expandedY 500.
        collapsedY = this.baseOffset + this.childHeight;
        expandedY = this.baseOffset - this.childHeight;
        LayoutParams params = (LayoutParams) childLayout.getLayoutParams();
        // Replaces WRAP_CONTENT with the exact target height; setLayoutParams requests a new
        // layout, which puts the child at the current state's top.
        params.height = this.childHeight;
        childLayout.setLayoutParams(params);
    }

    public void addChildView(View childView) {
        // Children go into the inner layout, not into this FrameLayout, so they move with the
        // drag.
        childLayout.addView(childView);
    }

    @Override
    public void reset() {
        // ResetCallback hook that drops the listener reference; a new one must be set with
        // setMapDragListener to be notified again.
        if (null != dragListener) {
            dragListener = null;
        }
    }

    public void setMapDragListener(MapDragListener dragListener) {
        this.dragListener = dragListener;
    }
}
