/*
 * Shows short toasts using the context given at construction; null or empty messages are skipped,
 * and showErr displays a fixed server-error message.
 */
package com.belbevan.www.jizhang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {

    private Context _context;

    public ToastHelper(Context context) {
        this._context = context;
    }

    public void show(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(_context, str, Toast.LENGTH_SHORT).show();
        }
    }

    public void showErr(){
        show("服务器异常，请稍后再试 ");
    }
}
