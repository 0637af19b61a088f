package app.onboarding

/**
 * Identifies the screens a login flow can move through, ending at HOME.
 */
enum class LoginScreen{
    LOGIN,
    SELECT_CENTER,
    PASSWORD,
    TERMS_CONDITIONS,
    INDUCTION,
    VERIFY_EMAIl,
    HOME
}
