/*
 * Builds SessionsResource around the factory's Sessions component, declared as a mandatory query
 * so the factory resolves it first. The tests show this instance sees the requests RestxServer
 * records.
 */
package restx.monitor;

import com.google.common.collect.ImmutableSet;

import restx.factory.BillOfMaterials;
import restx.factory.BoundlessComponentBox;
import restx.factory.Factory;
import restx.factory.Machine;
import restx.factory.Name;
import restx.factory.SatisfiedBOM;
import restx.factory.SingleNameFactoryMachine;
import restx.factory.StdMachineEngine;
import restx.security.Sessions;

@Machine
public class SessionsResourceFactoryMachine extends SingleNameFactoryMachine<SessionsResource> {
    public static final Name<SessionsResource> NAME = Name.of(SessionsResource.class, "SessionsResource");
    public SessionsResourceFactoryMachine() {
        super(0, new StdMachineEngine<SessionsResource>(NAME, 0, BoundlessComponentBox.FACTORY) {
            // One query object both declares the dependency and looks it up, so the two sides
            // cannot name different dependencies.
            private final Factory.Query<Sessions> sessions = Factory.Query.byClass(Sessions.class).mandatory();

            @Override
            public BillOfMaterials getBillOfMaterial() {
                return new BillOfMaterials(ImmutableSet.of(this.sessions));
            }

            @Override
            protected SessionsResource doNewComponent(SatisfiedBOM satisfiedBOM) {
                // get() assumes the mandatory query matched; getComponent unwraps the Sessions
                // instance.
                return new SessionsResource(satisfiedBOM.getOne(this.sessions).get().getComponent());
            }
        });
    }
}
