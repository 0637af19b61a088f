package com.zalnerix.common.entities.api

/**
 * The center's auto-login settings: one entry per external app the member can sign in to.
 */
class ListExternalApps : ArrayList<AutoLoginDataSettings>()
