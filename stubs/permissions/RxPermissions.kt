// Stand-in for the RxPermissions library (not served by the registry): asks for runtime
// permissions through the activity's result registry and emits whether all were granted.
package permissions

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

class RxPermissions(private val activity: FragmentActivity) {

    constructor(fragment: Fragment) : this(fragment.requireActivity())

    /**
     * Emits true once when every permission is granted (at once when they already are), else
     * false, and completes.
     */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            // An empty permissions list also gets here and emits true, unlike RxPermissions, which
            // throws IllegalArgumentException when asked for no permission.
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "permissions.RxPermissions#" + System.identityHashCode(emitter),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            emitter.onNext(permissions.all { result[it] == true })
            emitter.onComplete()
        }
        launcher.launch(arrayOf(*permissions))
    }
}
