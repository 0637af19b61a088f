/*
 * Footer button states: ready to load, loading, or nothing more to load.
 */
package app.notifications.history

enum class ShowMoreState {
    SHOW_MORE,
    LOADING,
    NOT_SHOW_MORE
}
