/*
 * Extends AppGlideModule with no overrides, so Glide keeps its default configuration.
 */
package com.Zaltalin.TgApp.application

import com.bumptech.glide.module.AppGlideModule

class GlideModule : AppGlideModule()
