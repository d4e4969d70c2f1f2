/*
 * Tests the city parsers on answers from Backend.call and on hand-written JSON. PopularCityParser
 * reads the popular-origin and popular-destination answers into Cities with the same _id, value
 * and name fields. CityParser reads a typed search into a CityResponse, or into null when no city
 * matches.
 */
package com.weltavik.zingbus.Parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Model.CityResponse.CityResponse;
import com.weltavik.zingbus.Model.CityResponse.Cities;
import java.util.List;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city picker's parsers with the server's answers and their own rules. */
@RunWith(RobolectricTestRunner.class)
public class CityParsersTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void popularOriginsAndDestinationsReadAsTheSameCityFields() throws Exception {
        List<Cities> from = PopularCityParser.parsePopularCities(Backend.call("GET", "/v1/cities/popular", null));
        assertEquals("c_del", from.get(0)._id);
        assertEquals("delhi", from.get(0).value);
        assertEquals("Delhi, Delhi", from.get(0).name);

        // The destination list is asked for with source=c_del, so Delhi itself must not appear in
        // it. Each name must start with its value's first letter in upper case: value agra, for
        // example, gives a name starting with A.
        List<Cities> to = PopularCityParser.parsePopularToCities(Backend.call("GET", "/v1/cities/popular/to?source=c_del", null));
        assertTrue(to.size() > 0);
        for (Cities c : to) {
            assertNotEquals("c_del", c._id);
            assertTrue(c.name.startsWith(c.value.substring(0, 1).toUpperCase()));
        }
        // without a name the value stands in
        assertEquals("agra", PopularCityParser.parsePopularToCities("{\"data\":[{\"toCityId\":\"c_agr\",\"toCity\":\"agra\"}]}").get(0).name);
    }

    @Test
    public void aTypedSearchFindsCitiesOrNothing() throws Exception {
        CityResponse found = CityParser.parseData(Backend.call("GET", "/v1/cities?search=jai", null));
        assertEquals(1, found.dataList.size());
        assertEquals("c_jai", found.dataList.get(0)._id);
        // A search that matches no city parses to null, not to an empty list.
        assertNull(CityParser.parseData(Backend.call("GET", "/v1/cities?search=zzz", null)));
    }

    @Test(expected = JSONException.class)
    public void aPopularCityWithoutAnIdSpoilsTheWholeList() throws Exception {
        // The second entry has no _id. The expected JSONException shows that one bad entry fails
        // the whole parse instead of being skipped.
        PopularCityParser.parsePopularCities("{\"data\":[{\"_id\":\"c_del\",\"value\":\"delhi\"},{\"value\":\"agra\"}]}");
    }
}
