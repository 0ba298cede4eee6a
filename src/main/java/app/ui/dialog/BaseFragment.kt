/*
 * Base fragment that inflates a subclass layout, then calls initView and initData, and after them
 * registers with EventBusHelper when eventBusEnabled is set. Unregistration waits until onDestroy,
 * so the subscription outlives the view.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import eventbus.EventBusHelper
import decoration.ExposureTracker

abstract class BaseFragment : Fragment() {

    protected var presenter: ExposureTracker? = null

    protected var dialogController: ResourceTemplateInfo? = null

    protected abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    val viewCache = mutableMapOf<Int, View>()

    protected val simpleName = this.javaClass.simpleName

    /**
     * Set this before onViewCreated and leave it unchanged until onDestroy, or registration and
     * unregistration no longer pair up.
     */
    protected var eventBusEnabled = true

    open fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (eventBusEnabled) {
            EventBusHelper.getInstance().unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so initData can use views that are already set up; events arrive
        // only after both.
        initView()
        initData()
        if (eventBusEnabled) {
            EventBusHelper.getInstance().register(this)


        }
    }


    protected abstract fun initView()
    protected abstract fun initData()
}
