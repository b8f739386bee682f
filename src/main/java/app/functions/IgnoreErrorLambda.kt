/*
 * Error handler that discards any throwable and always yields null.
 */
package app.functions

object IgnoreErrorLambda : (Throwable) -> Any? {

    override fun invoke(throwable : Throwable): Any? {
        return null
    }

}
