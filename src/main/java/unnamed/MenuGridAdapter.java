/*
 * Adapter for the home menu grid. setData replaces the entries and refreshes the grid, and getView
 * fills one row from its entry, reusing a recycled row when the grid offers one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.HomeMenuBean;

import java.util.ArrayList;
import java.util.List;

/** The home menu grid: an icon and a name per entry. */
public class MenuGridAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The adapter's own list: setData copies the items in, so later changes to the caller's list
     * do not show until setData is called again.
     */
    private final List<HomeMenuBean.ListBean> mData = new ArrayList<>();

    public MenuGridAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<HomeMenuBean.ListBean> data) {
        mData.clear();
        // A null list empties the grid instead of throwing.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public HomeMenuBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when setData reorders the
        // entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; its icon and name are always rebound below, so no
        // earlier entry's content remains.
        View view = convertView != null ? convertView : ViewUtils.inflate(mContext, R.layout.item_home_menu, parent);
        ImageLoader.loadImage(mContext, getItem(position).getIcon(), (ImageView) view.findViewById(R.id.iv_menu_icon));
        ((TextView) view.findViewById(R.id.tv_menu_name)).setText(getItem(position).getName());
        return view;
    }
}
