/*
 * Passes through the program's RestxConfig entries; the tests show each with its key, value and
 * origin.
 */
package restx.config;

import restx.common.ConfigElement;
import restx.common.RestxConfig;
import restx.factory.Component;

@Component
public class ConfigResource {
	private final RestxConfig config;

	public ConfigResource(RestxConfig config) {
		this.config = config;
	}

	public Iterable<ConfigElement> findConfigElements() {
		return config.elements();
	}
}
