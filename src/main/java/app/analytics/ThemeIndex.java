/*
 * Maps a template name to a fixed integer by exact, case-sensitive match, returning -1 for any
 * other name.
 */
package app.analytics;

public class ThemeIndex {
    public static int indexOfTemplate(String name) {
        // Switching on a null String throws NullPointerException. Several names share a value,
        // such as "Kongfu Cat" and "Little Thing" both giving 2, so the mapping cannot be
        // reversed.
        switch (name) {
            case "Butter Fly":
                return 4;
            case "Purse":
                return 0;
            case "Dress":
                return 4;
            case "Scooter":
                return 7;
            case "Scooter 2":
                return 8;
            case "Kongfu Cat":
            case "Little Thing":
                return 2;
            case "Vehicle":
                return 1;
            case "Ice Pop":
                return 3;
            case "Ice Pop 2":
                return 7;
            case "Sweetie":
                return 7;
            case "Emoji":
                return 3;
            case "Emoji 2":
                return 8;
            case "Tree":
            case "Ancient China":
                return 7;
            case "Arts":
            case "Flowers":
                return 5;
            case "Tree 2":
            case "Butter Fly 2":
            case "Arts 2":
                return 8;
            default:
                return -1;
        }
    }
}
