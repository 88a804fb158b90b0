/*
 * Two optional settings, each returned unchanged by OptionalSettingResource.
 */
package galmeza.settings;

import java.util.Optional;

public interface MySettings {
    Optional<String> key1();

    Optional<String> key2();
}
