package com.zalnerix.settings.ui

/**
 * The outcomes of a password change that DataAccessSettingsFragment.handleChangePasswordAction shows.
 */
enum class ChangePasswordAction {
    PasswordChangedSuccess,
    OldPasswordIncorrect,
    RepeatPasswordNoCoincidence,
    NewPasswordMustNotBeTheSame,
    PasswordAlphaNumeric,
    PasswordNotEqual,
    PasswordNumbersOnly,
    Wrong,
    PasswordWrongFormat,
}
