package result

sealed class Result<out T>
{
	/**
	 * Failure still carries data, so callers can show a fallback value alongside the error.
	 */
	class Success<out T>(val data: T) : Result<T>()

	open class Failure(val exception: Throwable, val data: Any? = null) : Result<Nothing>()

	/**
	 * The same failure under the name some repositories return; `is Failure` matches it too.
	 */
	class Error(exception: Throwable, data: Any? = null) : Failure(exception, data)

}
