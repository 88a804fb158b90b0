/*
 * Supplies default values for the two example keys as a RestxConfig and is registered as a
 * component at priority 1000.
 */
package galmeza.settings;

import java.util.Arrays;

import restx.common.ConfigElement;
import restx.common.RestxConfig;
import restx.common.StdRestxConfig;
import restx.config.ConfigSupplier;
import restx.factory.Component;

@Component(priority = 1000)
public class MySettingsProvider implements ConfigSupplier {
    @Override
    public RestxConfig get() {
        // Both elements name MySettings as their source, and example.key2 defaults to the text
        // key2.
        return StdRestxConfig.of(Arrays.asList(
                ConfigElement.of("galmeza.settings.MySettings", "", "example.key1", ""),
                ConfigElement.of("galmeza.settings.MySettings", "", "example.key2", "key2")
        ));
    }
}
