// Stand-in for RESTX: the queries whose components a machine needs before it builds its own.
package restx.factory;

import java.util.Set;

public record BillOfMaterials(Set<Factory.Query<?>> queries) {
}
