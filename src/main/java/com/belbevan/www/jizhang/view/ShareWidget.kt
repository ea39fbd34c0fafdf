/*
 * Shows a horizontal row of share targets and reports which one the user taps. The constructor
 * inflates the layout and attaches an adapter backed by list. bindType refills that list from
 * ShareName values, each mapped to an icon and a label, then refreshes the adapter, so the row
 * stays empty until bindType runs. A tap looks up the model at the tapped position in the same
 * list and passes it to the listener given to setListener.
 */
package com.belbevan.www.jizhang.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belbevan.www.jizhang.R

class ShareWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The adapter and the click handler both use this one instance, so it is refilled in place
     * rather than reassigned.
     */
    private var list = mutableListOf<CommonShareWidgetModel>()
    private var adapter: RecyclerViewAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var listener: OnItemClickListener? = null
    fun setListener(listener: OnItemClickListener?) { this.listener = listener }

    /**
     * inflate with this as root attaches the layout to the widget, so recycler_view can be found
     * straight after; initAdapter must follow that lookup or recyclerView would be null.
     */
    init {
        inflate(context, R.layout.layout_share_widget, this)
        recyclerView = findViewById(R.id.recycler_view)

        initAdapter()
    }

    /**
     * Items show in argument order and duplicates are kept, e.g. bindType(QQ, WECHAT, QQ) shows
     * three items; no arguments empties the row.
     */
    fun bindType(vararg types: ShareName) {
        list.clear()
        types.forEach {
            list.add(getModelByName(it))
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The when covers every ShareName constant, so a new constant needs its own branch with an
     * icon and label.
     */
    private fun getModelByName(shareName: ShareName): CommonShareWidgetModel {
        return when (shareName) {
            ShareName.SAVE -> CommonShareWidgetModel(
                R.mipmap.icon_share_save,
                shareName,
                "保存到手机"
            )
            ShareName.COPY_LINK -> CommonShareWidgetModel(
                R.mipmap.icon_share_copy_link,
                shareName,
                "复制链接"
            )
            ShareName.QQ -> CommonShareWidgetModel(
                R.mipmap.icon_share_logo_qq_big,
                shareName,
                "QQ好友"
            )

            ShareName.WECHAT -> CommonShareWidgetModel(
                R.mipmap.icon_share_logo_wechat_big,
                shareName,
                "微信好友"
            )

            ShareName.QQZONE -> CommonShareWidgetModel(
                R.mipmap.icon_share_logo_qqzone_big,
                shareName,
                "QQ空间"
            )
            ShareName.WECHAT_ZONE -> CommonShareWidgetModel(
                R.mipmap.icon_share_logo_wechatzone_big,
                shareName,
                "朋友圈"
            )
            ShareName.OTHERS -> CommonShareWidgetModel(
                R.mipmap.icon_share_logo_more_big,
                shareName,
                "其他"
            )
        }
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = adapter
        adapter?.setEnableLoadMore(false)
        // position indexes list directly; with no listener set, taps do nothing.
        adapter?.setOnItemClickListener { _, _, position ->
            listener?.onItemClick(list[position])
        }
    }

    inner class RecyclerViewAdapter(data: List<CommonShareWidgetModel>?) :
        BaseQuickAdapter<CommonShareWidgetModel, BaseViewHolder>(
            R.layout.item_common_share_widget,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: CommonShareWidgetModel) {
            helper.setImageResource(R.id.image, item.imageRes)
            helper.setText(R.id.name, item.showName)
        }
    }

    class CommonShareWidgetModel(
        var imageRes: Int,
        var shareName: ShareName,
        internal var showName: String,
    )

    enum class ShareName {
        SAVE,
        COPY_LINK,
        QQ,
        WECHAT,
        QQZONE,
        WECHAT_ZONE,
        OTHERS,
    }

    interface OnItemClickListener {
        fun onItemClick(shareWidgetModel: CommonShareWidgetModel)
    }
}
