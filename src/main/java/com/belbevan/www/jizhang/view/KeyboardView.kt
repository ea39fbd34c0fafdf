/*
 * Builds an entry keypad: it inflates its layout, collects fifteen key views into one indexed list
 * and wires each key to report a click through itemClickListener. A flag icon collapses or expands
 * the key area. A date row shows today's date and reports clicks through viewClickListener.
 * expand, packUp and toggle share the key container's visibility and keep the flag icon in step
 * with it.
 */
package com.belbevan.www.jizhang.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belbevan.www.jizhang.R

import kotlin.jvm.JvmOverloads

import org.joda.time.DateTime

class KeyboardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Gets the key's text plus flags; at most one flag is true per click, and digit or dot keys
     * send all four flags false.
     */
    fun interface OnItemClickListener {
        fun onItemClick(content: String, isAdd: Boolean, isReduce: Boolean, isOk: Boolean, isDelete: Boolean)
    }

    var itemClickListener: OnItemClickListener? = null

    interface OnViewClickListener {
        fun viewClick(view: View)
    }

    var viewClickListener: OnViewClickListener? = null

    /**
     * The order here, not the id numbers, decides each key's role: indices 0 to 10 are entry keys,
     * 11 is add, 12 is reduce, 13 is ok and 14 is delete. For example, index 11 is tv_04, not
     * tv_11.
     */
    private val viewList = ArrayList<View>()

    private var keyContainer: View? = null

    private var ivFlag: ImageView? = null

    private var tvDate: TextView? = null

    init {
        View.inflate(context, R.layout.layout_keyboard_container, this)
        keyContainer = findViewById(R.id.key_container)
        ivFlag = findViewById(R.id.iv_flag)
        tvDate = findViewById(R.id.tv_date)

        viewList.add(findViewById(R.id.tv_01))
        viewList.add(findViewById(R.id.tv_02))
        viewList.add(findViewById(R.id.tv_03))
        viewList.add(findViewById(R.id.tv_05))
        viewList.add(findViewById(R.id.tv_06))
        viewList.add(findViewById(R.id.tv_07))
        viewList.add(findViewById(R.id.tv_09))
        viewList.add(findViewById(R.id.tv_10))
        viewList.add(findViewById(R.id.tv_11))
        viewList.add(findViewById(R.id.tv_14))
        viewList.add(findViewById(R.id.tv_13))
        viewList.add(findViewById(R.id.tv_04))
        viewList.add(findViewById(R.id.tv_08))
        viewList.add(findViewById(R.id.tv_12))
        viewList.add(findViewById(R.id.tv_15))

        viewList.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Index 10 (tv_13) always sends "." whatever its label says. Indices 0 to 9 send
                // their own text.
                if (index < 11) {
                    itemClickListener?.onItemClick(if (index == 10)
                        "."
                    else
                        (view as TextView).text.toString(), false, false, false, false)
                } else {
                    // Reduce always sends "-" with isReduce true, whatever the view shows.
                    if (index == 12) {
                        itemClickListener?.onItemClick(
                                "-",
                                index == 11,
                                index == 12,
                                index == 13,
                                index == 14
                        )
                    } else {
                        // Add, ok and delete send the view's text if it is a TextView, otherwise
                        // an empty string.
                        itemClickListener?.onItemClick(
                                if (view is TextView)
                                    view.text.toString()
                                else
                                    "",
                                index == 11,
                                index == 12,
                                index == 13,
                                index == 14)
                    }

                }
            }
        }

        findViewById<ImageView>(R.id.iv_flag).setOnClickListener {
            toggle()
        }

        // Formats the current local time as a four-digit year, month and day joined by dashes.
        findViewById<TextView>(R.id.tv_date).text = DateTime.now().toString("yyyy-MM-dd")
        findViewById<LinearLayout>(R.id.ll_date).setOnClickListener {
            viewClickListener?.viewClick(this@KeyboardView)
        }
    }

    fun getDateView(): TextView? {
        return tvDate
    }

    /**
     * Acts only when the container is GONE, so an INVISIBLE container and its icon stay as they
     * are.
     */
    fun expand() {
        if (keyContainer != null && keyContainer?.visibility == View.GONE) {
            keyContainer?.visibility = View.VISIBLE
            ivFlag?.setImageResource(R.mipmap.shouqi)
        }
    }

    /**
     * Collapses without checking the current state, so calling it twice is harmless.
     */
    fun packUp() {
        keyContainer?.visibility = View.GONE
        ivFlag?.setImageResource(R.mipmap.zhankai)
    }

    /**
     * Any state other than VISIBLE (GONE, INVISIBLE, or no container found) takes the expand
     * branch.
     */
    private fun toggle() {
        if (keyContainer != null && keyContainer?.visibility == View.VISIBLE) {
            keyContainer?.visibility = View.GONE
            ivFlag?.setImageResource(R.mipmap.zhankai)
        } else {
            keyContainer?.visibility = View.VISIBLE
            ivFlag?.setImageResource(R.mipmap.shouqi)
        }
    }
}
