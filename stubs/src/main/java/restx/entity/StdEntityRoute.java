// Stand-in for RESTX: a route that reads a body, calls doRoute and writes its result; absent is 404.
package restx.entity;

import com.google.common.base.Optional;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import restx.RestxLogLevel;
import restx.RestxRequest;
import restx.RestxRequestMatch;
import restx.RestxRoute;
import restx.StdRestxRequestMatcher;
import restx.WebException;
import restx.description.OperationDescription;
import restx.http.HttpStatus;

public abstract class StdEntityRoute<I, O> implements RestxRoute {
    private final EntityRequestBodyReader<I> reader;
    private final EntityResponseWriter<O> writer;
    private final StdRestxRequestMatcher matcher;
    private final HttpStatus successStatus;

    /**
     * This stub keeps neither name nor logLevel, unlike RESTX, whose route keeps its name.
     */
    public StdEntityRoute(String name, EntityRequestBodyReader<I> reader, EntityResponseWriter<O> writer,
                          StdRestxRequestMatcher matcher, HttpStatus successStatus, RestxLogLevel logLevel) {
        this.reader = reader;
        this.writer = writer;
        this.matcher = matcher;
        this.successStatus = successStatus;
    }

    @Override
    public java.util.Optional<RestxRequestMatch> match(RestxRequest request) {
        return matcher.match(request.getHttpMethod(), request.getRestxPath());
    }

    @Override
    public void handle(RestxRequestMatch match, RestxRequest request, HttpExchange exchange) throws IOException {
        Optional<O> result = doRoute(request, match, reader.readBody(request));
        if (!result.isPresent()) {
            throw new WebException(HttpStatus.NOT_FOUND);
        }
        writer.sendResponse(successStatus, result.get(), exchange);
    }

    protected abstract Optional<O> doRoute(RestxRequest request, RestxRequestMatch match, I body) throws IOException;

    /** The routes fill in what they say of themselves; nothing in this stand-in reads it. */
    protected void describeOperation(OperationDescription operation) {
    }
}
