/*
 * Builds the single MySettingsConfig component for the RESTX factory. The engine lists one
 * mandatory RestxConfig query in its bill of materials. The factory resolves that query first,
 * then calls doNewComponent, which passes the resolved config to the constructor.
 */
package galmeza.settings;

import com.google.common.collect.ImmutableSet;

import restx.common.RestxConfig;
import restx.factory.BillOfMaterials;
import restx.factory.BoundlessComponentBox;
import restx.factory.Factory;
import restx.factory.Machine;
import restx.factory.Name;
import restx.factory.NamedComponent;
import restx.factory.SatisfiedBOM;
import restx.factory.SingleNameFactoryMachine;
import restx.factory.StdMachineEngine;

@Machine
public class MySettingsConfigFactoryMachine extends SingleNameFactoryMachine<MySettingsConfig> {
    public static final Name<MySettingsConfig> NAME = Name.of(MySettingsConfig.class, "MySettingsConfig");

    public MySettingsConfigFactoryMachine() {
        super(0, new StdMachineEngine<MySettingsConfig>(NAME, 0, BoundlessComponentBox.FACTORY) {
            // Mandatory, so the factory needs a RestxConfig before it can build this component.
            private final Factory.Query<RestxConfig> config = Factory.Query.byClass(RestxConfig.class).mandatory();

            @Override
            public BillOfMaterials getBillOfMaterial() {
                return new BillOfMaterials(
                        ImmutableSet.
                                <Factory.Query<?>>of(
                                        config));
            }

            @Override
            protected MySettingsConfig doNewComponent(SatisfiedBOM satisfiedBOM) {
                return new MySettingsConfig(
                        
                                satisfiedBOM.getOne(config).get().getComponent());
            }
        });
    }
}
