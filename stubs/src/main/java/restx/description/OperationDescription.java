// Stand-in for RESTX: what a route says of itself, as its describeOperation fills it.
package restx.description;

import java.util.ArrayList;
import java.util.List;

public class OperationDescription {
    public List<OperationParameterDescription> parameters = new ArrayList<>();
    public String responseClass;
    public String inEntitySchemaKey;
    public String outEntitySchemaKey;
    public String sourceLocation;
}
