/*
 * Registers MySettingsProvider with the RESTX factory under a single name at priority 1000, which
 * matches the priority in the component's annotation. Its bill of materials is empty, so the
 * provider can be built without resolving any other component first.
 */
package galmeza.settings;

import com.google.common.collect.ImmutableSet;

import restx.factory.BillOfMaterials;
import restx.factory.BoundlessComponentBox;
import restx.factory.Factory;
import restx.factory.Machine;
import restx.factory.Name;
import restx.factory.SatisfiedBOM;
import restx.factory.SingleNameFactoryMachine;
import restx.factory.StdMachineEngine;

@Machine
public class MySettingsProviderFactoryMachine extends SingleNameFactoryMachine<MySettingsProvider> {
    public static final Name<MySettingsProvider> NAME = Name.of(MySettingsProvider.class, "MySettingsProvider");

    public MySettingsProviderFactoryMachine() {
        // The priority 1000 is given to both the machine and its engine, so change the two values
        // together.
        super(1000, new StdMachineEngine<MySettingsProvider>(NAME, 1000, BoundlessComponentBox.FACTORY) {
            @Override
            public BillOfMaterials getBillOfMaterial() {
                return new BillOfMaterials(
                        ImmutableSet.
                                <Factory.Query<?>>of(
                                        ));
            }

            @Override
            protected MySettingsProvider doNewComponent(SatisfiedBOM satisfiedBOM) {
                // The provider has no dependencies, so it is built with the no-argument
                // constructor.
                return new MySettingsProvider(
                        );
            }
        });
    }
}
