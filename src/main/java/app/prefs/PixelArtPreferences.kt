/*
 * Keeps app-wide persisted settings in a singleton whose properties read and write through
 * SPFDelegate's typed delegates, stored under the name returned by spfName.
 */
package app.prefs

import com.calvofen.by.wallpaper.module_common.spf.SPFDelegate

object PixelArtPreferences : SPFDelegate() {

    /**
     * Computed on each read rather than stored: true only when subStatus equals 1.
     */
    val isSubscribed: Boolean
        get() = subStatus == 1
    var subStatus by int()
    var userSubInfo by string()

    /**
     * A default of -1 lets an unset value be told apart from a stored zero.
     */
    var saveActivityAwardStatus by int(-1)
    var saveAwardVipDeadline by long(-1)

    var removeAdv by bool(false)
    var showRemoveAdvDialogTime by long(0)

    var showRemoveAdvDialogTimes by int(0)

    var firstOpenApp by long(0)

    /**
     * Initial free prop counts are 3, 2 and 2 until a value is written.
     */
    var freePropsFind by int(3)
    var freePropsBucket by int(2)
    var freePropsBomb by int(2)

    var afTdFinishPicReported by bool(false)
    var afTdFinishPicTimes by int(0)

    var afTdRewardReported by bool(false)
    var afTdRewardTimes by int(0)
    var afTdRewardEcpm by float(0.0f)

    var afTdInterstitialReported by bool(false)
    var afTdInterstitialTimes by int(0)
    var afTdInterstitialEcpm by float(0.0f)

    var TaichiTroasCache by float(0.0f)

    var intoEditInterstitialCountTimes by int(0)
    var continueEditInterstitialCountTimes by int(0)
    var nextEditInterstitialCountTimes by int(0)
    var resetEditInterstitialCountTimes by int(0)
    var quiteEditInterstitialCountTimes by int(0)

    var userCreativeTime by long(0)

    var reportedOpenNotificationTD by bool(false)

    var requestedNotificationPermissiom by bool(false)

    override fun spfName(): String {
        return "pixel_art_gp_spf_info"
    }
}
