/*
 * A request handle wrapping a Deferred image result that can be replaced; the field is Volatile.
 */
package app.imageloader2

import kotlinx.coroutines.Deferred

class DeferredRequest(
    @Volatile var deferred: Deferred<ImageResult>,
) : ImageRequestHandle
