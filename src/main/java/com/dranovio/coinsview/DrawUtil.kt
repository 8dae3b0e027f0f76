/*
 * Builds configured Paint objects for drawing: a solid fill, an outlined stroke, and text in a
 * font resource. Each call returns a new instance, so a caller can change one paint without
 * affecting another.
 */
package com.dranovio.coinsview

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint

import androidx.core.content.res.ResourcesCompat

object DrawUtil {

    @JvmStatic
    fun createFillPaint(color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            this.color = color
            isAntiAlias = true
            isDither = true
        }
    }

    @JvmStatic
    fun createStrokePaint(color: Int, width: Float): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.color = color
            // The width is applied as given, with no density scaling, unlike the text size below.
            strokeWidth = width
            isAntiAlias = true
            isDither = true
        }
    }

    @JvmStatic
    fun createTextPaintFromResources(
        context: Context,
        fontId: Int,
        size: Float,
        color: Int
    ): TextPaint {

        val density = context.resources.displayMetrics.density
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            // The size is scaled by screen density, so a size of 14 at density 2.0 gives 28
            // pixels.
            textSize = size * density
            isAntiAlias = true
            isDither = true
            typeface = ResourcesCompat.getFont(context, fontId)
            this.color = color
        }
    }
}
