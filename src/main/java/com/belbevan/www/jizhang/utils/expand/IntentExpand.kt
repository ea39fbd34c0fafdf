package com.belbevan.www.jizhang.utils.expand

import android.content.Intent

// Function form of Intent.path (CommonHelper.kt), for callers that import getPath
fun Intent.getPath(): String? = path
