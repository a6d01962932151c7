package com.telvovel.opcart.commons.utility

import android.content.res.Resources

/** Density-independent pixels to screen pixels, by the system's display metrics. */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
