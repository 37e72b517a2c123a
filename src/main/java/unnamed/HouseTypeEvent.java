/*
 * Carries the house a resold or rental detail page shows, as a mutable pair of strings. Both
 * fields are null until set, so set both before posting.
 */
package unnamed;

/**
 * The house a resold/rental detail page shows: its id and its type ("二手房" or "租房").
 * Posted sticky before DetailsResoldApartmentActivity starts.
 */
public class HouseTypeEvent {
    private String houseId;
    private String houseType;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }
}
