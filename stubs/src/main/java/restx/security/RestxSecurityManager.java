// Stand-in for RESTX: refuses a request with 401 unless it has a principal that meets the permission.
package restx.security;

import java.util.function.Predicate;

import restx.RestxRequest;
import restx.WebException;
import restx.http.HttpStatus;

public class RestxSecurityManager {
    /**
     * A principal that fails the permission also gets 401 in this stub, while RESTX answers 403.
     */
    public void check(RestxRequest request, Predicate<RestxPrincipal> permission) {
        if (!request.getPrincipal().filter(permission).isPresent()) {
            throw new WebException(HttpStatus.UNAUTHORIZED);
        }
    }
}
