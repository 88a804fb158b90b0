/*
 * Builds the single ConfigResourceRouter component under NAME at priority 0 from six dependencies
 * resolved by the factory. The engine's queries are listed in getBillOfMaterial, and
 * doNewComponent takes each one from the SatisfiedBOM and passes them to the router constructor in
 * parameter order. All the queries are matched by class, and every one except the Validator is
 * mandatory.
 */
package restx.config;

import com.google.common.collect.ImmutableSet;

import restx.entity.EntityRequestBodyReaderRegistry;
import restx.entity.EntityResponseWriterRegistry;
import restx.factory.BillOfMaterials;
import restx.factory.BoundlessComponentBox;
import restx.factory.Factory;
import restx.factory.Machine;
import restx.factory.Name;
import restx.factory.SatisfiedBOM;
import restx.factory.SingleNameFactoryMachine;
import restx.factory.StdMachineEngine;
import restx.security.RestxSecurityManager;

@Machine
public class ConfigResourceRouterFactoryMachine extends SingleNameFactoryMachine<ConfigResourceRouter> {
	/**
	 * The router is registered under this public name by the engine created in the constructor.
	 */
	public static final Name<ConfigResourceRouter> NAME = Name.of(ConfigResourceRouter.class, "ConfigResourceRouter");
	
	public ConfigResourceRouterFactoryMachine() {
		super(0, new StdMachineEngine<ConfigResourceRouter>(NAME, 0, BoundlessComponentBox.FACTORY) {
			private final Factory.Query<ConfigResource> resource = Factory.Query.byClass(ConfigResource.class).mandatory();
			private final Factory.Query<EntityRequestBodyReaderRegistry> readerRegistry = Factory.Query.byClass(EntityRequestBodyReaderRegistry.class).mandatory();
			private final Factory.Query<EntityResponseWriterRegistry> writerRegistry = Factory.Query.byClass(EntityResponseWriterRegistry.class).mandatory();
			private final Factory.Query<restx.converters.MainStringConverter> converter = Factory.Query.byClass(restx.converters.MainStringConverter.class).mandatory();
			// Declared optional so that a missing Validator does not block building the router.
			private final Factory.Query<javax.validation.Validator> validator = Factory.Query.byClass(javax.validation.Validator.class).optional();
			private final Factory.Query<RestxSecurityManager> securityManager = Factory.Query.byClass(RestxSecurityManager.class).mandatory();
			
			@Override
			public BillOfMaterials getBillOfMaterial() {
				// The set holds the same six queries that doNewComponent reads, so each is
				// satisfied before the router is created.
				return new BillOfMaterials(
					ImmutableSet.<Factory.Query<?>>of(
									resource, 
									readerRegistry, 
									writerRegistry, 
									converter, 
									validator, 
									securityManager
							));
			}
			
			@Override
			protected ConfigResourceRouter doNewComponent(SatisfiedBOM bom) {
				// The validator is read with getOneAsComponent to fit the constructor's Optional
				// parameter, while the others are unwrapped with get() because their queries are
				// mandatory.
				return new ConfigResourceRouter(
						bom.getOne(resource).get().getComponent(), 
								bom.getOne(readerRegistry).get().getComponent(), 
								bom.getOne(writerRegistry).get().getComponent(), 
										bom.getOne(converter).get().getComponent(), 
										bom.getOneAsComponent(validator), 
										bom.getOne(securityManager).get().getComponent());
			}
			
		});	
	}

}
