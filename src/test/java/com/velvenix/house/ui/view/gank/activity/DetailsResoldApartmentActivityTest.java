package com.velvenix.house.ui.view.gank.activity;

import static com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivityTest.next;
import static com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivityTest.row;
import static com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.velvenix.house.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.HouseServer;
import unnamed.EventBusHelper;
import unnamed.HouseTypeEvent;
import unnamed.PhotoEvent;
import unnamed.ShareEvent;

@RunWith(RobolectricTestRunner.class)
public class DetailsResoldApartmentActivityTest {

    @Before
    public void setUp() {
        HouseServer.start();
    }

    @Rule
    public final Screens screens = new Screens();

    /** Opened as the filter lists open it: a sticky HouseTypeEvent, then the page. */
    private static DetailsResoldApartmentActivity open(String id, String type) throws InterruptedException {
        HouseTypeEvent event = new HouseTypeEvent();
        event.setHouseId(id);
        event.setHouseType(type);
        EventBusHelper.postSticky(event);
        DetailsResoldApartmentActivity activity = Screens.open(DetailsResoldApartmentActivity.class);
        Screens.until(() -> activity.likeAdapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void resoldHouseLoadsWithItsSituationAndContact() throws Exception {
        DetailsResoldApartmentActivity activity = open("203", "二手房");
        assertEquals("宝安翻身小区", activity.mTitleNameTv.getText().toString());
        assertEquals("310万", activity.priceTv.getText().toString());
        assertEquals("总价低,上车盘。", activity.sellingPointsTv.getText().toString());
        assertEquals(View.VISIBLE, activity.areaMatingTagTv.getVisibility());
        assertEquals(View.GONE, activity.characteristicsTagTv.getVisibility());
        assertEquals(View.GONE, activity.characteristicsTv.getVisibility());
        assertEquals(View.GONE, activity.mHeadPortraitIv.getVisibility());
        assertEquals("乐居地产", activity.mContactsCompanyTv.getText().toString());
        Screens.until(() -> activity.mapIv.getDrawable() != null);
    }

    @Test
    public void rentedHouseIsPricedPerMonthAndSharedAsRental() throws Exception {
        DetailsResoldApartmentActivity activity = open("301", "租房");
        assertEquals("3200元/月", activity.priceTv.getText().toString());
        assertTrue(text(row(activity, 3, 0), R.id.tv_house_price).endsWith("元/月"));
        activity.mShareIbtn.performClick();
        Screens.idle(10);
        assertEquals(ShareActivity.class.getName(), next().getComponent().getClassName());
        ShareEvent share = EventBus.getDefault().getStickyEvent(ShareEvent.class);
        assertEquals(117, share.getType());
        assertEquals("301", share.getContent());
    }

    @Test
    public void bannerCountsPagesAndOpensThePhotoViewer() throws Exception {
        DetailsResoldApartmentActivity activity = open("201", "二手房");
        ViewPager pager = (ViewPager) ((ViewGroup) activity.banner).getChildAt(0);
        pager.setCurrentItem(1);
        assertEquals("2/2", text(activity, R.id.tv_number_indicator));
        pager.getChildAt(0).performClick();
        assertEquals(PhotoViewActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("实景图", EventBus.getDefault().getStickyEvent(PhotoEvent.class).getTitle());
    }

    @Test
    public void likedHouseOpensAnotherPageAndThisOneKeepsItsHouse() throws Exception {
        DetailsResoldApartmentActivity activity = open("201", "二手房");
        String likedId = activity.likeAdapter.getItem(0).getId();
        row(activity, 3, 0).performClick();
        assertEquals(DetailsResoldApartmentActivity.class.getName(), next().getComponent().getClassName());
        DetailsResoldApartmentActivity liked = Screens.open(DetailsResoldApartmentActivity.class);
        assertEquals(likedId, liked.getHouseId());
        HouseTypeEvent third = new HouseTypeEvent();
        third.setHouseId("205");
        third.setHouseType("二手房");
        EventBusHelper.postSticky(third);
        assertEquals("201", activity.getHouseId());
        assertEquals(likedId, liked.getHouseId());
    }

    @Test
    public void bottomBarDialsTheAgent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DetailsResoldApartmentActivity activity = open("201", "二手房");
        assertEquals("王经理", activity.mContactsNameTv.getText().toString());
        activity.findViewById(R.id.ll_bottom_tel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(10);
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800001201", call.getDataString());
    }

    @Test
    public void unknownHouseShowsTheServerError() throws Exception {
        HouseTypeEvent event = new HouseTypeEvent();
        event.setHouseId("999");
        event.setHouseType("租房");
        EventBusHelper.postSticky(event);
        Screens.open(DetailsResoldApartmentActivity.class);
        Screens.until(() -> "房源不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
