/*
 * Holds a major.minor.patch version as one Int, so versions compare, hash and test equal by that
 * code.
 */
package app.util3

/**
 * 规范版本号用于比较
 */
class Version(private val major: Int, private val minor: Int, private val patch:Int) : Comparable<Version> {


    private val code: Int = encode(major, minor, patch)
    private fun encode(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..0xFF && minor in 0..0xFF && patch in 0..0xFF) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Each part gets eight bits: 1.8.10 encodes to 65536 + 2048 + 10 = 67594, so major
        // outranks minor, and minor outranks patch.
        return (major shl 16) + (minor shl 8) + patch
    }


    /**
     * The subtraction cannot overflow, since every code is below 2^24.
     */
    override operator fun compareTo(other: Version): Int = code - other.code

    override fun equals(other: Any?): Boolean = other is Version && this.code == other.code

    override fun hashCode(): Int = this.code

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        @kotlin.jvm.JvmField
        val VENDER_VERSION: Version = VersionFactory.createDefault()
    }

}
