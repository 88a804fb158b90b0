/*
 * Defines the factory machine that builds a single SessionsResourceRouter component. Its engine
 * declares six dependency queries as a bill of materials. Five of the queries are mandatory and
 * one is optional. The factory resolves them into a SatisfiedBOM, and doNewComponent unwraps each
 * one and passes them to the router constructor.
 */
package restx.monitor;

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
public class SessionsResourceRouterFactoryMachine extends SingleNameFactoryMachine<SessionsResourceRouter> {
    /**
     * Key under which the built router is registered; both the machine and the engine use it.
     */
    public static final Name<SessionsResourceRouter> NAME = Name.of(SessionsResourceRouter.class, "SessionsResourceRouter");
    public SessionsResourceRouterFactoryMachine() {
        // Priority 0 is given to both the machine and its engine, and
        // BoundlessComponentBox.FACTORY is the box that holds the created component.
        super(0, new StdMachineEngine<SessionsResourceRouter>(NAME, 0, BoundlessComponentBox.FACTORY) {
            private final Factory.Query<SessionsResource> resource = Factory.Query.byClass(SessionsResource.class).mandatory();
            private final Factory.Query<EntityRequestBodyReaderRegistry> readerRegistry = Factory.Query.byClass(EntityRequestBodyReaderRegistry.class).mandatory();
            private final Factory.Query<EntityResponseWriterRegistry> writerRegistry = Factory.Query.byClass(EntityResponseWriterRegistry.class).mandatory();
            private final Factory.Query<MainStringConverter> converter = Factory.Query.byClass(MainStringConverter.class).mandatory();
            // This is the only query marked optional, so the router can be built when no Validator
            // is available.
            private final Factory.Query<Validator> validator = Factory.Query.byClass(Validator.class).optional();
            private final Factory.Query<RestxSecurityManager> securityManager = Factory.Query.byClass(RestxSecurityManager.class).mandatory();
            
            @Override
            public BillOfMaterials getBillOfMaterial() {
                // All six queries are listed here so that each one is resolved into the
                // SatisfiedBOM that doNewComponent reads.
                return new BillOfMaterials(ImmutableSet.of(this.resource, this.readerRegistry, this.writerRegistry, this.converter, this.validator, this.securityManager));
            }
            
            @Override
            protected SessionsResourceRouter doNewComponent(SatisfiedBOM satisfiedBOM) {
                // Mandatory results are unwrapped with get(), while the optional validator goes
                // through getOneAsComponent. The argument order must match the
                // SessionsResourceRouter constructor.
                return new SessionsResourceRouter(satisfiedBOM.getOne(this.resource).get().getComponent(), satisfiedBOM.getOne(this.readerRegistry).get().getComponent(), satisfiedBOM.getOne(this.writerRegistry).get().getComponent(), satisfiedBOM.getOne(this.converter).get().getComponent(), satisfiedBOM.getOneAsComponent(this.validator), satisfiedBOM.getOne(this.securityManager).get().getComponent());
            }
        });
    }
}
