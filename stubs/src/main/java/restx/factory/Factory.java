// Stand-in for RESTX: builds the host's components and those of every machine listed in
// META-INF/services/restx.factory.FactoryMachine, each once, after the components it needs.
package restx.factory;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import restx.common.ConfigElement;
import restx.common.RestxConfig;
import restx.common.StdRestxConfig;
import restx.config.ConfigSupplier;
import restx.converters.MainStringConverter;
import restx.entity.EntityRequestBodyReaderRegistry;
import restx.entity.EntityResponseWriterRegistry;
import restx.security.RestxSecurityManager;
import restx.security.SecuritySettings;
import restx.security.Sessions;

public class Factory {
    public static class Query<T> {
        private final Class<T> clazz;
        private final Name<T> name;
        private boolean mandatory;

        private Query(Class<T> clazz, Name<T> name) {
            this.clazz = clazz;
            this.name = name;
        }

        public static <T> Query<T> byClass(Class<T> clazz) {
            return new Query<>(clazz, null);
        }

        public static <T> Query<T> byName(Name<T> name) {
            return new Query<>(name.clazz(), name);
        }

        public Query<T> mandatory() {
            mandatory = true;
            return this;
        }

        public Query<T> optional() {
            mandatory = false;
            return this;
        }

        private boolean matches(Name<?> candidate) {
            return name == null ? clazz.isAssignableFrom(candidate.clazz()) : name.equals(candidate);
        }

        @Override
        public String toString() {
            return name == null ? "class " + clazz.getName() : "name " + name;
        }
    }

    private final Map<Name<?>, MachineEngine<?>> engines = new LinkedHashMap<>();
    private final Map<Name<?>, Object> components = new LinkedHashMap<>();

    public Factory() {
        for (Object host : new Object[]{new MainStringConverter(), new EntityRequestBodyReaderRegistry(),
                new EntityResponseWriterRegistry(), new RestxSecurityManager(), new SecuritySettings(), new Sessions()}) {
            components.put(Name.of(host.getClass(), host.getClass().getSimpleName()), host);
        }
        // Engines sharing a name replace one another in ServiceLoader order in this stub, whereas
        // RESTX chooses among them by priority.
        for (FactoryMachine machine : ServiceLoader.load(FactoryMachine.class)) {
            for (MachineEngine<?> engine : machine.getEngines()) {
                engines.put(engine.getName(), engine);
            }
        }
        List<ConfigElement> elements = new ArrayList<>();
        for (ConfigSupplier supplier : getComponents(ConfigSupplier.class)) {
            for (ConfigElement element : supplier.get().elements()) {
                String property = System.getProperty(element.key());
                elements.add(property == null ? element
                        : ConfigElement.of("system property", element.doc(), element.key(), property));
            }
        }
        components.put(Name.of(RestxConfig.class, "RestxConfig"), StdRestxConfig.of(elements));
    }

    public <T> List<T> getComponents(Class<T> clazz) {
        return Lists.transform(queryAll(Query.byClass(clazz)), NamedComponent::getComponent);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<NamedComponent<T>> queryAll(Query<T> query) {
        List<NamedComponent<T>> found = new ArrayList<>();
        for (Name<?> name : ImmutableSet.copyOf(Iterables.concat(components.keySet(), engines.keySet()))) {
            if (query.matches(name)) {
                found.add(new NamedComponent<>((Name<T>) name, (T) component(name)));
            }
        }
        return found;
    }

    private Object component(Name<?> name) {
        Object component = components.get(name);
        if (component == null) {
            MachineEngine<?> engine = engines.get(name);
            Map<Query<?>, List<?>> found = new HashMap<>();
            for (Query<?> query : engine.getBillOfMaterial().queries()) {
                List<?> matches = queryAll(query);
                if (matches.isEmpty() && query.mandatory) {
                    // RESTX reports an unmet mandatory dependency with
                    // UnsatisfiedDependenciesException, not with IllegalStateException as this
                    // stub does.
                    throw new IllegalStateException("no component of " + query + ", which " + name + " needs");
                }
                found.put(query, matches);
            }
            component = engine.newComponent(new SatisfiedBOM(found));
            components.put(name, component);
        }
        return component;
    }
}
