// Stand-in for RESTX: one parameter of an OperationDescription.
package restx.description;

public class OperationParameterDescription {
    public enum ParamType { query }

    public String name;
    public ParamType paramType;
    public String dataType;
    public String schemaKey;
    public boolean required;
}
