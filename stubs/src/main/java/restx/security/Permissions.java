// Stand-in for RESTX: the permissions a route checks, each a test of the request's principal.
package restx.security;

import java.util.function.Predicate;

public final class Permissions {
    private Permissions() {
    }

    public static Predicate<RestxPrincipal> isAuthenticated() {
        return principal -> true;
    }

    public static Predicate<RestxPrincipal> hasRole(String role) {
        return principal -> principal.roles().contains(role);
    }
}
