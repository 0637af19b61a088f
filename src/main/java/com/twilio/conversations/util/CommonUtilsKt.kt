/*
 * Splits a PEM bundle into separately wrapped certificates, and wraps a ktor Input so that reads
 * report progress.
 */
package com.twilio.conversations.util

import io.ktor.utils.io.core.Input

internal fun splitCertificates(certificatesString: String): Array<String> {
    // The piece after the final END marker is empty and is filtered out.
    return certificatesString.trim().split("-----END CERTIFICATE-----")
        .map { it.split("-----BEGIN CERTIFICATE-----").last() }
        .filter { it.isNotEmpty() }
        .map { cert -> "-----BEGIN CERTIFICATE-----$cert-----END CERTIFICATE-----" }
        .toTypedArray()
}

internal fun Input.toListenableInput(onProgress: (Long) -> Unit): Input {
    return ListenableInput(
        this,
        onProgress
    )
}
