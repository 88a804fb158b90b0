// Stand-in for RESTX: signs in the user and password of a request's HTTP Basic credentials.
package restx.security;

import java.util.Optional;

public interface BasicPrincipalAuthenticator {
    Optional<RestxPrincipal> authenticate(String name, String password);
}
