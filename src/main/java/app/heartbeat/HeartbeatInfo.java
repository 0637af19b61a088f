/*
 * Contract for returning a heartbeat code for a given key string.
 */
package app.heartbeat;

public interface HeartbeatInfo {
    int getHeartbeatCode(String str);
}
