package common;

/**
 * An entry of a promoted-apps list that binds itself into a row view (its icon and colour come
 * from launcher.ScreenLauncher.LaunchInfo, which an entry also is).
 */
public interface AdEntry {
}
