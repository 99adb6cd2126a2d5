package config;

/**
 * App-wide state. hasGivenRating: the user has rated the app (stored as ISGiveHaoping in the
 * userinfo preferences, read by the splash).
 */
public class AppConfig {
    public static boolean hasGivenRating;
}
