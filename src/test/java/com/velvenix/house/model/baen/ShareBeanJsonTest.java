/*
 * Parses a sample server reply through the app's shared Gson and checks that keys such as
 * origin_id reach the bean's getters. The test fails if the Gson setup and the bean's field
 * mapping stop agreeing.
 */
package com.velvenix.house.model.baen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.GsonFactory;

public class ShareBeanJsonTest {

    @Test
    public void serverKeysFillTheBeanThroughTheAppGson() {
        // wxurl is present but not asserted, and desc and thumb are absent.
        String json = "{\"status\":1,\"info\":{\"origin_id\":\"42\",\"title\":\"江景房\","
                + "\"wxurl\":\"pages/detail?id=42\",\"weburl\":\"http://127.0.0.1/a/42\"}}";
        ShareBean bean = GsonFactory.getGson().fromJson(json, ShareBean.class);
        assertEquals(1, bean.getStatus());
        assertEquals("42", bean.getInfo().getOriginId());
        assertEquals("江景房", bean.getInfo().getTitle());
        assertEquals("http://127.0.0.1/a/42", bean.getInfo().getWeburl());
    }
}
