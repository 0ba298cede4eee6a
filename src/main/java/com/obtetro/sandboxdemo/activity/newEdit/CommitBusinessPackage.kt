/*
 * Reports a commit for the package's business pack to ServerManager; throws if businessPackageId
 * is null, before any server call.
 */
package com.obtetro.sandboxdemo.activity.newEdit

import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.net.ServerManager

suspend fun commitBusinessPackage(resourceContents: BeanResourceContentsDBM) {
    val businessPackId = resourceContents.businessPackageId!!
    ServerManager.clickCommitHotData(businessPackId)
}
