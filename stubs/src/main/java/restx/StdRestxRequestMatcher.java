// Stand-in for RESTX: matches a request on its method and its exact path.
package restx;

import java.util.Optional;

public class StdRestxRequestMatcher {
    private final String method;
    private final String path;

    public StdRestxRequestMatcher(String method, String path) {
        this.method = method;
        this.path = path;
    }

    public Optional<RestxRequestMatch> match(String method, String path) {
        // Only an exact path matches in this stub; RESTX also binds {name} path segments to any
        // value.
        return this.method.equals(method) && this.path.equals(path)
                ? Optional.of(new RestxRequestMatch(path)) : Optional.empty();
    }
}
