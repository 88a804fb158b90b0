/*
 * Passes the two MySettings values straight through; the tests show key1 stays empty unless a
 * system property sets it, while key2 has a default.
 */
package galmeza.optional;

import java.util.Optional;

import galmeza.settings.MySettings;
import restx.factory.Component;

@Component
public class OptionalSettingResource {
    private final MySettings settings;

    public OptionalSettingResource(MySettings settings) {
        this.settings = settings;
    }

    public Optional<String> key1() {
        return settings.key1();
    }

    public Optional<String> key2() {
        return settings.key2();
    }
}
