/*
 * Exposes three authenticated GET endpoints under /optional that delegate to OptionalResource and
 * bridge its java.util.Optional results to the Guava Optional that the RESTX entity route expects.
 * The router passes a fixed array of anonymous StdEntityRoute subclasses to its base class. Each
 * one pairs a request matcher with a doRoute that first checks the caller is authenticated and
 * then calls one resource method. Each also has a describeOperation that fills the API description
 * for that route. No route reads a request body, and each writes its result as a String.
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
import restx.description.OperationParameterDescription;
import restx.entity.EntityRequestBodyReaderRegistry;
import restx.entity.EntityResponseWriterRegistry;
import restx.entity.StdEntityRoute;
import restx.factory.Component;
import restx.http.HttpStatus;
import restx.security.Permissions;
import restx.security.RestxSecurityManager;

@Component(priority = 0)
public class OptionalResourceRouter extends RestxRouter {
    /**
     * Receives its collaborators from OptionalResourceRouterFactoryMachine, which passes them
     * positionally in this same order; the anonymous routes capture resource and securityManager
     * and use them inside doRoute.
     */
    public OptionalResourceRouter(
            final OptionalResource resource,
              final EntityRequestBodyReaderRegistry readerRegistry,
              final EntityResponseWriterRegistry writerRegistry, final MainStringConverter converter,
              final com.google.common.base.Optional<Validator> validator,
              final RestxSecurityManager securityManager) {
        // Registers the routes under the group and router name given first. Each route id is
        // written as group#resource#method, and each route pairs a Void body reader with a String
        // response writer.
        super("default", "OptionalResourceRouter", new RestxRoute[]{
            new StdEntityRoute<Void,String>("default#OptionalResource#hasContent",
                    readerRegistry.build(Void.class, Optional.<String>absent()),
                    writerRegistry.build(String.class, Optional.<String>absent()),
                    new StdRestxRequestMatcher("GET", "/optional/hasContent"),
                    HttpStatus.OK,
                    RestxLogLevel.DEFAULT) {
                @Override
                protected com.google.common.base.Optional<String> doRoute(RestxRequest request,
                        RestxRequestMatch match, Void body) throws IOException {
                    // The permission check comes before the resource call, so hasContent is only
                    // invoked once check returns.
                    securityManager.check(request, Permissions.isAuthenticated());
                    // Converts the resource's java.util.Optional to a Guava one: Optional.of("x")
                    // becomes present "x", while Optional.empty() turns into null through orElse
                    // and then into an absent result through fromNullable.
                    return com.google.common.base.Optional.fromNullable(
                    resource.hasContent().orElse(null)
                    );
                }

                @Override
                protected void describeOperation(OperationDescription operation) {
                    // Starts from the base description and then sets the response type and source
                    // location, so these fields name the String result and the backing resource
                    // method.
                    super.describeOperation(operation);
                    operation.responseClass = "string";
                    operation.inEntitySchemaKey = "";
                    operation.outEntitySchemaKey = "";
                    operation.sourceLocation = "galmeza.optional.OptionalResource#hasContent()";
                }
            },
            new StdEntityRoute<Void,String>("default#OptionalResource#isEmpty",
                    readerRegistry.build(Void.class, Optional.<String>absent()),
                    writerRegistry.build(String.class, Optional.<String>absent()),
                    new StdRestxRequestMatcher("GET", "/optional/isEmpty"),
                    HttpStatus.OK,
                    RestxLogLevel.DEFAULT) {
                @Override
                protected com.google.common.base.Optional<String> doRoute(RestxRequest request,
                        RestxRequestMatch match, Void body) throws IOException {
                    // Same order as hasContent: authentication is checked before isEmpty is
                    // called, and an empty result likewise becomes an absent Guava Optional.
                    securityManager.check(request, Permissions.isAuthenticated());
                    return com.google.common.base.Optional.fromNullable(
                    resource.isEmpty().orElse(null)
                    );
                }

                @Override
                protected void describeOperation(OperationDescription operation) {
                    super.describeOperation(operation);
                    operation.responseClass = "string";
                    operation.inEntitySchemaKey = "";
                    operation.outEntitySchemaKey = "";
                    operation.sourceLocation = "galmeza.optional.OptionalResource#isEmpty()";
                }
            },
            new StdEntityRoute<Void,String>("default#OptionalResource#optionalParam",
                    readerRegistry.build(Void.class, Optional.<String>absent()),
                    writerRegistry.build(String.class, Optional.<String>absent()),
                    new StdRestxRequestMatcher("GET", "/optional/optionalParam"),
                    HttpStatus.OK,
                    RestxLogLevel.DEFAULT) {
                @Override
                protected com.google.common.base.Optional<String> doRoute(RestxRequest request,
                        RestxRequestMatch match, Void body) throws IOException {
                    securityManager.check(request, Permissions.isAuthenticated());
                    // Rebuilds the optional query parameter for the resource. For
                    // /optional/optionalParam?param=abc the Guava getQueryParam result is present
                    // and orNull yields "abc", giving Optional.of("abc"). Without param, orNull
                    // yields null and ofNullable gives Optional.empty().
                    return com.google.common.base.Optional.fromNullable(
                    resource.optionalParam(java.util.Optional.ofNullable(request.getQueryParam("param").orNull())).orElse(null)
                    );
                }

                @Override
                protected void describeOperation(OperationDescription operation) {
                    super.describeOperation(operation);
                    {
                        // Documents the single query parameter; required is false because doRoute
                        // accepts a request without it, as traced above.
                        OperationParameterDescription param = new OperationParameterDescription();
                        param.name = "param";
                        param.paramType = OperationParameterDescription.ParamType.query;
                        param.dataType = "string";
                        param.schemaKey = "";
                        param.required = false;
                        operation.parameters.add(param);
                    }
                    operation.responseClass = "string";
                    operation.inEntitySchemaKey = "";
                    operation.outEntitySchemaKey = "";
                    operation.sourceLocation = "galmeza.optional.OptionalResource#optionalParam(java.util.Optional<java.lang.String>)";
                }
            },
        });
    }
}
