// Stand-in for RESTX: marks a factory machine; the modules list theirs in META-INF/services/restx.factory.FactoryMachine.
package restx.factory;

public @interface Machine {
}
