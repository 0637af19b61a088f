package login.viewmodel

/**
 * Error kinds for login: unverified mail, mail in use, server side.
 */
enum class LoginErrorType {
    //Mail no verificado
    EMAIL_VALIDATE,
    //Mail en uso
    EMAIL_IN_USED,
    //Error lado servidor
    SERVER_ERROR,
}
