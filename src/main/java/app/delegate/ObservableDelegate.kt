/*
 * Base property delegate that stores one value and lets subclasses veto a write and react after
 * the write has happened.
 */
package app.delegate

import kotlin.reflect.KProperty

abstract class ObservableDelegate<V : Any?>(private var value: V) :
    ReadWriteDelegate<Any?, V> {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // The old value is captured before the write, so afterChange gets both values; when
        // beforeChange returns false, the stored value stays the same and afterChange is not
        // called.
        this.value.let { oldValue ->
            if (beforeChange(property, oldValue, value)) {
                this.value = value
                afterChange(property, oldValue, value)
            }
        }
    }

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    protected abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)

}
