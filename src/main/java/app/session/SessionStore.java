package app.session;

/**
 * Session data the settings screens may keep between pages. The first commit declares it only as the type of
 * static fields (LiveSupportFragment, LayoutSettingsFragment, StreamFormatFragment, SettingsTimeFormatFragment,
 * AccountInfoFragment) and calls nothing on it.
 */
public class SessionStore {
}
