package app.util.pool

import wo.b_2

object BufferPoolHolder {
    /**
     * One shared instance for the whole process.
     */
    val pool = b_2(2048, 4098)
}
