/*
 * Implements the hub logger by turning each call into a QueuedLogEntry and appending it to a queue
 * supplied by the caller. Typed methods route to logSingle, logPair or logArray, which pack their
 * arguments into an array and pass it to enqueue. Each entry carries only the connection handle
 * and that array; level, format and message are not stored. Message-only and exception-only calls
 * enqueue an entry whose args are null.
 */
package app.signalr.logging;

import ab.i_2;

import app.signalr.HubLogger;

import app.signalr.connection.HubConnectionHandle;

import java.util.Queue;

public final class QueuedHubLogger implements HubLogger {
    /**
     * Entries are added to the exact Queue given to the constructor, so whoever passed it reads
     * what is logged here.
     */
    public Queue<QueuedLogEntry> queue;
    public HubConnectionHandle connection;
    /**
     * Read once from the connection at construction and returned by getName.
     */
    public String connName;

    public QueuedHubLogger(HubConnectionHandle conn, Queue<QueuedLogEntry> queue) {
        this.connection = conn;
        this.connName = conn.name;
        this.queue = queue;
    }

    public void enqueue(Object[] args) {
        QueuedLogEntry entry = new QueuedLogEntry();
        
        long t = System.currentTimeMillis();
        
        entry.source = this.connection;
        
        String threadName = Thread.currentThread().getName();
        
        entry.args = args;
        
        // Queue.add throws IllegalStateException on a capacity-bounded queue that is full.
        this.queue.add(entry);
    }


    public void logSingle(int level, String format, Object arg) {
        Object[] args = { arg };

        enqueue(args);
    }

    public void logPair(int level, String format, Object arg1, Object arg2) {
        // A Throwable second argument is left out of the entry. For example,
        // logInvocationFailure("onMsg", ex) queues {"onMsg"}, while logClosing(1000, "bye") queues
        // {1000, "bye"}.
        if (arg2 instanceof Throwable) {
            Object[] args = { arg1 };
            Throwable arg2Throwable = (Throwable)arg2;
            enqueue(args);
        } else {
            Object[] args = { arg1, arg2 };
            enqueue(args);
        }
    }

    public void logArray(int level, String format, Object[] args) {
        Throwable arg = null;
        // An empty array has no last element, so it is queued unchanged; a null array throws at
        // args.length.
        Object last = (args.length == 0) ? null : args[args.length - 1];
        if (last instanceof Throwable) {
            arg = (Throwable)last;
        }
        // When the last element is a Throwable, the array goes through i_2.g0 before it is queued;
        // otherwise the array is queued as is.
        if (arg != null) {
            enqueue(i_2.g0(args));
        } else {
            enqueue(args);
        }
    }
    
    @Override
    public void logError(String message, Object arg1, Object arg2) {
        logPair(4, message, arg1, arg2);
    }
    
    @Override
    public void logVerbose(String message, Object arg) {
        logSingle(1, message, arg);
    }
    
    @Override
    public void logConnected(Object arg) {
        logSingle(3, "WebSocket transport connected to: {}.", arg);
    }
    
    @Override
    public void logClosing(Object arg1, Object arg2) {
        logPair(3, "WebSocket closing with status code '{}' and reason '{}'.", arg1, arg2);
    }
    
    @Override
    public void logDebug(String message, Object arg) {
        logSingle(2, message, arg);
    }
    
    @Override
    public void logInvocationFailure(Object arg1, Object arg2) {
        logPair(1, "Invoking client side method '{}' failed:", arg1, arg2);
    }
    
    @Override
    public void logHandlerRemoval(Object arg) {
        logSingle(5, "Removing handlers for client method: {}.", arg);
    }
    
    @Override
    public void logStateFailure(Object... args) {
        logArray(4, "The HubConnection failed to transition from the {} state to the {} state because it was actually in the {} state.", args);
    }

    @Override
    public void logFailure(String message) {
        // Queues an entry with null args, so consumers of the queue must accept entries without
        // arguments.
        enqueue(null);
    }

    @Override
    public void logNotice(String message) {
        enqueue(null);
    }

    @Override
    public String getName() {
        return this.connName;
    }

    @Override
    public void logEvent(String message) {
        enqueue(null);
    }

    @Override
    public void logBindFailure(Object... args) {
        logArray(1, "Failed to bind arguments received in invocation '{}' of '{}'.", args);
    }
    
    @Override
    public void logException(Throwable exception) {
        enqueue(null);
    }
    
    @Override
    public void logCause(Throwable exception) {
        enqueue(null);
    }
    
    @Override
    public void logInformation(String message, Object arg) {
        logSingle(4, message, arg);
    }
}
