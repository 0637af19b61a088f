/*
 * Session stages; only a joined conversation moves the status to CONNECTED.
 */
package app.videocall

enum class ConnectionState {
    DISCONNECT,
    CONNECTING,
    CONNECTED,
}
