/*
 * Routes a back-button click to the right page. Each constructor stores a handler bound to one
 * page type, and doClick forwards every click to that handler. The debouncing base class decides
 * when doClick runs. Only the target page is kept from each constructor's arguments.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.gank.activity.CommentActivity;
import com.velvenix.house.ui.view.gank.activity.CommentActivity_ViewBinding;
import com.velvenix.house.ui.view.gank.base.BaseDetailsPageActivity;
import com.velvenix.house.ui.view.gank.base.BaseDetailsPageActivity_ViewBinding;
import com.velvenix.house.ui.view.home.activity.CityInfoActivity;
import com.velvenix.house.ui.view.home.activity.CityInfoActivity_ViewBinding;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity_ViewBinding;
import com.velvenix.house.ui.view.user_center.base.BaseLoginOrBindingActivity;
import com.velvenix.house.ui.view.user_center.base.BaseLoginOrBindingActivity_ViewBinding;

/**
 * Click on a page's back button, one constructor per page: each hands the click to that page's handler.
 */
public class GoBackClickListener extends DebouncingOnClickListener {
    private final View.OnClickListener handler;

    public GoBackClickListener(CommentActivity_ViewBinding binding, CommentActivity target) {
        handler = target::clickEvent;
    }

    public GoBackClickListener(CityInfoActivity_ViewBinding binding, CityInfoActivity target) {
        // This page's handler takes no view, so the clicked view is dropped here.
        handler = v -> target.goBackClickeEvent();
    }

    public GoBackClickListener(BaseFilterateActivity_ViewBinding binding, BaseFilterateActivity target) {
        handler = target::clickEvent;
    }

    public GoBackClickListener(BaseDetailsPageActivity_ViewBinding binding, BaseDetailsPageActivity target) {
        handler = target::clickEvent;
    }

    public GoBackClickListener(BaseLoginOrBindingActivity_ViewBinding binding, BaseLoginOrBindingActivity target) {
        handler = target::clickEvent;
    }

    @Override
    public void doClick(View v) {
        // The base class's onClick calls this, so clicks that come too close together never reach
        // the handler.
        handler.onClick(v);
    }
}
