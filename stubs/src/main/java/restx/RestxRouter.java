// Stand-in for RESTX: a named group of routes, served by RestxServer.
package restx;

import java.util.Arrays;
import java.util.List;

public class RestxRouter {
    private final List<RestxRoute> routes;

    public RestxRouter(String groupName, String name, RestxRoute... routes) {
        // groupName and name are dropped in this stub; RESTX keeps them on the router.
        this.routes = Arrays.asList(routes);
    }

    public List<RestxRoute> getRoutes() {
        return routes;
    }
}
