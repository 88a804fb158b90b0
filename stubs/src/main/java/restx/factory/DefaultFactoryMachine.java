// Stand-in for RESTX: a FactoryMachine made of engines.
package restx.factory;

import java.util.Arrays;
import java.util.List;

public class DefaultFactoryMachine implements FactoryMachine {
    private final List<MachineEngine<?>> engines;

    /**
     * Ignores priority, unlike RESTX, which stores it.
     */
    public DefaultFactoryMachine(int priority, MachineEngine<?>... engines) {
        this.engines = Arrays.asList(engines);
    }

    @Override
    public List<MachineEngine<?>> getEngines() {
        return engines;
    }
}
