// Stand-in for RESTX: the components found for each query of a bill of materials.
package restx.factory;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

public class SatisfiedBOM {
    private final Map<Factory.Query<?>, List<?>> found;

    SatisfiedBOM(Map<Factory.Query<?>, List<?>> found) {
        this.found = found;
    }

    @SuppressWarnings("unchecked")
    private <T> List<NamedComponent<T>> get(Factory.Query<T> query) {
        return (List<NamedComponent<T>>) found.get(query);
    }

    public <T> Optional<NamedComponent<T>> getOne(Factory.Query<T> query) {
        return FluentIterable.from(get(query)).first();
    }

    public <T> Optional<T> getOneAsComponent(Factory.Query<T> query) {
        return getOne(query).transform(NamedComponent::getComponent);
    }

    public <T> List<T> getAsComponents(Factory.Query<T> query) {
        return Lists.transform(get(query), NamedComponent::getComponent);
    }
}
