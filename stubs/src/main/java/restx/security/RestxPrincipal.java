// Stand-in for RESTX: a signed-in user and its roles.
package restx.security;

import java.util.Set;

public record RestxPrincipal(String name, Set<String> roles) {
}
