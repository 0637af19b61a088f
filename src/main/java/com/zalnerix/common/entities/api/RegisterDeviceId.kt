/*
 * Wraps one mutable device id string, idDevice.
 */
package com.zalnerix.common.entities.api

data class RegisterDeviceId (var idDevice: String)
