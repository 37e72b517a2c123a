/*
 * Reuses the resold row unchanged except for the price unit, so a price of 3500 reads "3500元/月".
 */
package unnamed;

import android.content.Context;

/** Rental rows: the resold-house row with the monthly rent. */
public class RentingHouseAdapter extends ResoldHouseAdapter {

    public RentingHouseAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getPriceUnit() {
        return "元/月";
    }
}
