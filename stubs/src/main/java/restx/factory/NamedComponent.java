// Stand-in for RESTX: a component with its name.
package restx.factory;

public record NamedComponent<T>(Name<T> name, T component) {
    public T getComponent() {
        return component;
    }
}
