package app.tables;

/**
 * A script value as the type a code names (see MethodIndexBuilder.convertValue), or the given
 * default when it is nil or can't be taken as that type.
 */
public final class TypeConverter {
    private TypeConverter() {
    }

    public static Object convert(Object value, int type, Object defaultValue) {
        Object converted = MethodIndexBuilder.convertValue(value, type);
        return converted == null ? defaultValue : converted;
    }
}
