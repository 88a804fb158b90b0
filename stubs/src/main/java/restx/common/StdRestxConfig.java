// Stand-in for RESTX: a configuration made of elements; an empty value counts as not set.
package restx.common;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

public class StdRestxConfig implements RestxConfig {
    private final ImmutableList<ConfigElement> elements;

    private StdRestxConfig(Iterable<ConfigElement> elements) {
        this.elements = ImmutableList.copyOf(elements);
    }

    public static RestxConfig of(Iterable<ConfigElement> elements) {
        return new StdRestxConfig(elements);
    }

    @Override
    public Optional<String> getString(String key) {
        for (ConfigElement element : elements) {
            if (element.key().equals(key) && !Strings.isNullOrEmpty(element.value())) {
                return Optional.of(element.value());
            }
        }
        return Optional.absent();
    }

    @Override
    public Iterable<ConfigElement> elements() {
        return elements;
    }
}
