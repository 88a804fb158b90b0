// Stand-in for RESTX: builds one named component out of the components of its bill of materials.
package restx.factory;

public interface MachineEngine<T> {
    Name<T> getName();

    BillOfMaterials getBillOfMaterial();

    T newComponent(SatisfiedBOM satisfiedBOM);
}
