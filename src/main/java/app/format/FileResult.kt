/*
 * Three outcomes of a file operation: success, unsupported size, or error.
 */
package app.format

enum class FileResult{
    FILE_SUCCESS,
    FILE_SIZE_NOT_SUPPORTED,
    FILE_ERROR
}
