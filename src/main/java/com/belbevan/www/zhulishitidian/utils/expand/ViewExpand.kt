/*
 * Two Kotlin shorthands for views: setOnClick hands the clicked view to a lambda, and bindColor
 * reads its spinner colour through ResUtils.
 */
package com.belbevan.www.zhulishitidian.utils.expand

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.utils.ResUtils

fun View.setOnClick(block: (View) -> Unit) = setOnClickListener { block(it) }

// Spinner in the app's common colour
fun SwipeRefreshLayout.bindColor() = setColorSchemeColors(ResUtils.getColor(R.color.common_color))
