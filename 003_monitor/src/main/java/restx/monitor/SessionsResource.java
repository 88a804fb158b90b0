/*
 * Hands out every session the shared Sessions component holds; the tests show one per signed-in
 * name, with its request count.
 */
package restx.monitor;

import restx.factory.Component;
import restx.security.Sessions;

@Component
public class SessionsResource {
    private final Sessions sessions;

    public SessionsResource(Sessions sessions) {
        this.sessions = sessions;
    }

    public Iterable<Sessions.SessionData> findSessions() {
        return sessions.getAll();
    }
}
