package app.imageloader2

import android.os.Looper
import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/** Restarts the current request when the view is attached to a window and disposes it when the view is detached. */
class ViewTargetRequestManager(
    private val view: View,
) : View.OnAttachStateChangeListener {

    var request: DeferredRequest? = null

    var job: Job? = null

    private var delegate: ViewTargetRequestDelegate? = null

    var attached = false

    @Synchronized
    fun replaceRequest(deferred: Deferred<ImageResult>): DeferredRequest {
        // Reuse the current handle if the request was restarted after the view was reattached.
        val previous = request
        // The handle is reused only on the main thread right after a reattach restart. The flag is
        // cleared so the next call creates a fresh handle.
        if (previous != null
            && Looper.myLooper() == Looper.getMainLooper()
            && attached
        ) {
            attached = false
            previous.deferred = deferred
            return previous
        } else {
            // A new handle cancels any pending job before it replaces the previous request.
            job?.cancel()
            job = null

            val new = DeferredRequest(deferred)
            request = new
            return new
        }
    }

    /**
     * Disposes the old delegate before storing the new one. Passing null only disposes.
     */
    fun setDelegate(delegate: ViewTargetRequestDelegate?) {
        this.delegate?.dispose()
        this.delegate = delegate
    }

    override fun onViewAttachedToWindow(view: View) {
        val delegate = this.delegate ?: return
        // Set before enqueueing, so a main-thread replaceRequest made during the restart keeps the
        // current handle.
        attached = true
        delegate.imageLoader.enqueue(delegate.initialRequest)
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.delegate?.dispose()
    }

}
