package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.ShareActivity;

import java.util.Map;

/**
 * Cells of the share sheet: a platform's icon ("plat_form_image") above its name ("plat_form_name").
 */
public class PlatformAdapter extends BaseAdapter<Map<String, Object>> {

    public PlatformAdapter(Context context, ShareActivity activity) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_share_platform;
    }

    @Override
    protected void bindItem(View itemView, Map<String, Object> item) {
        ((ImageView) itemView.findViewById(R.id.iv_platform_icon)).setImageResource((Integer) item.get("plat_form_image"));
        ((TextView) itemView.findViewById(R.id.tv_platform_name)).setText((String) item.get("plat_form_name"));
    }
}
