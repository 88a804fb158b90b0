// Stand-in for RESTX: a FactoryMachine of one engine.
package restx.factory;

public class SingleNameFactoryMachine<T> extends DefaultFactoryMachine {
    public SingleNameFactoryMachine(int priority, MachineEngine<T> engine) {
        super(priority, engine);
    }
}
