// Stand-in for RESTX: marks a class that a factory machine makes.
package restx.factory;

public @interface Component {
    int priority() default 0;
}
