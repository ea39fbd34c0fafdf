/*
 * Shows the user's account types for one category as a single drag-sortable list, with the types
 * in use on top and the remaining system types below them. On each resume, fetchData requests the
 * user and system lists together and merges them into the shared list that the adapter renders.
 * Dragging a row or tapping its add/remove button changes usedList and unUsedList, rebuilds list
 * from them, and then calls saveConfig to upload the ids of the used types in their current order.
 */
package com.belbevan.www.jizhang.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseFragment
import com.belbevan.www.jizhang.databinding.FragmentTypeSettingBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.model.response.UserTypesModel
import com.belbevan.www.jizhang.ui.AddUserTypeActivity
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.RxUtils
import com.belbevan.www.jizhang.view.CircleImageView
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class TypeSettingFragment : BaseFragment<FragmentTypeSettingBinding>() {
    companion object {
        /**
         * Stores the category in the arguments bundle so initView can read it back after the
         * fragment is created.
         */
        fun newInstance(type: Int): TypeSettingFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = TypeSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_type_setting

    /**
     * Category index taken from the arguments; it defaults to 0 and is sent to the server as type
     * + 1.
     */
    private var type = 0
    /**
     * The adapter holds this same list instance, so the code changes it in place and then calls
     * notifyDataSetChanged instead of swapping in a new list.
     */
    val list: MutableList<UserTypesModel> = ArrayList()
    val unUsedList: MutableList<UserTypesModel> = ArrayList()
    val usedList: MutableList<UserTypesModel> = ArrayList()
    /**
     * Built as the object is constructed, so it is bound to the list field declared above it.
     */
    val mAdapter: ItemDragAdapter = ItemDragAdapter(list)

    override fun refreshPageData() {
    }

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        type = arguments?.getInt("type", 0) ?: 0
        hidTitleView()
        showContentView()
        mBinding.tvAdd.setOnClickListener {
            AddUserTypeActivity.start(mActivity, type)
        }
    }

    override fun initData() {
        // Drag starts only from the iv_drag handle, and convert shows that handle only on used
        // rows.
        val callback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView)
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag, true)
        mAdapter.onItemDragListener = onItemDragListener
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = mAdapter
    }

    var onItemDragListener: OnItemDragListener = object : OnItemDragListener {
        override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
        }

        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            // Rebuilds usedList in the dragged order so that later add/remove taps, which rebuild
            // list from usedList, keep the new order.
            usedList.apply { clear(); addAll(list.filter { !it.isUnused }) }
            saveConfig()
        }
    }

    //保存当前配置
    internal fun saveConfig() {
        val builder = StringBuilder()
        for (item in list) {
            if (!item.isUnused) {
                builder.append(item.id.toString() + ",")
            }
        }
        // Drops the trailing comma, so ids 3 and 7 become "3,7"; with no used types the string is
        // empty.
        val s = if (TextUtils.isEmpty(builder)) "" else builder.substring(0, builder.length - 1)
        // The result is ignored; a failed save is not retried, and the list still shows the local
        // order.
        doNetWorkNoDialogNoErrView(apiService.saveUserAccountTypes(s, type + 1),
            object : HttpListener<ResultModel<Any>>() {
                override fun onData(t: ResultModel<Any>?) {

                }
            })
    }

    private fun fetchData() {
        // Maps category 0 to 1 and any other value to 2.
        val i = if (type == 0) 1 else 2
        // zip waits for both requests to return; if either one fails, the error callback only
        // prints the stack trace and the list is left unchanged.
        Observable.zip(apiService.getUserAccountTypesList(i), apiService.getSystemAccountTypesList(i) , BiFunction<ResultModel<List<UserTypesModel>>, ResultModel<List<UserTypesModel>>,
                List<UserTypesModel>>{ t1, t2 ->
            unUsedList.clear()
            usedList.clear()
            // The !! throws if the user list has no data, which sends the zip to the error
            // callback.
            usedList.addAll(t1.data!!)
            val resList: MutableList<UserTypesModel> = ArrayList()
            t2.data?.forEach {
                // Membership relies on how UserTypesModel defines equality, so system types that
                // match a user type are left out of the unused part.
                if(!usedList.contains(it)){
                    unUsedList.add(it)
                }
            }
            resList.addAll(usedList)
            // Only the first unused item gets the title flag, which shows the tv_add header above
            // the unused section.
            unUsedList.forEachIndexed { index, typesModel ->
                if(index ==0){
                    typesModel.isShowTitle = true
                }
                typesModel.isUnused = true
                resList.add(typesModel)
            }
            resList
        }).compose(RxUtils.applySchedulers()).compose(bindToLifecycle()).subscribe({
            list.clear()
            list.addAll(it)
            mAdapter.notifyDataSetChanged()
        },{
            it.printStackTrace()
        })
    }


    /**
     * Fetches again on every resume, so types added in AddUserTypeActivity appear when the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
    }

     inner class ItemDragAdapter(data: List<UserTypesModel>) : BaseItemDraggableAdapter<UserTypesModel, BaseViewHolder>(R.layout.item_recyclerview_sort_type_setting, data) {

        override fun convert(helper: BaseViewHolder, item: UserTypesModel) {
            helper.setText(R.id.tv_name, item.typeName)
            val iv_icon = helper.getView<CircleImageView>(R.id.iv_icon)
            // Padding is set on every bind because views are recycled: 2dp for network icons
            // loaded by Glide, and 0 for local mipmaps found by the name plus "_normal".
            var padding = 0
            if (item.typeIcon.startsWith("http")) {
                Glide.with(this@TypeSettingFragment).load(item.typeIcon).into(helper.getView<ImageView>(R.id.iv_icon))
                padding = ConvertUtils.dp2px(2f)
            } else {
                helper.setImageResource(R.id.iv_icon, ResUtils.getMipmapID(item.typeIcon + "_normal"))
            }
            iv_icon.setPadding(padding, padding, padding, padding)
            // In BRVAH, setGone(id, true) makes the view visible, so unused rows get the add icon
            // and no drag handle.
            if (item.isUnused) {
                helper.setImageResource(R.id.iv_icon_remove, R.mipmap.sk_great_lotto_add_btn_enable)
                helper.setGone(R.id.iv_drag, false)
            } else {
                helper.setGone(R.id.iv_drag, true)
                helper.setImageResource(R.id.iv_icon_remove, R.mipmap.sk_great_lotto_remove_btn_enable)
            }
            if (item.isShowTitle) {
                helper.setGone(R.id.tv_add, true)
            }else{
                helper.setGone(R.id.tv_add, false)
            }
            helper.getView<ImageView>(R.id.iv_icon_remove).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val newList: MutableList<UserTypesModel> = ArrayList()
                    // A type that is added goes to the end of the used types; a type that is
                    // removed goes to the end of the unused types.
                    if (item.isUnused) {
                        unUsedList.remove(item)
                        item.isUnused = false
                        // Clears the header flag so that it does not follow the item into the used
                        // section; the loop below flags the new first unused item.
                        item.isShowTitle = false
                        usedList.add(item)
                    } else {
                        usedList.remove(item)
                        unUsedList.add(item)
                    }
                    newList.addAll(usedList)
                    unUsedList.forEachIndexed { index, typesModel ->
                        if(index ==0){
                            typesModel.isShowTitle = true
                        }
                        typesModel.isUnused = true
                        newList.add(typesModel)
                    }
                    list.clear()
                    list.addAll(newList)
                    // Saves right away, so every tap uploads the full used order, not just the
                    // change.
                    saveConfig()
                    mAdapter.notifyDataSetChanged()
                }
            })
        }
    }
}
