/*
 * Carries one list of rental entries to the home tab; the list is kept as passed, not copied.
 */
package unnamed;

import com.velvenix.house.model.baen.ResoldHouseBean;

import java.util.List;

/** The current city's rentals for the home tab's list, posted sticky. */
public class RentingHousesEvent {

    private final List<ResoldHouseBean.DataBean> houses;

    public RentingHousesEvent(List<ResoldHouseBean.DataBean> houses) {
        this.houses = houses;
    }

    public List<ResoldHouseBean.DataBean> getHouses() {
        return houses;
    }
}
