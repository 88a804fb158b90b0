/*
 * Tests the /optional routes over HTTP against two servers started once for the class. base starts
 * with no properties, and withProperties starts while example.key1 and example.key2 are set. Every
 * check signs in as admin and compares status and body exactly, so an empty Optional must show as
 * 404 with an empty body.
 */
package galmeza.optional;

import static galmeza.Http.asAdmin;
import static org.junit.Assert.assertEquals;

import galmeza.Http;

import java.net.http.HttpResponse;

import org.junit.BeforeClass;
import org.junit.Test;

public class OptionalRoutesTest {
    private static String base;
    private static String withProperties;

    @BeforeClass
    public static void start() throws Exception {
        base = Http.start();
        // These are set before the second start and cleared right after it, yet withProperties
        // still answers v and w later, so that server reads them while starting; finally clears
        // them even when start fails.
        System.setProperty("example.key1", "v");
        System.setProperty("example.key2", "w");
        try {
            withProperties = Http.start();
        } finally {
            System.clearProperty("example.key1");
            System.clearProperty("example.key2");
        }
    }

    /**
     * Status is compared first, so a failing request reports its status rather than a body
     * mismatch.
     */
    private static void assertAnswer(int status, String body, HttpResponse<String> response) {
        assertEquals(status, response.statusCode());
        assertEquals(body, response.body());
    }

    @Test
    public void hasContentAnswersItsValue() throws Exception {
        assertAnswer(200, "hasContent", asAdmin(base + "/optional/hasContent"));
    }

    @Test
    public void isEmptyIsNotFound() throws Exception {
        assertAnswer(404, "", asAdmin(base + "/optional/isEmpty"));
    }

    @Test
    public void optionalParamAnswersTheParam() throws Exception {
        assertAnswer(200, "abc", asAdmin(base + "/optional/optionalParam?param=abc"));
        assertAnswer(404, "", asAdmin(base + "/optional/optionalParam"));
    }

    @Test
    public void key1IsSetOnlyByASystemProperty() throws Exception {
        assertAnswer(404, "", asAdmin(base + "/optional/settings/key1"));
        assertAnswer(200, "v", asAdmin(withProperties + "/optional/settings/key1"));
    }

    @Test
    public void key2DefaultsAndASystemPropertyOverridesIt() throws Exception {
        assertAnswer(200, "key2", asAdmin(base + "/optional/settings/key2"));
        assertAnswer(200, "w", asAdmin(withProperties + "/optional/settings/key2"));
    }

    @Test
    public void anonymousRequestIsRefused() throws Exception {
        assertEquals(401, Http.get(base + "/optional/hasContent", null, null).statusCode());
    }
}
