package app.signalr.logging;

import app.signalr.connection.HubConnectionHandle;

/**
 * One queued log event: the arguments passed to the logger and the connection that logged them.
 */
public final class QueuedLogEntry implements Loggable {
    public Object[] args; // the arguments we logged
    public HubConnectionHandle source; // where the log event comes from
}
