/*
 * Names the three severity levels a result screen can carry.
 */
package com.zalnerix.common.entities.uimodel.commons

enum class LevelResultScreen {
    SUCCESS, WARNING, ERROR
}
