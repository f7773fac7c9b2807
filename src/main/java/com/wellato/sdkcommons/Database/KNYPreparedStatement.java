package com.wellato.sdkcommons.Database;

import java.util.List;

/**
 * An SQL statement with its "?" placeholders and the values bound to them, in order.
 */
public class KNYPreparedStatement {

    private final String query;
    private final List<Object> parameters;

    public KNYPreparedStatement(String query, List<Object> parameters) {
        this.query = query;
        this.parameters = parameters;
    }

    public String getQuery() {
        return query;
    }

    public List<Object> getParameters() {
        return parameters;
    }
}
