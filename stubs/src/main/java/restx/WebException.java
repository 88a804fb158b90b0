// Stand-in for RESTX: stops a request, answering with its status.
package restx;

import restx.http.HttpStatus;

public class WebException extends RuntimeException {
    private final HttpStatus status;

    public WebException(HttpStatus status) {
        super(status.name());
        this.status = status;
    }

    public HttpStatus getStatus() {
        return status;
    }
}
