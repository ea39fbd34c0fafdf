/*
 * A bottom popup that hosts a given Fragment in its layout, along with a title, a count and an
 * ArrowView that closes it. heightType picks one of three layouts, and onCreate pads the parent
 * frame for the system bars, looks up the views, adds the fragment into bottom_sheet_attach_view
 * through the given FragmentManager, and wires the arrow click. onScroll points the arrow only at
 * a scroll fraction of exactly 1. The setters act on views found in onCreate, so before then they
 * do nothing.
 */
package com.belbevan.www.jizhang.view.widget.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gyf.barlibrary.ImmersionBar
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.view.widget.pop.xpop.BottomPopupView

@SuppressLint("ViewConstructor")
class BottomPopup(
    context: Context,
    private val fragment: Fragment,
    private val manager: FragmentManager,
    private val heightType: Int = TYPE_NORMAL
): BottomPopupView(context) {
    private var mRoot: ConstraintLayout? = null
    private var tvTitle: TextView? = null
    private var tvCount: TextView? = null

    private var mFlParent: FrameLayout? = null

    private var arrowView: ArrowView? = null

    companion object {
        /**
         * Any other heightType falls back to the normal layout.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_HALF = 1
        const val TYPE_ALL = 2
    }

    override fun getImplLayoutId(): Int {
        return when (heightType) {
            TYPE_NORMAL -> R.layout.custom_bottom_popup
            TYPE_HALF -> R.layout.custom_bottom_popup_half
            TYPE_ALL -> R.layout.custom_bottom_popup_all
            else -> R.layout.custom_bottom_popup
        }
    }

    override fun onCreate() {
        super.onCreate()
        mFlParent = findViewById(R.id.popup_fl_parent)
        // The context must be an Activity for these casts. Top padding is the status bar plus the
        // navigation bar when present, e.g. 24 + 48 = 72.
        if(context != null && mFlParent != null){
            var showHeight = 0
            if(ImmersionBar.hasNavigationBar(context as Activity)){
                showHeight = ImmersionBar.getStatusBarHeight(context as Activity) + ImmersionBar.getNavigationBarHeight(context as Activity)
            }else{
                showHeight = ImmersionBar.getStatusBarHeight(context as Activity)
            }

           mFlParent!!.setPadding(0,showHeight,0,0)
        }
        mRoot = findViewById(R.id.root)
        tvTitle = findViewById(R.id.title)
        tvCount = findViewById(R.id.count)
        arrowView = findViewById(R.id.arrowView)
        titleGroup = findViewById(R.id.title_group)
        // commit() schedules the add, so the fragment attaches after onCreate returns.
        manager.beginTransaction().add(R.id.bottom_sheet_attach_view, fragment).commit()
        initListener()

    }

    private fun initListener() {
        arrowView?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    override fun onScroll(fraction: Float) {
        // Only exactly 1f points the arrow; any lower fraction asks to flatten, which ArrowView
        // ignores while an animation runs.
        arrowView?.startArrowAnimation(fraction == 1f)
    }

    private var titleGroup: Group? = null

    fun setTitle(charSequence: CharSequence) {
        tvTitle?.text = charSequence
    }

    fun setCount(count: Int) {
        // Zero or negative counts show empty text; 3 shows "3".
        tvCount?.text = if (count <= 0) "" else count.toString()
    }
    fun setTitleVisible(visible : Boolean){
        // GONE hides every view in the group and frees its space.
        titleGroup?.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
