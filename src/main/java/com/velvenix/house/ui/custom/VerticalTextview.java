/*
 * TextSwitcher that shows one line at a time from textList and slides between them. setStyle
 * should come before setAnimTime, because setAnimTime registers makeView as the factory and
 * makeView reads the style fields when it builds each TextView. setTextStillTime creates the
 * TextStillHandler that receives MSG_START and MSG_STOP from startScroll and stopScroll and
 * reaches this view's list, index and handler through the static accessors. currentIndex counts up
 * between resets, and clicks map it onto the list with a modulo.
 */
package com.velvenix.house.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

import unnamed.TextStillHandler;

/**
 * 类的功能描述：垂直滚动的TextView控件
 **/
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public Context context;
    public float textSize = 16.0f;
    public int spacing = 5;
    public int textColor = Color.BLACK;
    public List<String> textList;
    public Handler handler;
    /**
     * -1 means no line shown yet; setTextList and reset return it there.
     */
    public int currentIndex = -1;
    public OnItemClickListener itemClickListener;


    /**
     * Message codes sent by startScroll and stopScroll to the handler.
     */
    public static final int MSG_START = 0x0;
    public static final int MSG_STOP = 0x1;


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<>();
    }

    // Static accessors for state shared with the scroll handler
    public static List<String> getTextList(VerticalTextview textview) {
        return textview.textList;
    }

    public static int getCurrentIndex(VerticalTextview textview) {
        return textview.currentIndex;
    }

    /**
     * 当前下标加一，返回加一前的值
     */
    public static int incrementCurrentIndex(VerticalTextview textview) {
        // Post-increment: from -1 it returns -1 and leaves 0.
        return textview.currentIndex++;
    }

    public static Handler getScrollHandler(VerticalTextview textview) {
        return textview.handler;
    }

    /**
     * 停止滚动并释放Handler
     */
    public void release() {
        if (handler != null) {
            stopScroll();
            handler.removeCallbacksAndMessages(null);
            // After release the handler is null, so startScroll or stopScroll need a new
            // setTextStillTime first.
            handler = null;
        }
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        //设置TextView的LayoutParams
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        //设置TextView最大显示行数
        textView.setMaxLines(1);
        //设置TextView文字色
        textView.setTextColor(textColor);
        //设置TextView的文字大小
        textView.setTextSize(textSize);
        //设置TextView可以点击
        textView.setClickable(true);
        //设置TextView点击事件
        textView.setOnClickListener(v -> {
            // Ignores clicks with no listener, an empty list or nothing shown yet; otherwise the
            // running count wraps onto the list, so currentIndex 7 with three lines reports
            // position 1.
            if (itemClickListener != null && textList.size() > 0 && currentIndex != -1) {
                itemClickListener.onItemClick(currentIndex % textList.size());
            }
        });

        return textView;
    }

    /**
     * 设置文字间切换动画执行时间
     *
     * @param animationTime time
     */
    public void setAnimTime(long animationTime) {

        // Registers makeView, which at once builds the switcher's TextViews with the current
        // style, so setStyle must run earlier to take effect.
        setFactory(this);

        // Set the in-animation
        Animation translateAnimation_in = new TranslateAnimation(0, 0, animationTime, 0);
        translateAnimation_in.setDuration(animationTime);
        translateAnimation_in.setInterpolator(new AccelerateInterpolator());

        // Set the out-animation
        Animation translateAnimation_out = new TranslateAnimation(0, 0, 0, -animationTime);
        translateAnimation_out.setDuration(animationTime);
        translateAnimation_out.setInterpolator(new AccelerateInterpolator());

        // set the animation type's to ViewSwitcher
        setInAnimation(translateAnimation_in);
        setOutAnimation(translateAnimation_out);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置滚动的内容
     *
     * @param list
     */
    public void setTextList(List<String> list) {
        // Copies the items so later changes to the caller's list do not affect scrolling; the list
        // passed in must not be null.
        textList.clear();
        textList.addAll(list);
        currentIndex = -1;
    }

    /**
     * 设置滚动间隔
     *
     * @param stillTime 时间间隔ms
     */
    @SuppressLint("HandlerLeak")
    public void setTextStillTime(long stillTime) {
        // Replaces any earlier handler without clearing its messages; must run before startScroll
        // or stopScroll, which use the handler directly.
        handler = new TextStillHandler(this, stillTime);
    }

    /**
     * 设置文字尺寸和颜色
     *
     * @param textSize  sp
     * @param textColor color
     */
    public void setStyle(float textSize, int spacing, int textColor) {
        // Only TextViews made afterwards by makeView use these values.
        this.textSize = textSize;
        this.spacing = spacing;
        this.textColor = textColor;
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears pending messages and rewinds the index but keeps textList; with no handler
        // nothing changes.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            currentIndex = -1;
        }
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        handler.sendEmptyMessage(MSG_START);
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        handler.sendEmptyMessage(MSG_STOP);
    }
}
