/*
 * Starts its own server, makes two admin requests, then reads /@/sessions as admin. The admin
 * session counts 3 requests because RestxServer records each request's session before filtering or
 * routing, and that includes the sessions request itself.
 */
package restx.monitor;

import static galmeza.Http.asAdmin;
import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import galmeza.Http;

import java.net.http.HttpResponse;

import org.junit.Test;

public class SessionsRoutesTest {
    @Test
    public void sessionsCountAdminsRequests() throws Exception {
        String base = Http.start();
        asAdmin(base + "/optional/hasContent");
        asAdmin(base + "/optional/isEmpty");
        HttpResponse<String> response = asAdmin(base + "/@/sessions");
        assertEquals(200, response.statusCode());
        JsonNode sessions = new ObjectMapper().readTree(response.body());
        assertEquals(1, sessions.size());
        assertEquals("admin", sessions.get(0).get("key").asText());
        assertEquals(3, sessions.get(0).get("requests").asInt());
        // This anonymous request is refused by the role check, though it is still recorded under
        // the client's address.
        assertEquals(401, Http.get(base + "/@/sessions", null, null).statusCode());
    }
}
