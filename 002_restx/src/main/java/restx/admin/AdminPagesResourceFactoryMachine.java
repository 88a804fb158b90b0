/*
 * Builds AdminPagesResource from all AdminPage components in the factory. The query by class is
 * optional, so the resource is built even when no page is registered. In the tests the single
 * match is testPage, from TestAdminPageFactoryMachine.
 */
package restx.admin;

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
public class AdminPagesResourceFactoryMachine extends SingleNameFactoryMachine<AdminPagesResource> {
	public static final Name<AdminPagesResource> NAME = Name.of(AdminPagesResource.class, "AdminPagesResource");

	public AdminPagesResourceFactoryMachine() {
		super(0, new StdMachineEngine<AdminPagesResource>(NAME, 0, BoundlessComponentBox.FACTORY) {
			private final Factory.Query<AdminPage> pages = Factory.Query.byClass(AdminPage.class).optional();

			@Override
			public BillOfMaterials getBillOfMaterial() {
				return new BillOfMaterials(
						ImmutableSet.<Factory.Query<?>>of(
								pages
						));
			}

			@Override
			protected AdminPagesResource doNewComponent(SatisfiedBOM bom) {
				return new AdminPagesResource(
						bom.getAsComponents(pages));
			}

		});
	}

}
