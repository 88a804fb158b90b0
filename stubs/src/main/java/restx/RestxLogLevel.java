// Stand-in for RESTX: how much a route logs; this stand-in logs nothing.
package restx;

public enum RestxLogLevel {
    DEFAULT
}
