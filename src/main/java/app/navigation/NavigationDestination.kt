/*
 * Names the destinations that navigation code can choose between.
 */
package app.navigation

internal enum class NavigationDestination {
    SELECTOR_CENTER,
    SELECTOR_ACCOUNT,
    CHANGE_PASSWORD,
    TERMS_CONDITION,
    INDUCTION,
    VERIFY_EMAIL,
    HOME
}
