/*
 * Runs a screen for adding a custom expense or income category. initView reads the type extra,
 * links the icon grid to the shared list and then loads the system icons. Choosing a parent
 * through showParentSelect sets parentId. Tapping a grid icon or uploading a picture in
 * onActivityResult sets iconUrl. saveConfig checks parentId, the name and iconUrl in that order
 * before it posts the new category.
 */
package com.belbevan.www.jizhang.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.config.PictureConfig
import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.app.data.api.model.ResultModel
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityAddUserTypeBinding
import com.belbevan.www.jizhang.di.HttpListener
import com.belbevan.www.jizhang.interfaces.OnTitleAreaCliclkListener
import com.belbevan.www.jizhang.model.response.UserTypesModel
import com.belbevan.www.jizhang.utils.PicSelectUtils
import com.belbevan.www.jizhang.utils.PickerUtils
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.utils.expand.path
import com.belbevan.www.jizhang.utils.oss.OnFileUploadListener
import com.belbevan.www.jizhang.utils.oss.OssUtils
import com.belbevan.www.jizhang.view.CircleImageView

class AddUserTypeActivity : BaseActivity<ActivityAddUserTypeBinding>() {

    /**
     * 分类图标url
     */
    private var iconUrl = ""

    /**
     * 父id
     */
    private var parentId: Int = 0

    /**
     * 收支类型 0支出 1收入
     */
    private var type = 0

    /**
     * Index of the last tapped grid icon. It starts at 1 because index 0 is always the upload
     * tile.
     */
    private var currentPosition = 1

    /**
     * The same list instance is handed to the adapter in initAdapter. fetchData therefore fills it
     * in place and only notifies, because assigning a new list here would leave the adapter
     * showing the old one.
     */
    private var list: MutableList<UserTypesModel?> = mutableListOf()

    /**
     * Stays null until initAdapter runs, so every call on it goes through ?. and does nothing
     * before then.
     */
    private var adapter: RecyclerViewAdapter?=null

    override fun getContentViewId(): Int {
        return R.layout.activity_add_user_type
    }

    override fun initData() {

    }

    override fun initView(view: View?) {
        // A missing extra falls back to 0, which is expense. Any value other than 0 gets the
        // income title.
        type = intent?.getIntExtra("type", 0) ?: 0
        setMainTitle(if (type==0) "添加支出类别" else "添加收入类别")
        showContentView()
        // initAdapter runs before fetchData so that the adapter already holds the list when the
        // fetch callback fills it and notifies.
        initAdapter()
        fetchData()
        mBinding.tvMainClassName.setOnClickListener {
            showParentSelect()
        }
        setMainTitleRightContent("保存")
        setOnTitleAreaCliclkListener(object : OnTitleAreaCliclkListener {
            override fun onTitleAreaClickListener(v: View) {
                if (v.id == R.id.tv_right) {
                    saveConfig()
                }
            }
        })
    }

    private fun saveConfig() {
        // 0 means no parent has been picked. showParentSelect also stores 0 when the picker
        // returns null data, so that choice is rejected here too.
        if (parentId == 0) {
            toastHelper.show("请选择主分类")
            return
        }
        val saveName = mBinding.edClassName.text.toString().trim()
        // Names are trimmed before they are checked: one to four characters.
        if (TextUtils.isEmpty(saveName) || saveName.length > 4) {
            toastHelper.show("请输入四个字以内的分类名称")
            return
        }
        if (TextUtils.isEmpty(iconUrl)) {
            toastHelper.show("请上传或者选择分类图标")
            return
        }
        // The server's type code is one above the local one: local 0 (expense) is sent as 1 and
        // local 1 (income) as 2. showParentSelect uses the same offset.
        doNetWorkNoErrView(apiService.addCustomAccountType(saveName, iconUrl, parentId, type+1),
                object : HttpListener<ResultModel<Any?>>() {
                    override fun onData(t: ResultModel<Any?>?) {
                        toastHelper.show("添加成功")
                        finish()
                    }
                })
    }

    private fun fetchData() {
        doNetWorkNoDialogNoErrView(apiService.getSystemSelectAccountTypesList(), object : HttpListener<ResultModel<MutableList<UserTypesModel>>>() {
            override fun onData(t: ResultModel<MutableList<UserTypesModel>>?) {
                list.clear()
                // 首项为空，作为上传自定义图标的入口
                list.add(null)
                list.addAll(t?.data ?: mutableListOf())
                // A size above 1 means the server returned at least one icon. For example, 3 icons
                // give a list of size 4, and list[1], the first real icon, is preselected. For
                // grid icons iconUrl holds the typeIcon name, and the preview loads the mipmap
                // named typeIcon plus "_normal".
                if (list.size > 1) {
                    iconUrl = list[1]?.typeIcon ?: ""
                    list[1]?.isSelect = true
                    mBinding.ivClassIcon.setImageResource(ResUtils.getMipmapID("${list[1]?.typeIcon ?: null}_normal"))
                }
                adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        // Five icons per row. The upload tile takes the first cell.
        mBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 5)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.empty_view, mBinding.recyclerView)
        adapter?.setEnableLoadMore(false)
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                // Opens the picture selector. Its result comes back in onActivityResult with
                // PictureConfig.CHOOSE_REQUEST.
                PicSelectUtils.open(this@AddUserTypeActivity, 1, true, 50)
            } else {
                // The loop clears every selected flag and records the last index that had one, and
                // 1 is kept if none did. If the tapped icon was already selected, the two
                // positions are equal and nothing is rebound, so it stays highlighted. For
                // example, with 3 selected and 5 tapped, 3 is cleared, 5 is set, and both rows are
                // rebound.
                var previousPosition = 1
                currentPosition = position
                list.forEachIndexed { index, userTypesModel ->
                    if (userTypesModel?.isSelect == true) {
                        userTypesModel.isSelect = false
                        previousPosition = index
                    }
                }
                list[position]?.isSelect = true
                iconUrl = list[position]?.typeIcon ?: ""
                mBinding.ivClassIcon.setImageResource(ResUtils.getMipmapID("${list[position]?.typeIcon}_normal"))
                if (previousPosition!=position) {
                    adapter?.notifyItemChanged(position)
                    adapter?.notifyItemChanged(previousPosition)
                }
            }
            // The keyboard is hidden after every tap, including a tap on the upload tile.
            KeyboardUtils.hideSoftInput(mBinding.edClassName)
            KeyboardUtils.hideSoftInput(mActivity)
        }
    }

    override fun refreshPageData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the picture selector starts an upload. Any other request
        // or a cancelled result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Uploads into the "account" folder. On success iconUrl becomes the remote URL, or
                // empty if none comes back, and the preview shows the local file. The grid's
                // selected flag is left as it was.
                OssUtils.getInstance().uploadFile(data?.path, "account", object : OnFileUploadListener {
                    override fun uploadSuccess(remoreUrl: String?, localPath: String?) {
                        iconUrl = remoreUrl ?: ""
                        Glide.with(this@AddUserTypeActivity).load("file://$localPath").into(mBinding.ivClassIcon)
                    }

                    override fun uploadFail() {
                        toastHelper.show("上传已定义图标失败")
                    }
                })
            }
        }
    }

    inner class RecyclerViewAdapter(data: List<UserTypesModel?>?): BaseQuickAdapter<UserTypesModel?, BaseViewHolder>(R.layout.item_recyclerview_select_account, data) {
        /**
         * Views are recycled, so an unselected item must clear its background, or it would keep
         * the border from an earlier bind. The null upload tile shows a plus icon at 48dp and real
         * icons are 50dp. The params are reassigned at the end so the new size takes effect.
         */
        override fun convert(helper: BaseViewHolder, item: UserTypesModel?) {
            val imageView = helper.getView<CircleImageView>(R.id.iv_icon)
            val lp = imageView.layoutParams
            if (item==null) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.sk_icon_plus_normal)
                lp.width = ConvertUtils.dp2px(48f)
                lp.height = ConvertUtils.dp2px(48f)
            } else {
                lp.width = ConvertUtils.dp2px(50f)
                lp.height = ConvertUtils.dp2px(50f)
                if (item.isSelect) {
                    helper.setBackgroundRes(R.id.iv_icon, R.drawable.shape_border_oval_common_color)
                } else {
                    helper.getView<ImageView>(R.id.iv_icon).background = null
                }
                helper.setImageResource(R.id.iv_icon, ResUtils.getMipmapID("${item.typeIcon}_normal"))
            }
            imageView.layoutParams = lp
        }
    }

    private fun showParentSelect() {
        // The parent list is fetched again on every tap of the name field, filtered by the server
        // type code. The picked entry's name is shown, and its id becomes parentId.
        doNetWorkNoDialogNoErrView(apiService.getSystemParentAccountTypesList(type + 1), object : HttpListener<ResultModel<MutableList<UserTypesModel>>>() {
            override fun onData(t: ResultModel<MutableList<UserTypesModel>>?) {
                PickerUtils.startOneWheelPicker(this@AddUserTypeActivity, t?.data ?: mutableListOf(), object : PickerUtils.OnOneSelectListener<UserTypesModel> {
                    override fun onSelect(index: Int, data: UserTypesModel?) {
                        mBinding.tvMainClassName.text = data?.typeName
                        parentId = data?.id ?: 0
                    }
                })
            }
        })
    }

    companion object {

        /**
         * Opens the screen with the local type as the "type" extra: 0 for expense, anything else
         * is treated as income.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, AddUserTypeActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
