/*
 * Runs a list of suspend blocks in order over one mutable subject, where any block may call
 * proceed or proceedWith to run the remaining blocks early. A shared index marks the next block,
 * and -1 marks the run as finished.
 */
package app.pipeline

import kotlin.coroutines.CoroutineContext

/**
 * A [PipelineContext] that runs its blocks one after another over the subject.
 */
class SubjectPipeline<Subject : Any, Context : Any>(
    override val context: Context,
    private val blocks: List<suspend PipelineContext<Subject, Context>.(Subject) -> Unit>,
    private var subject: Subject,
    private val callContext: CoroutineContext,
) : PipelineContext<Subject, Context>, PipelineExecutor<Subject> {
    /**
     * Index of the next block to run; -1 once every block has run.
     */
    private var index = 0

    override val coroutineContext: CoroutineContext
        get() = callContext

    override suspend fun proceed(): Subject {
        if (index < 0) return subject
        if (index >= blocks.size) {
            index = -1
            return subject
        }
        return proceedLoop()
    }

    private suspend fun proceedLoop(): Subject {
        while (true) {
            val blockIndex = index

            if (index == -1) break
            if (blockIndex >= blocks.size) {
                index = -1
                break
            }

            val block = blocks[blockIndex]
            // The index advances before the call, so a nested proceed() starts from the following
            // block, and the outer loop then sees -1 and stops.
            ++index

            block(this, subject)
        }

        return subject
    }

    override suspend fun proceedWith(subject: Subject): Subject {
        this.subject = subject
        return proceed()
    }

    override suspend fun execute(subject: Subject): Subject {
        // Resetting the index lets the same instance run all blocks again.
        index = 0
        this.subject = subject
        return proceed()
    }
}
