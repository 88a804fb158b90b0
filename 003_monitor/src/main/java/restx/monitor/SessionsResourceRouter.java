/*
 * Serves GET /@/sessions as one route in the restx-admin group. The route takes no body, checks
 * the restx-admin role itself and writes SessionsResource.findSessions as JSON with status 200.
 * Only that exact method and path match, so other methods or a trailing slash fall through to
 * later routes.
 */
package restx.monitor;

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
import restx.security.Sessions;

@Component(priority = 0)
public class SessionsResourceRouter extends RestxRouter {
    public SessionsResourceRouter(final SessionsResource resource, EntityRequestBodyReaderRegistry readerRegistry, final EntityResponseWriterRegistry writerRegistry, restx.converters.MainStringConverter converter, Optional<javax.validation.Validator> validator, final RestxSecurityManager securityManager) {
        super("restx-admin", "SessionsResourceRouter",
                new StdEntityRoute<Void, Iterable<Sessions.SessionData>>(
                        "restx-admin#SessionsResource#findSessions",
                        readerRegistry.build(Void.class, Optional.absent()),
                        writerRegistry.build(Types.newParameterizedType(Iterable.class, Sessions.SessionData.class), Optional.absent()),
                        new StdRestxRequestMatcher("GET", "/@/sessions"),
                        restx.http.HttpStatus.OK, restx.RestxLogLevel.DEFAULT)
                {
                    @Override
                    protected Optional<Iterable<Sessions.SessionData>> doRoute(restx.RestxRequest request, restx.RestxRequestMatch match, Void body) throws java.io.IOException {
                        // The role is checked here as well as by any path filter; the tests show
                        // an anonymous caller gets 401.
                        securityManager.check(request, Permissions.hasRole("restx-admin"));
                        // Always present, so this route never answers 404; with no sessions it
                        // writes an empty JSON array.
                        return Optional.of(resource.findSessions());
                    }

                    @Override
                    protected void describeOperation(OperationDescription operation) {
                        super.describeOperation(operation);
                        // These fields only describe the route as a list of SessionData with no
                        // request entity; routing and answers do not read them.
                        operation.responseClass = "LIST[SessionData]";
                        operation.inEntitySchemaKey = "";
                        operation.outEntitySchemaKey = "restx.security.Sessions.SessionData";
                        operation.sourceLocation = "restx.monitor.SessionsResource#findSessions()";
                    }
                });
    }
}
