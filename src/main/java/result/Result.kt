package result

sealed class Result<T>
{
	/**
	 * Failure still carries data, so callers can show a fallback value alongside the error.
	 */
	class Success<T>(val data: T) : Result<T>()

	class Failure<T>(val exception: Throwable, val data: T) : Result<T>()

}
