// Stand-in for RESTX: the one kind of box here: a component is built once and kept while its Factory lives.
package restx.factory;

public enum BoundlessComponentBox {
    FACTORY
}
