/*
 * Carries one list of new-house entries from the code that loads it to the home tab; the list is
 * kept as passed, not copied.
 */
package unnamed;

import com.velvenix.house.model.baen.NewHouseBean;

import java.util.List;

/** The current city's new houses for the home tab's list, posted sticky. */
public class NewHousesEvent {

    private final List<NewHouseBean.DataBean> houses;

    public NewHousesEvent(List<NewHouseBean.DataBean> houses) {
        this.houses = houses;
    }

    public List<NewHouseBean.DataBean> getHouses() {
        return houses;
    }
}
