// Stand-in for RESTX: a component that supplies configuration elements to the program's RestxConfig.
package restx.config;

import java.util.function.Supplier;

import restx.common.RestxConfig;

public interface ConfigSupplier extends Supplier<RestxConfig> {
}
