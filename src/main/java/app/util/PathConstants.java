/*
 * Holds the cache folder's path, with slashes at both ends for joining to a root.
 */
package app.util;

/**
 * Folders under external storage that FolderUtils creates.
 */
public final class PathConstants {
    public static final String CACHE_DIR = "/Android/data/com.example.pixelart/cache/";
}
