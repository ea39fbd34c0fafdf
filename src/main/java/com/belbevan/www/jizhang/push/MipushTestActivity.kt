/*
 * Receives a tapped push notification through the Umeng click activity base and passes the body
 * string to a main-looper handler. The handler parses the body as JSON into an
 * OfflinePushMessageModel and gives its extra, custom and after_open fields to
 * PushWrap.handlerPushData. The activity shrinks its window to one pixel in onCreate, and it
 * finishes after each handled message, whether or not parsing succeeded.
 */
package com.belbevan.www.jizhang.push

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belbevan.www.jizhang.model.custom.OfflinePushMessageModel
import com.umeng.message.UmengNotifyClickActivity

class MipushTestActivity : UmengNotifyClickActivity() {
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                // A null result, which Gson returns for empty input, skips handling. Malformed
                // JSON throws and is caught below.
                val msgSummary = Gson().fromJson<OfflinePushMessageModel>(
                    msg.obj.toString(),
                    object : TypeToken<OfflinePushMessageModel>() {}.type
                )
                msgSummary?.let {
                    PushWrap.handlerPushData(
                        this@MipushTestActivity,
                        it.extra,
                        it.body.custom,
                        it.body.after_open
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This line runs after both success and a caught failure, so every message that
            // reaches the handler closes this one-pixel activity.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 窗口置于左上角并缩为 1 像素
        window.setGravity(Gravity.TOP or Gravity.LEFT)
        window.attributes.x = 0
        window.attributes.y = 0
        window.attributes.height = 1
        window.attributes.width = 1
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body = intent.getStringExtra("body")
        //如果需要获取友盟+端的消息做相应处理可以通过下面的代码段实现
        val obtain = Message.obtain()
        obtain.obj = body
        handler.sendMessage(obtain)
    }
}
