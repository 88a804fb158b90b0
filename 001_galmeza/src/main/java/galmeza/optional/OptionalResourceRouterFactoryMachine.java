/*
 * Registers a RESTX factory machine that builds OptionalResourceRouter once the factory has
 * resolved its six dependencies. The engine declares one query per constructor parameter and
 * reports them all in its bill of materials. doNewComponent then reads the satisfied results back
 * in constructor order to create the router. Five queries are mandatory and the Validator query is
 * optional.
 */
package galmeza.optional;

import com.google.common.collect.ImmutableSet;

import javax.validation.Validator;

import restx.converters.MainStringConverter;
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
public class OptionalResourceRouterFactoryMachine extends SingleNameFactoryMachine<OptionalResourceRouter> {
    public static final Name<OptionalResourceRouter> NAME = Name.of(OptionalResourceRouter.class, "OptionalResourceRouter");

    public OptionalResourceRouterFactoryMachine() {
        // The engine builds components under NAME with priority 0, the same priority passed to the
        // machine itself.
        super(0, new StdMachineEngine<OptionalResourceRouter>(NAME, 0, BoundlessComponentBox.FACTORY) {
            // Each query is a field so the same instance can be listed in getBillOfMaterial and
            // then used as the key into the SatisfiedBOM in doNewComponent.
            private final Factory.Query<OptionalResource> resource = Factory.Query
                    .byClass(OptionalResource.class)
                    .mandatory();
            private final Factory.Query<EntityRequestBodyReaderRegistry> readerRegistry = Factory.Query
                    .byClass(EntityRequestBodyReaderRegistry.class)
                    .mandatory();
            private final Factory.Query<EntityResponseWriterRegistry> writerRegistry = Factory.Query
                    .byClass(EntityResponseWriterRegistry.class)
                    .mandatory();
            private final Factory.Query<MainStringConverter> converter = Factory.Query
                    .byClass(MainStringConverter.class)
                    .mandatory();
            // Optional rather than mandatory, so a missing Validator does not stop the router from
            // being built; its result is read with getOneAsComponent below.
            private final Factory.Query<Validator> validator = Factory.Query
                    .byClass(Validator.class)
                    .optional();
            private final Factory.Query<RestxSecurityManager> securityManager = Factory.Query
                    .byClass(RestxSecurityManager.class)
                    .mandatory();

            @Override
            public BillOfMaterials getBillOfMaterial() {
                // Lists all six queries so the factory resolves each of them before calling
                // doNewComponent.
                return new BillOfMaterials(
                        ImmutableSet.<Factory.Query<?>>of(
                                resource,
                                readerRegistry,
                                writerRegistry,
                                converter,
                                validator,
                                securityManager
                        )
                );
            }

            @Override
            protected OptionalResourceRouter doNewComponent(SatisfiedBOM satisfiedBOM) {
                // Arguments are positional and must follow the router constructor's order.
                // Mandatory results are unwrapped with get(), relying on the factory having found
                // a component for each, while the optional validator is passed as a Guava Optional
                // that may be absent.
                return new OptionalResourceRouter(
                        satisfiedBOM.getOne(resource).get().getComponent(),
                        satisfiedBOM.getOne(readerRegistry).get().getComponent(),
                        satisfiedBOM.getOne(writerRegistry).get().getComponent(),
                        satisfiedBOM.getOne(converter).get().getComponent(),
                        satisfiedBOM.getOneAsComponent(validator),
                        satisfiedBOM.getOne(securityManager).get().getComponent()
                );
            }
        });
    }
}
