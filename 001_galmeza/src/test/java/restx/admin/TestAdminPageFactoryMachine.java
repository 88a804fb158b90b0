/*
 * Registers the AdminPage named testPage, with no dependencies. AdminPagesResourceFactoryMachine
 * queries AdminPage by class, so this is the single page AdminRoutesTest finds at /@/pages.
 */
package restx.admin;

import com.google.common.collect.ImmutableSet;

import restx.factory.BillOfMaterials;
import restx.factory.BoundlessComponentBox;
import restx.factory.Machine;
import restx.factory.Name;
import restx.factory.SatisfiedBOM;
import restx.factory.SingleNameFactoryMachine;
import restx.factory.StdMachineEngine;

/** Test only: hands one admin page in, as a module of the program would. */
@Machine
public class TestAdminPageFactoryMachine extends SingleNameFactoryMachine<AdminPage> {
    public TestAdminPageFactoryMachine() {
        super(0, new StdMachineEngine<AdminPage>(Name.of(AdminPage.class, "testPage"), 0, BoundlessComponentBox.FACTORY) {
            @Override
            public BillOfMaterials getBillOfMaterial() {
                return new BillOfMaterials(ImmutableSet.of());
            }

            @Override
            protected AdminPage doNewComponent(SatisfiedBOM satisfiedBOM) {
                // The path is stored relative; AdminPagesResource roots it on the base URI at each
                // call.
                return new AdminPage("/@/ui/test", "Test page");
            }
        });
    }
}
