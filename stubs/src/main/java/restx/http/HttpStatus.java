// Stand-in for RESTX: the HTTP statuses the routes and the host answer with.
package restx.http;

public enum HttpStatus {
    OK(200), UNAUTHORIZED(401), NOT_FOUND(404);

    private final int code;

    HttpStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
