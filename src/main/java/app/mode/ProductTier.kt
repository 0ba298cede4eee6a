/*
 * Singleton holding tier name strings and unlock levels as mutable state, read through the
 * getters.
 */
package app.mode

/**
 * 内容的层级配置
 */
object ProductTier {
    fun getFreeTier() = freeTier
    fun getProTier() = proTier
    fun getRealFreeTier() = realFreeTier
    fun getRewardTier() = rewardTier
    fun getProLevel() = proLevel

    private var freeLevel = 1
    private var rewardLevel = freeLevel + 1//激励解锁
    /**
     * This copies rewardLevel when the object is initialized, so proLevel is 2, and later changes
     * to rewardLevel don't affect it.
     */
    private var proLevel = rewardLevel//pro解锁
    @JvmField var realFreeTier = "realFree"
    @JvmField var freeTier = "free"
    @JvmField var rewardTier = "reward"
    @JvmField var proTier = "pro"
    @JvmField var donateTier = "donate"
}
