package app.tables;

/**
 * Checks a colour text before ColorParser reads it: "#"-less or "#" hex of 6 (RRGGBB) or
 * 8 (RRGGBBAA) digits.
 */
public final class ColorValidator {

    private ColorValidator() {
    }

    public static boolean isValid(String color) {
        if (color == null) {
            return false;
        }
        String hex = color.startsWith("#") ? color.substring(1) : color;
        return (hex.length() == 6 || hex.length() == 8) && hex.matches("[0-9a-fA-F]+");
    }
}
