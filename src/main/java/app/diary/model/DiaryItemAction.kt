/*
 * Defines two diary item actions, IS_VALID and DELETE.
 */
package app.diary.model

enum class DiaryItemAction {
    IS_VALID,
    DELETE
}
