package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Encapsulates a successful login result
 * @property recentlyGrantedPermissions the permissions that have been granted
 * @property recentlyDeniedPermissions the permissions that have been denied
 * @property accessToken the access token
 * @property authenticationToken the authentication token
 *
 */
data class LoginResult @JvmOverloads constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
