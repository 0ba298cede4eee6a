/*
 * Supplies the default Version that Version.VENDER_VERSION is built from.
 */
package app.util3

internal object VersionFactory {
    @JvmStatic
    fun createDefault(): Version = Version(1, 8, 10)
}
