// Stand-in for RESTX: what a module lists in META-INF/services/restx.factory.FactoryMachine.
package restx.factory;

import java.util.List;

public interface FactoryMachine {
    List<MachineEngine<?>> getEngines();
}
