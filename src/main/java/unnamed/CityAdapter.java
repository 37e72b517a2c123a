/*
 * Adapter that fills one TextView per city name. setCities swaps the whole list and redraws every
 * cell, and getView fills either a recycled cell or a newly inflated one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenix.house.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the city grid: one city name each.
 */
public class CityAdapter extends android.widget.BaseAdapter {
    private final Context context;
    private List<String> cities = new ArrayList<>();

    public CityAdapter(Context context) {
        this.context = context;
    }

    public void setCities(List<String> cities) {
        // Stored as passed, not copied. It must not be null, and later changes to it show on the
        // next redraw.
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public String getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of item_city must be a TextView for this cast.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_city, parent, false));
        cell.setText(getItem(position));
        return cell;
    }
}
