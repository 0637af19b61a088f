/*
 * Maps an image to its URL, so a missing URL yields null.
 */
@file:JvmName("ImageDtoKt")

package com.zalnerix.common.entities.api.chat

fun ImageDto.toUrlImage() = this.url
