/*
 * Event value carrying a subscription flag that defaults to true.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class OpenSubSuccessEvent(val sub: Boolean = true)
