package app.defaults;

public class AppConstants2 {

    /** The background picture chosen in the settings; the dashboards draw it. */
    public static String selectedBackgroundImage;
}
