/*
 * Registers a RESTX factory machine that creates OptionalSettingResource from the single
 * MySettings component. Its bill of materials holds only the settings query, and doNewComponent
 * unwraps that query's result and passes it to the resource constructor.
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

import galmeza.settings.MySettings;

@Machine
public class OptionalSettingResourceFactoryMachine extends SingleNameFactoryMachine<OptionalSettingResource> {
    public static final Name<OptionalSettingResource> NAME = Name.of(OptionalSettingResource.class, "OptionalSettingResource");

    public OptionalSettingResourceFactoryMachine() {
        super(0, new StdMachineEngine<OptionalSettingResource>(NAME, 0, BoundlessComponentBox.FACTORY) {
            // Mandatory, so the get() call in doNewComponent is expected to find a MySettings
            // component to unwrap.
            private final Factory.Query<MySettings> settings = Factory.Query
                    .byClass(MySettings.class)
                    .mandatory();

            @Override
            public BillOfMaterials getBillOfMaterial() {
                return new BillOfMaterials(
                        ImmutableSet.<Factory.Query<?>>of(
                                settings
                        )
                );
            }

            @Override
            protected OptionalSettingResource doNewComponent(SatisfiedBOM satisfiedBOM) {
                // The resource built here is requested by class from
                // OptionalSettingResourceRouterFactoryMachine.
                return new OptionalSettingResource(
                        satisfiedBOM.getOne(settings).get().getComponent()
                );
            }
        });
    }
}
