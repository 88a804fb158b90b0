/*
 * Serves one GET route at /@/config/elements in the restx-admin router group and returns the
 * configuration elements once the caller holds the restx-admin role. The body type is Void, so
 * nothing is read. The response is written as an Iterable of ConfigElement by a writer obtained
 * from the registry at construction. describeOperation adds the metadata for this operation.
 */
package restx.config;

import com.google.common.base.Optional;

import restx.RestxRouter;
import restx.StdRestxRequestMatcher;
import restx.common.ConfigElement;
import restx.common.Types;
import restx.description.OperationDescription;
import restx.entity.EntityRequestBodyReaderRegistry;
import restx.entity.EntityResponseWriterRegistry;
import restx.entity.StdEntityRoute;
import restx.factory.Component;
import restx.security.Permissions;
import restx.security.RestxSecurityManager;

@Component(priority = 0)
public class ConfigResourceRouter extends RestxRouter{
	public ConfigResourceRouter(final ConfigResource resource, EntityRequestBodyReaderRegistry readerRegistry, final EntityResponseWriterRegistry writerRegistry, restx.converters.MainStringConverter converter, Optional<javax.validation.Validator> validator, final RestxSecurityManager securityManager){
		super("restx-admin", "ConfigResourceRouter", 
				new StdEntityRoute<Void, Iterable<ConfigElement>>(
						"restx-admin#ConfigResource#findConfigElements",
						readerRegistry.build(Void.class, Optional.absent()),
						writerRegistry.build(Types.newParameterizedType(Iterable.class, ConfigElement.class), Optional.absent()),
						new StdRestxRequestMatcher("GET", "/@/config/elements"),
						restx.http.HttpStatus.OK, restx.RestxLogLevel.DEFAULT)
				{
					@Override
					protected Optional<Iterable<ConfigElement>> doRoute(restx.RestxRequest request, restx.RestxRequestMatch match, Void body) throws java.io.IOException{
						// The role check is placed ahead of the resource call, so no configuration
						// is read for a caller who fails it.
						securityManager.check(request, Permissions.hasRole("restx-admin"));
						// findConfigElements takes no request data, so the list comes entirely
						// from the resource.
						return Optional.of(resource.findConfigElements());
					}
					
					@Override
					protected void describeOperation(OperationDescription operation) {
						super.describeOperation(operation);
						// The response class and the output schema key both name ConfigElement
						// from restx.common, the element type of the returned list.
						operation.responseClass = "LIST[ConfigElement]";
						operation.inEntitySchemaKey = "";
						operation.outEntitySchemaKey = "restx.common.ConfigElement";
						// Records the resource method that serves this route in the operation
						// description.
						operation.sourceLocation = "restx.config.ConfigResource#findConfigElements()";
					}

				});
	}

}
