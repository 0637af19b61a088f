package com.zalnerix.common.entities.api

/**
 * The virtual classes, grouped as the server sends them.
 */
class VirtualClassDbo : ArrayList<VirtualClassDboItem>()
