/*
 * Shows a full-screen translucent dialog for typing a comment and reports the outcome through
 * InputCommentListener. inputComment stores the listener, activity and hint, resets the star flag,
 * and builds the dialog through the Activity extension showInputComment, passing a
 * CommentDialogListener whose onClickPublish does the commit. The extension inflates the layout,
 * keeps the edit text, background and star views in fields, wires text, editor-action, star and
 * touch listeners, then sizes and shows the dialog. Text changes and the star flag reach the
 * caller through the shared fields commentResultListener and isStar, which inputComment sets
 * before the dialog is shown.
 */
package com.belbevan.www.jizhang.view.widget.input

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.belbevan.www.jizhang.R

class CommentFun {
    /**
     * onCommitComment receives true from the publish path below, the untrimmed text and the star
     * flag at that moment; onTextChanged receives the text after each edit.
     */
    interface InputCommentListener {
        fun onCommitComment(isSucces: Boolean, content: String, is_star: Boolean)
        fun onTextChanged(text: String?)
    }

    private var commentResultListener: InputCommentListener? = null
    private var editText: EditText? = null
    private var background: View? = null
    private var iv_star: ImageView? = null
    /**
     * Toggled by taps on the star icon and passed to onCommitComment.
     */
    private var isStar = false
    private var activity: Activity? = null
    /**
     * When non-empty it becomes the input hint and the star icon is hidden, so isStar stays false
     * on commit.
     */
    private var tips = ""

    private var dialog: Dialog? = null


    /**
     * 显示输入评论窗口
     *
     * @param activity 上下文环境
     * @param tips     提示文字
     */
    fun inputComment(activity: Activity, tips: String = "", listener: InputCommentListener?) {
        this.commentResultListener = listener
        this.activity = activity
        this.tips = tips
        // Each call builds a new dialog and overwrites editText, background and iv_star. The star
        // starts off, as its icon does.
        isStar = false
        dialog = activity.showInputComment(object : CommentDialogListener {
            override fun onClickPublish(dialog: Dialog, input: EditText?, btn: TextView?) {
                // The only caller here is the editor action, which passes editText after it was
                // checked for null.
                input ?: throw NullPointerException()
                val inputTxt = input.text.toString()
                // Whitespace-only text such as "  " trims to "", so nothing is reported and the
                // dialog stays open.
                if (inputTxt.trim() == "") {
                    return
                }
                // The editor-action path passes btn as null, so this does nothing there.
                btn?.isClickable = false
                KeyboardUtils.hideSoftInput(
                    this@CommentFun.editText ?: throw NullPointerException()
                )
                dialog.dismiss()
                // Dismisses first, then reports; "  hi " is passed unchanged, not trimmed.
                commentResultListener?.onCommitComment(true, inputTxt, isStar)
            }

            override fun onShow(inputViewCoordinatesOnScreen: IntArray) {}

            override fun onDismiss() {}
        })
    }

    /**
     * An extension on Activity so the dialog is created with the activity as its context.
     */
    private fun Activity.showInputComment(
        listener: CommentDialogListener
    ): Dialog {
        val inputDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        inputDialog.setContentView(R.layout.social_dialog_input_comment)
        editText = inputDialog.findViewById(R.id.et_chat)
        background = inputDialog.findViewById(R.id.input_comment_dialog_bg)
        iv_star = inputDialog.findViewById(R.id.iv_star)
        if (!TextUtils.isEmpty(tips)) {
            editText?.hint = tips
            iv_star?.visibility = View.GONE
        }
        editText ?: throw NullPointerException()
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                commentResultListener?.onTextChanged(s?.toString())
            }
        })
        editText ?: throw NullPointerException()
        // IME_ACTION_DONE publishes with no button; returning true consumes every editor action,
        // including ones other than done.
        editText!!.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                listener.onClickPublish(inputDialog, editText, null)
            }
            true
        }
        // Each tap flips isStar and swaps between the lit and grey icons.
        iv_star?.setOnClickListener {
            isStar = !isStar
            if (isStar) {
                iv_star?.setImageResource(R.mipmap.biaoxing)
            } else {
                iv_star?.setImageResource(R.mipmap.biaoxin_grey)
            }
        }
        editText?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                return false
            }
        })


        background ?: throw NullPointerException()
        // Any touch on the backdrop hides the keyboard and closes without committing; returning
        // false leaves the touch unconsumed.
        background!!.setOnTouchListener { v, event ->
            KeyboardUtils.hideSoftInput(editText ?: throw NullPointerException())
            inputDialog.dismiss()
            false
        }

        val window = inputDialog.window
        // Width matches the parent and height is the full screen height, so the translucent
        // backdrop covers the screen.
        val layoutParams = window?.attributes
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ScreenUtils.getScreenHeight()
        }
        inputDialog.setCancelable(true)
        // Focus is requested before show so the input is the focused view when the dialog appears.
        editText?.requestFocus()
        inputDialog.show()


        return inputDialog
    }

    interface CommentDialogListener {

        fun onClickPublish(dialog: Dialog, input: EditText?, btn: TextView?)

        fun onShow(inputViewCoordinatesOnScreen: IntArray)

        fun onDismiss()
    }
}
