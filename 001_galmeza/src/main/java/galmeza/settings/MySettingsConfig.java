/*
 * Reads two settings from the injected RestxConfig and returns each as a JDK Optional, which is
 * empty when the key is not set.
 */
package galmeza.settings;

import java.util.Optional;

import restx.common.RestxConfig;
import restx.factory.Component;

@Component
public class MySettingsConfig implements MySettings {
    private final RestxConfig config;

    public MySettingsConfig(RestxConfig config) {
        this.config = config;
    }

    @Override
    public Optional<String> key1() {
        // getString yields a Guava Optional, so orNull followed by ofNullable converts it to
        // java.util.Optional without throwing on a missing key.
        return Optional.ofNullable(config.getString("example.key1").orNull());
    }

    @Override
    public Optional<String> key2() {
        return Optional.ofNullable(config.getString("example.key2").orNull());
    }
}
