package app.tables;

/**
 * Reads a colour the way the scripts and settings give it: a number is taken as the colour
 * itself; a text is hex RRGGBB or RRGGBBAA (alpha last), with or without "#". Anything else
 * throws IllegalArgumentException.
 */
public final class ColorParser {

    private ColorParser() {
    }

    public static int parseColor(Object value) {
        if (value instanceof Number) {
            return (int) ((Number) value).longValue();
        }
        if (!(value instanceof String) || !ColorValidator.isValid((String) value)) {
            throw new IllegalArgumentException("Not a colour: " + value);
        }
        String text = (String) value;
        String hex = text.startsWith("#") ? text.substring(1) : text;
        long rgb = Long.parseLong(hex.substring(0, 6), 16);
        long alpha = hex.length() == 8 ? Long.parseLong(hex.substring(6, 8), 16) : 0xFF;
        return (int) ((alpha << 24) | rgb);
    }
}
