/*
 * Plain JUnit checks of ApiClient against HouseServer, which is started on a local port before
 * each test. They cover the city list, filtering and sorting of new-house lists, and how a refusal
 * from the server reaches the caller as a CustomizeException carrying the server's message.
 */
package unnamed;

import com.velvenix.house.model.baen.NewHouseBean;
import com.velvenix.house.model.http.exception.CustomizeException;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.HouseServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ApiClientTest {

    @Before
    public void startServer() {
        HouseServer.start();
    }

    @Test
    public void listsComeFromTheServerByCityAndFilter() {
        ApiService api = ApiClient.getApiService();
        assertTrue(ApiClient.getBaseUrl().startsWith("http://127.0.0.1:"));
        assertEquals("深圳", api.getCityList().blockingFirst().getData().get(0).getName());

        NewHouseBean all = api.getNewHouses("sz", null, null, null, null, null, null, 1).blockingFirst();
        NewHouseBean futian = api.getNewHouses("深圳", "福田", null, null, null, "price_desc", null, 1).blockingFirst();
        // getRow is the total number of matches (7), while getData holds only page 1 (5 rows).
        assertEquals(7, all.getRow());
        assertEquals(5, all.getData().size());
        // Only two listings match 福田, and price_desc puts 福田金融商铺 first.
        assertEquals(Arrays.asList("福田金融商铺", "福田中心公馆"), titles(futian));
        // A district outside the requested city gives zero rows, not an error.
        assertEquals(0, api.getNewHouses("gz", "福田", null, null, null, null, null, 1).blockingFirst().getRow());
    }

    @Test
    public void refusedRequestFailsWithTheServersMessage() {
        try {
            ApiClient.getApiService().getNewHouseDetails("999").blockingFirst();
            // fail() is inside the try, so reaching it means no exception was thrown. Its
            // AssertionError is not a CustomizeException and so still fails the test.
            fail();
        } catch (CustomizeException e) {
            assertEquals("房源不存在", e.getMessage());
        }
    }

    private static List<String> titles(NewHouseBean bean) {
        List<String> titles = new ArrayList<>();
        for (NewHouseBean.DataBean row : bean.getData()) {
            titles.add(row.getTitle());
        }
        return titles;
    }
}
