// Stand-in for RESTX: one configuration entry, with where it comes from and what it is for.
package restx.common;

public record ConfigElement(String origin, String doc, String key, String value) {
    public static ConfigElement of(String origin, String doc, String key, String value) {
        return new ConfigElement(origin, doc, key, value);
    }
}
