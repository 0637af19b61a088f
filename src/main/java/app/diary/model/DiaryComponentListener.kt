/*
 * A diary component exposes its DiaryComponentEnum and accepts either a nullable value of any type
 * or a reset.
 */
package app.diary.model

import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum

interface DiaryComponentListener {
    val component: DiaryComponentEnum
    fun <T> submitComponent(value: T?)
    fun resetComponent()
}
