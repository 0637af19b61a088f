/*
 * Keeps a list of VO2 test items. Every override here only forwards to ArrayList, so the class
 * behaves as a plain ArrayList under its own type name.
 */
package com.zalnerix.common.entities.api.healthtest.vo2test

class V02TestData : ArrayList<V02TestItem>() {
    override fun contains(element: V02TestItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: V02TestItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: V02TestItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: V02TestItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): V02TestItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

}
