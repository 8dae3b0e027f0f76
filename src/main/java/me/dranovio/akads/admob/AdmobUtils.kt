/*
 * Builds an anchored adaptive AdView sized to the container's width, converted from pixels to
 * density-independent units.
 */
package me.dranovio.akads.admob

import android.app.Activity
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

object AdmobUtils {

    fun createAdaptiveBanner(activity: Activity, container: ViewGroup, bannerId: String): AdView {
        val adView = AdView(activity)
        adView.adUnitId = bannerId
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = container.width.toFloat()
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // For example, 1080 px at density 2.75 gives 392.7, which is truncated to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        adView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return adView
    }


}
