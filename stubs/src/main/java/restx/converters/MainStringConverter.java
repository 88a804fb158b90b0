// Stand-in for RESTX: the host's string converter component; the routes here take it but convert nothing.
package restx.converters;

public class MainStringConverter {
}
