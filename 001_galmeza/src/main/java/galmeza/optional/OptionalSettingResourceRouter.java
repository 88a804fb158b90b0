/*
 * Exposes two authenticated GET endpoints, /optional/settings/key1 and /optional/settings/key2,
 * backed by OptionalSettingResource. Each route is an anonymous StdEntityRoute with no request
 * body and a String response. Its doRoute checks that the caller is authenticated, calls the
 * matching resource method and converts its java.util.Optional result into the Guava Optional the
 * route returns. Its describeOperation records the response type and source method for the API
 * description.
 */
package galmeza.optional;

import com.google.common.base.Optional;

import java.io.IOException;

import javax.validation.Validator;

import restx.RestxLogLevel;
import restx.RestxRequest;
import restx.RestxRequestMatch;
import restx.RestxRoute;
import restx.RestxRouter;
import restx.StdRestxRequestMatcher;
import restx.converters.MainStringConverter;
import restx.description.OperationDescription;
import restx.entity.EntityRequestBodyReaderRegistry;
import restx.entity.EntityResponseWriterRegistry;
import restx.entity.StdEntityRoute;
import restx.factory.Component;
import restx.http.HttpStatus;
import restx.security.Permissions;
import restx.security.RestxSecurityManager;

@Component(priority = 0)
public class OptionalSettingResourceRouter extends RestxRouter {
    /**
     * Built by OptionalSettingResourceRouterFactoryMachine with arguments in this order; the
     * routes' doRoute methods use resource and securityManager on each call.
     */
    public OptionalSettingResourceRouter(
            final OptionalSettingResource resource,
              final EntityRequestBodyReaderRegistry readerRegistry,
              final EntityResponseWriterRegistry writerRegistry, final MainStringConverter converter,
              final com.google.common.base.Optional<Validator> validator,
              final RestxSecurityManager securityManager) {
        // Route ids follow the group#resource#method form, and each matcher ties one GET path to
        // one resource method. Adding a setting key therefore means adding a route here with its
        // own id, path and sourceLocation.
        super("default", "OptionalSettingResourceRouter", new RestxRoute[]{
            new StdEntityRoute<Void,String>("default#OptionalSettingResource#key1",
                    readerRegistry.build(Void.class, Optional.<String>absent()),
                    writerRegistry.build(String.class, Optional.<String>absent()),
                    new StdRestxRequestMatcher("GET", "/optional/settings/key1"),
                    HttpStatus.OK,
                    RestxLogLevel.DEFAULT) {
                @Override
                protected com.google.common.base.Optional<String> doRoute(RestxRequest request,
                        RestxRequestMatch match, Void body) throws IOException {
                    // Authentication is checked before key1 is read, so the resource is only
                    // called once check returns.
                    securityManager.check(request, Permissions.isAuthenticated());
                    // A present value such as Optional.of("v") is returned as present "v";
                    // Optional.empty() becomes null via orElse and then an absent Guava Optional
                    // via fromNullable.
                    return com.google.common.base.Optional.fromNullable(
                    resource.key1().orElse(null)
                    );
                }

                @Override
                protected void describeOperation(OperationDescription operation) {
                    // Takes the base description first, then sets the String response type and the
                    // source method over it.
                    super.describeOperation(operation);
                    operation.responseClass = "string";
                    operation.inEntitySchemaKey = "";
                    operation.outEntitySchemaKey = "";
                    operation.sourceLocation = "galmeza.optional.OptionalSettingResource#key1()";
                }
            },
            new StdEntityRoute<Void,String>("default#OptionalSettingResource#key2",
                    readerRegistry.build(Void.class, Optional.<String>absent()),
                    writerRegistry.build(String.class, Optional.<String>absent()),
                    new StdRestxRequestMatcher("GET", "/optional/settings/key2"),
                    HttpStatus.OK,
                    RestxLogLevel.DEFAULT) {
                @Override
                protected com.google.common.base.Optional<String> doRoute(RestxRequest request,
                        RestxRequestMatch match, Void body) throws IOException {
                    // Same check-then-read order and Optional bridging as key1, applied to key2.
                    securityManager.check(request, Permissions.isAuthenticated());
                    return com.google.common.base.Optional.fromNullable(
                    resource.key2().orElse(null)
                    );
                }

                @Override
                protected void describeOperation(OperationDescription operation) {
                    super.describeOperation(operation);
                    operation.responseClass = "string";
                    operation.inEntitySchemaKey = "";
                    operation.outEntitySchemaKey = "";
                    operation.sourceLocation = "galmeza.optional.OptionalSettingResource#key2()";
                }
            },
        });
    }
}
