/*
 * Registers OptionalResource with the RESTX factory under NAME, at priority 0, through a
 * StdMachineEngine. The engine declares no dependencies, so the factory can build the resource at
 * once, and doNewComponent only calls the no-argument constructor.
 */
package galmeza.optional;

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
public class OptionalResourceFactoryMachine extends SingleNameFactoryMachine<OptionalResource> {
    public static final Name<OptionalResource> NAME = Name.of(OptionalResource.class, "OptionalResource");

    public OptionalResourceFactoryMachine() {
        super(0, new StdMachineEngine<OptionalResource>(NAME, 0, BoundlessComponentBox.FACTORY) {
            @Override
            public BillOfMaterials getBillOfMaterial() {
                // An empty query set means nothing has to be resolved first, so the SatisfiedBOM
                // handed to doNewComponent holds nothing and goes unused.
                return new BillOfMaterials(
                        ImmutableSet.<Factory.Query<?>>of(
                        )
                );
            }

            @Override
            protected OptionalResource doNewComponent(SatisfiedBOM satisfiedBOM) {
                return new OptionalResource(
                );
            }
        });
    }
}
