/*
 * Checks the admin side: which credentials sign in, that /@/ paths need the restx-admin role, and
 * what the config and pages routes answer as JSON. All tests share one server, started once for
 * the class.
 */
package restx.admin;

import static galmeza.Http.asAdmin;
import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import galmeza.Http;

import java.net.http.HttpResponse;

import org.junit.BeforeClass;
import org.junit.Test;

public class AdminRoutesTest {
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        base = Http.start();
    }

    /**
     * Asserts 200 before parsing, so an error answer fails here rather than as a JSON parse error.
     */
    private static JsonNode json(HttpResponse<String> response) throws Exception {
        assertEquals(200, response.statusCode());
        return new ObjectMapper().readTree(response.body());
    }

    @Test
    public void signsInOnlyAdminWithItsPassword() throws Exception {
        assertEquals(200, asAdmin(base + "/optional/hasContent").statusCode());
        assertEquals(401, Http.get(base + "/optional/hasContent", "admin", "wrong").statusCode());
        assertEquals(401, Http.get(base + "/optional/hasContent", "someone", "galmeza").statusCode());
    }

    @Test
    public void adminPathsNeedTheAdminRole() throws Exception {
        // Anonymous requests under /@/ get 401 even on a path with no route, because the server
        // runs its filters before routing; signed in as admin, the same path reaches routing and
        // gets 404.
        assertEquals(401, Http.get(base + "/@/config/elements", null, null).statusCode());
        assertEquals(401, Http.get(base + "/@/unrouted", null, null).statusCode());
        assertEquals(404, asAdmin(base + "/@/unrouted").statusCode());
    }

    @Test
    public void configElementsHoldTheSettings() throws Exception {
        JsonNode elements = json(asAdmin(base + "/@/config/elements"));
        // Two entries, in this order; key2 holds its default value key2, and its origin names the
        // settings interface.
        assertEquals(2, elements.size());
        assertEquals("example.key1", elements.get(0).get("key").asText());
        assertEquals("example.key2", elements.get(1).get("key").asText());
        assertEquals("key2", elements.get(1).get("value").asText());
        assertEquals("galmeza.settings.MySettings", elements.get(1).get("origin").asText());
    }

    @Test
    public void pagesAreRootedOnTheBaseUri() throws Exception {
        JsonNode pages = json(asAdmin(base + "/@/pages"));
        assertEquals(1, pages.size());
        assertEquals(base + "/@/ui/test", pages.get(0).get("path").asText());
        assertEquals("Test page", pages.get(0).get("title").asText());
    }
}
