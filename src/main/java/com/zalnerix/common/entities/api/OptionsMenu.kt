/*
 * Menu split into highlighted and secondary lists of MenuOption entries.
 */
package com.zalnerix.common.entities.api

data class OptionsMenu(
    val highlightMenuOptions : ArrayList<MenuOption>,
    val secondaryMenuOptions : ArrayList<MenuOption>
)
