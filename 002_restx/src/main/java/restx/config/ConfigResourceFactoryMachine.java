/*
 * Builds ConfigResource around the factory's RestxConfig component. The query is mandatory, so the
 * factory must find a RestxConfig before this machine can build anything. doNewComponent then
 * takes that match with getOne.
 */
package restx.config;

import com.google.common.collect.ImmutableSet;

import restx.common.RestxConfig;
import restx.factory.BillOfMaterials;
import restx.factory.BoundlessComponentBox;
import restx.factory.Factory;
import restx.factory.Machine;
import restx.factory.Name;
import restx.factory.SatisfiedBOM;
import restx.factory.SingleNameFactoryMachine;
import restx.factory.StdMachineEngine;

@Machine
public class ConfigResourceFactoryMachine extends SingleNameFactoryMachine<ConfigResource> {
	public static final Name<ConfigResource> NAME = Name.of(ConfigResource.class, "ConfigResource");

	public ConfigResourceFactoryMachine() {
		super(0, new StdMachineEngine<ConfigResource>(NAME, 0, BoundlessComponentBox.FACTORY) {
			private final Factory.Query<RestxConfig> config = Factory.Query.byClass(RestxConfig.class).mandatory();

			@Override
			public BillOfMaterials getBillOfMaterial() {
				return new BillOfMaterials(
						ImmutableSet.<Factory.Query<?>>of(
								config
						));
			}

			@Override
			protected ConfigResource doNewComponent(SatisfiedBOM bom) {
				return new ConfigResource(
						bom.getOne(config).get().getComponent());
			}

		});
	}

}
