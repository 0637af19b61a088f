package com.zalnerix.common.entities.api.login

/**
 * The accounts a login or a stored token list answers with, one entry per member account.
 */
class LoginAccounts : ArrayList<LoginAccountsItem>()
