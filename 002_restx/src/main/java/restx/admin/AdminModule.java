/*
 * Admin sign-in and access rules. The authenticator grants the restx-admin role only to the name
 * admin with a password whose hash equals the given one, and the filter demands that role under
 * /@/.
 */
package restx.admin;

import com.google.common.collect.ImmutableSet;
import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.Optional;

import restx.RestxFilter;
import restx.security.BasicPrincipalAuthenticator;
import restx.security.Permissions;
import restx.security.RestxPrincipal;
import restx.security.RestxSecurityManager;
import restx.security.SecuritySettings;

public class AdminModule {
	public static final String RESTX_ADMIN_ROLE = "restx-admin";

	public String restxAdminPassword() {
		return "galmeza";
	}

	public String restxAdminPasswordHash(String password) {
		// Guava's SHA-256 over the UTF-8 bytes, written as 64 lowercase hex characters.
		return Hashing.sha256().hashString(password, StandardCharsets.UTF_8).toString();
	}

	public BasicPrincipalAuthenticator basicPrincipalAuthenticator(final String adminPasswordHash, SecuritySettings securitySettings) {
		// Any other name or a wrong password gives empty; RestxServer then tries its next
		// authenticator, and with none left the request stays anonymous.
		return (name, password) -> "admin".equals(name) && restxAdminPasswordHash(password).equals(adminPasswordHash)
				? Optional.of(new RestxPrincipal("admin", ImmutableSet.of(RESTX_ADMIN_ROLE)))
				: Optional.empty();
	}

	public RestxFilter adminRoleFilter() {
		final RestxSecurityManager securityManager = new RestxSecurityManager();
		return request -> {
			// Only paths starting with /@/ are checked; /@ itself, lacking the trailing slash,
			// passes unchecked.
			if (request.getRestxPath().startsWith("/@/")) {
				securityManager.check(request, Permissions.hasRole(RESTX_ADMIN_ROLE));
			}
		};
	}
}
