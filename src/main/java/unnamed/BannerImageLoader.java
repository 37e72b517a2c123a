/*
 * Image loader for the banner view: the banner passes in each item of its list, and the item's
 * bigpic address goes to the app's ImageLoader.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.velvenix.house.model.baen.DetailsNewHouseBean;
import com.velvenix.house.model.baen.DetailsResoldHouseBean;

/**
 * Puts a detail page's banner photo (a new-house or a resold/rental photo item) into its page.
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    public BannerImageLoader(Context context) {
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Anything that is not a new-house photo is cast as a resold or rental photo, so the
        // banner must be given only these two item types.
        String url = path instanceof DetailsNewHouseBean.BannerBean.ListBean
                ? ((DetailsNewHouseBean.BannerBean.ListBean) path).getBigpic()
                : ((DetailsResoldHouseBean.BannerBean.ListBean) path).getBigpic();
        ImageLoader.loadImage(context, url, imageView);
    }
}
