/*
 * Contract for read-write property delegates, where T types the owning object and V the property
 * value.
 */
package app.delegate

import kotlin.reflect.KProperty

interface ReadWriteDelegate<T : Any?, V : Any?> {

    operator fun getValue(thisRef: T, property: KProperty<*>): V

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
