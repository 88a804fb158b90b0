// Stand-in for RESTX: the program's configuration.
package restx.common;

import com.google.common.base.Optional;

public interface RestxConfig {
    Optional<String> getString(String key);

    Iterable<ConfigElement> elements();
}
