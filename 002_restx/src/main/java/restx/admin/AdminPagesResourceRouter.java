/*
 * Serves one GET route at /@/pages in the restx-admin router group and returns the admin pages
 * after a role check. The route reads no body, since its input type is Void. It writes an Iterable
 * of AdminPage through a writer built from the registry when the router is constructed.
 * describeOperation then fills in the description of this single operation.
 */
package restx.admin;

import com.google.common.base.Optional;

import restx.RestxRouter;
import restx.StdRestxRequestMatcher;
import restx.common.Types;
import restx.description.OperationDescription;
import restx.entity.EntityRequestBodyReaderRegistry;
import restx.entity.EntityResponseWriterRegistry;
import restx.entity.StdEntityRoute;
import restx.factory.Component;
import restx.security.Permissions;
import restx.security.RestxSecurityManager;

@Component(priority = 0)
public class AdminPagesResourceRouter extends RestxRouter{
	public AdminPagesResourceRouter(final AdminPagesResource resource, EntityRequestBodyReaderRegistry readerRegistry, final EntityResponseWriterRegistry writerRegistry, restx.converters.MainStringConverter converter, Optional<javax.validation.Validator> validator, final RestxSecurityManager securityManager){
		super("restx-admin", "AdminPagesResourceRouter", 
				new StdEntityRoute<Void, Iterable<AdminPage>>(
						"restx-admin#AdminPagesResource#findPages",
						readerRegistry.build(Void.class, Optional.absent()),
						writerRegistry.build(Types.newParameterizedType(Iterable.class, AdminPage.class), Optional.absent()),
						new StdRestxRequestMatcher("GET", "/@/pages"),
						restx.http.HttpStatus.OK, restx.RestxLogLevel.DEFAULT)
				{
					@Override
					protected Optional<Iterable<AdminPage>> doRoute(restx.RestxRequest request, restx.RestxRequestMatch match, Void body) throws java.io.IOException{
						// The restx-admin role check runs before findPages, so the page list is
						// built only after the caller passes it.
						securityManager.check(request, Permissions.hasRole("restx-admin"));
						// The request's base URI is the only request data handed to findPages.
						return Optional.of(resource.findPages(request.getBaseUri()));
					}
					
					@Override
					protected void describeOperation(OperationDescription operation) {
						super.describeOperation(operation);
						operation.responseClass = "LIST[AdminPage]";
						// There is no input schema because the body type is Void.
						operation.inEntitySchemaKey = "";
						operation.outEntitySchemaKey = "restx.admin.AdminPage";
						// Points the description at the resource method that the route delegates
						// to.
						operation.sourceLocation = "restx.admin.AdminPagesResource#findPages(java.lang.String)";
					}

				});
	}

}
