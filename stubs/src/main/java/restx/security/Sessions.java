// Stand-in for RESTX: the host's session records, one per signed-in principal or anonymous client address.
package restx.security;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class Sessions {
    public record SessionData(String key, long firstAccess, long lastAccess, int requests) {
    }

    private final ConcurrentMap<String, SessionData> sessions = new ConcurrentHashMap<>();

    public void touch(String key) {
        long now = System.currentTimeMillis();
        sessions.merge(key, new SessionData(key, now, now, 1),
                (old, touched) -> new SessionData(key, old.firstAccess(), now, old.requests() + 1));
    }

    public List<SessionData> getAll() {
        return new ArrayList<>(sessions.values());
    }
}
