/*
 * Empty AppGlideModule subclass, annotated with @GlideModule so Glide's annotation processor can
 * find it.
 */
package ru.cydatra.android.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MainGlideModule : AppGlideModule()
