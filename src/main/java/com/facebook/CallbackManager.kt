package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
    /**
     * Should be called from [android.app.Activity.onActivityResult].
     * @param requestCode The request code passed to onActivityResult()
     * @param resultCode The result code passed to onActivityResult()
     * @param data The data passed to onActivityResult()
     * @return True if the event was handled.
     */
    public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        /**
         * Creates an instance of an object that implements [CallbackManager].
         * @return An instance of an object that implements CallbackManager.
         */
        @JvmStatic
        public fun create(): CallbackManager {
            // Each call returns a new instance; results only reach callbacks registered on that
            // same instance.
            return CallbackManagerImpl()
        }
    }

    /**
     * Groups the three onActivityResult arguments; as a data class it compares by value.
     */
    public data class ActivityResultParameters(
        /**
         * The request code.
         */
        public val requestCode: Int,
        /**
         * The result code.
         */
        public val resultCode: Int,
        /**
         * The data.
         */
        public val data: Intent?
    )
}
