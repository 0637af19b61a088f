/*
 * Groups the sign-up reply: user id, language code, two tokens and a list of SignUpCenter entries.
 */
package com.zalnerix.common.entities.api.register

data class SignUpResponse(
	val signUpCenters: List<SignUpCenter>,

	val codeLanguage: String,

	val idUser: Int,

	val publicToken: String,

	val token: String
)
