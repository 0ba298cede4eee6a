/*
 * Wraps exceptions into failed Results and rethrows a failed Result's exception.
 */
package app.util3

fun failure(exception: Throwable): Result<Nothing> = Result.failure(exception)

fun throwIfFailure(result: Result<*>) {
    result.getOrThrow()
}
