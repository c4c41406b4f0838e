/*
 * Immutable sort specification: a possibly dotted property path and an ASC or DESC direction, both
 * fixed at construction.
 */
package br.ind.siam.model;

import br.ind.siam.utils.EnumUtils;
import br.ind.siam.utils.StringUtils;

public final class OrderBy {

    public enum Direction {
        ASC, DESC;
    }

    private final String value;
    private final Direction direction;

    public OrderBy(String name, String orderBy, String direction) {
        this.value = StringUtils.fallback(name, orderBy);
        // Direction text is resolved against the Direction constants by EnumUtils.valueOf, with
        // ASC passed as the fallback.
        this.direction = EnumUtils.valueOf(Direction.values(), direction, OrderBy.Direction.ASC);
    }

    public final Direction getDirection() {
        return this.direction;
    }

    public final String getValue() {
        return this.value;
    }

    public final String[] getValues() {
        // The dot is escaped because split takes a regex; "cliente.nome" gives ["cliente",
        // "nome"].
        return this.value.split("\\.");
    }
}
