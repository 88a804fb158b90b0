/*
 * Registers four named components that all come from one shared AdminModule: the admin password,
 * its hash, a basic principal authenticator and an admin role filter. Each engine declares its
 * inputs as queries in a bill of materials, and doNewComponent reads them back from the
 * SatisfiedBOM. The password and the filter take no inputs. The hash needs the password by name,
 * and the authenticator needs that hash by name plus a SecuritySettings by class, so the
 * dependencies run from password to hash to authenticator.
 */
package restx.admin;

import com.google.common.collect.ImmutableSet;

import restx.RestxFilter;
import restx.factory.BillOfMaterials;
import restx.factory.BoundlessComponentBox;
import restx.factory.DefaultFactoryMachine;
import restx.factory.Factory;
import restx.factory.Machine;
import restx.factory.MachineEngine;
import restx.factory.Name;
import restx.factory.SatisfiedBOM;
import restx.factory.StdMachineEngine;
import restx.security.BasicPrincipalAuthenticator;
import restx.security.SecuritySettings;

@Machine
public class AdminModuleFactoryMachine extends DefaultFactoryMachine {
    /**
     * Static and shared by all four engines, so every component here is produced by the same
     * module instance.
     */
    private static final AdminModule module = new AdminModule();

    public AdminModuleFactoryMachine() {
        // The machine and each of its engines use priority 10000 and BoundlessComponentBox.FACTORY
        // as the box, so these four components are registered on equal terms.
        super(10000, new MachineEngine[]{
        new StdMachineEngine<String>(Name.of(String.class, "restx.admin.password"), 10000, BoundlessComponentBox.FACTORY) {
            @Override
            public String doNewComponent(SatisfiedBOM satisfiedBOM) {
                return module.restxAdminPassword();
            }

            @Override
            public BillOfMaterials getBillOfMaterial() {
                // An empty set, because the password is produced by the module alone with no
                // component taken from the factory.
                return new BillOfMaterials(
                        ImmutableSet.<Factory.Query<?>>of(
                        )
                );
            }
        },
        new StdMachineEngine<String>(Name.of(String.class, "restx.admin.passwordHash"), 10000, BoundlessComponentBox.FACTORY) {
            // This is matched by name rather than by class, so it binds to the String registered
            // above as restx.admin.password.
            private final Factory.Query<String> password = Factory.Query.byName(Name.of(String.class, "restx.admin.password")).mandatory();

            @Override
            public String doNewComponent(SatisfiedBOM satisfiedBOM) {
                // get() is called without a presence check because the query is mandatory and is
                // listed in this engine's bill of materials.
                return module.restxAdminPasswordHash(satisfiedBOM.getOne(password).get().getComponent());
            }

            @Override
            public BillOfMaterials getBillOfMaterial() {
                return new BillOfMaterials(
                        ImmutableSet.<Factory.Query<?>>of(
                                password
                        )
                );
            }
        },
        new StdMachineEngine<BasicPrincipalAuthenticator>(Name.of(BasicPrincipalAuthenticator.class, "basicPrincipalAuthenticator"), 10000, BoundlessComponentBox.FACTORY) {
            private final Factory.Query<String> adminPasswordHash = Factory.Query.byName(Name.of(String.class, "restx.admin.passwordHash")).mandatory();
            // Unlike the hash, which is matched by its registered name, the settings are matched
            // by class; both queries are mandatory.
            private final Factory.Query<SecuritySettings> securitySettings = Factory.Query.byClass(SecuritySettings.class).mandatory();

            @Override
            public BasicPrincipalAuthenticator doNewComponent(SatisfiedBOM satisfiedBOM) {
                // Each dependency is unwrapped from its mandatory query and passed in the order
                // the hash comes first, then the settings.
                return module.basicPrincipalAuthenticator(satisfiedBOM.getOne(adminPasswordHash).get().getComponent(), satisfiedBOM.getOne(securitySettings).get().getComponent());
            }

            @Override
            public BillOfMaterials getBillOfMaterial() {
                return new BillOfMaterials(
                        ImmutableSet.<Factory.Query<?>>of(
                                adminPasswordHash,
                                securitySettings
                        )
                );
            }
        },
        new StdMachineEngine<RestxFilter>(Name.of(RestxFilter.class, "adminRoleFilter"), 10000, BoundlessComponentBox.FACTORY) {
            @Override
            public RestxFilter doNewComponent(SatisfiedBOM satisfiedBOM) {
                return module.adminRoleFilter();
            }

            @Override
            public BillOfMaterials getBillOfMaterial() {
                // Like the password engine, the filter takes no inputs, so its bill of materials
                // is empty.
                return new BillOfMaterials(
                        ImmutableSet.<Factory.Query<?>>of(
                        )
                );
            }
        }
        });
    }
}
