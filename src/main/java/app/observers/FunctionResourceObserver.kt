package app.observers

import androidx.lifecycle.Observer
import com.mindorks.framework.mvvm.utils.Resource

/**
 * Hands every emitted [Resource] (null included) to [callback]. [kind] only numbers the caller.
 */
class FunctionResourceObserver(
    private val callback: (Resource<*>?) -> Unit,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value as Resource<*>?)
    }
}
