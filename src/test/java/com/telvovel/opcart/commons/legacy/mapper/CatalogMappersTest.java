package com.telvovel.opcart.commons.legacy.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telvovel.opcart.commons.legacy.mapper.catalog.AutoSuggestJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.CategoryJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.DepartmentJsonMapper;
import com.telvovel.opcart.commons.legacy.models.categories.Category;
import com.telvovel.opcart.commons.legacy.models.departments.Department;
import com.telvovel.opcart.commons.legacy.models.search.SearchResult;
import com.telvovel.stub.server.StoreServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legacy catalog mappers read the store's real answers (departments, categories, search). */
@RunWith(RobolectricTestRunner.class)
public class CatalogMappersTest {
    private static StoreServer server;
    private static String key;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StoreServer.start(0);
        key = JsonParser.parseString(get("api/0.2/guest/key")).getAsJsonObject().get("token").getAsString();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("user-agent", "test");
        if (key != null) c.setRequestProperty("x-apikey", key);
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void readsDepartmentsAndCategories() throws Exception {
        List<Department> departments = new DepartmentJsonMapper()
                .collectionFromJson(JsonParser.parseString(get("api/0.2/departments")));
        assertFalse(departments.isEmpty());
        assertEquals("1", departments.get(0).getDepartmentId());
        assertEquals("Camping", departments.get(0).getShortName());

        List<Category> categories = new CategoryJsonMapper()
                .collectionFromJson(JsonParser.parseString(get("api/0.2/categories")));
        Category tents = categories.get(0);
        assertEquals("Tents", tents.getShortName());
        assertNotNull(tents.getUrl());
        assertTrue(tents.getImages().get(0).getUrl().endsWith(".png"));
    }

    @Test
    public void readsSearchSuggestions() throws Exception {
        JsonElement answer = JsonParser.parseString(get("iv-api/0.3/search/auto-suggest?_iv_query=tent"));
        SearchResult result = new AutoSuggestJsonMapper().fromResponse(answer);
        assertEquals("tent", result.getQuery());
        assertTrue(result.isIsDefaultScope());
        assertEquals("Tents", result.getSuggested().getTaxonomies().get(0).getText());
        assertNotNull(result.getSuggested().getTaxonomies().get(0).getPayload().getScope().getId());
    }
}
