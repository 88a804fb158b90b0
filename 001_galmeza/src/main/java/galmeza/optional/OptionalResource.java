/*
 * Gives Optional strings: one always present, one always empty and one echoing its argument; the
 * tests show an empty result answers 404.
 */
package galmeza.optional;

import java.util.Optional;

import restx.factory.Component;

@Component
public class OptionalResource {
    public Optional<String> hasContent() {
        return Optional.of("hasContent");
    }

    public Optional<String> isEmpty() {
        return Optional.empty();
    }

    public Optional<String> optionalParam(Optional<String> param) {
        return param;
    }
}
