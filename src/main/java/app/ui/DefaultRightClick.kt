/*
 * Shared no-op lambda, the default right-icon handler in HeaderAssistantConfig.
 */
package app.ui

val DefaultRightClick = {}
