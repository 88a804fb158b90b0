// Stand-in for RESTX: a MachineEngine whose subclass says how to build the component.
package restx.factory;

public abstract class StdMachineEngine<T> implements MachineEngine<T> {
    private final Name<T> name;

    /**
     * Priority and box are ignored in this stub, while RESTX uses both.
     */
    public StdMachineEngine(Name<T> name, int priority, BoundlessComponentBox box) {
        this.name = name;
    }

    @Override
    public Name<T> getName() {
        return name;
    }

    @Override
    public T newComponent(SatisfiedBOM satisfiedBOM) {
        return doNewComponent(satisfiedBOM);
    }

    protected abstract T doNewComponent(SatisfiedBOM satisfiedBOM);
}
