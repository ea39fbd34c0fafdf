/*
 * Shows a sliding popup for picking a date, with a ViewPager of month calendars from January 2019
 * through the current month and a horizontal strip of month labels that follows the selected page.
 * calcuMonth sizes both views from the same month count. currPosotion holds the selected index,
 * which the page listener, the strip adapter and the year label all share. Both views and the
 * slide animations wait for a global layout pass so they can use measured widths and heights.
 * Tapping a day returns it with result code 100 and slides out; back, the close icon and the
 * backdrop slide out without setting a result.
 */
package com.belbevan.www.jizhang.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.belbevan.www.jizhang.R
import com.belbevan.www.jizhang.base.BaseActivity
import com.belbevan.www.jizhang.databinding.ActivityCalendarBinding
import com.belbevan.www.jizhang.fragment.add_account.AddAccountFragment
import com.belbevan.www.jizhang.utils.ResUtils
import com.belbevan.www.jizhang.view.calendar.CalendarPagerAdapter
import com.belbevan.www.jizhang.view.calendar.CalendarView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class CalendarActivity : BaseActivity<ActivityCalendarBinding>() {

    /**
     * Clears the root background so the visible dimming comes from viewBg, whose alpha the slide
     * animations drive between 0 and 1.
     */
    override fun initData() {
        setMainRootBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Index of the selected month, used as the same index in the ViewPager, the label strip and
     * CalendarPagerAdapter.getYearAndMonth; it changes on page selection or label taps.
     */
    var currPosotion: Int = 0
    private var adapter: CalendarPagerAdapter? = null
    /**
     * Measured height of viewBg and the slide distance for popLayout; stays 0 until the first
     * layout pass, which doAnimationOut checks.
     */
    private var height = 0
    /**
     * Measured width of the label strip; each label cell is one fifth of it.
     */
    private var recyclerViewWidth = 0

    private var linearLayoutManager: LinearLayoutManager? = null

    override fun initView(view: View?) {
        hidTitleView()
        val yearAndMonth =  calcuMonth()
        // The pager must be built before the strip, since the strip's first handler message reads
        // the year through adapter.
        initViewPager(yearAndMonth)
        initRecyclerView(yearAndMonth)
        showContentView()
        initAnimationHeight()
        mBinding.ivClose.setOnClickListener {
            doAnimationOut()
        }
        mBinding.backGround.setOnClickListener {
            doAnimationOut()
        }
        // swallow clicks so they don't reach the background and close the popup
        mBinding.popLayout.setOnClickListener {

        }
    }

    private fun initRecyclerView(yearAndMonth: IntArray) {
        val names = ArrayList<String>()

        val startMonth = yearAndMonth[1]
        val monthLength = yearAndMonth[3]
        // Labels cycle 1 to 12 from startMonth: with startMonth 1, i = 0 gives 1, and i = 11 gives
        // (1 + 11) % 12 = 0, which is shown as 12.
        for (i in 0 until monthLength) {
            val month = (startMonth + i) % 12
            if (month == 0){
                names.add("12月")
            } else {
                names.add("$month" + "月")
            }
        }
        val recyclerView = mBinding.recyclerview
        // Setup waits for the first layout so recyclerViewWidth is known before any ViewHolder
        // sizes itself from it; the listener removes itself so this runs once.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            override fun onGlobalLayout(){
                mBinding.recyclerview.viewTreeObserver.removeGlobalOnLayoutListener(this)
                recyclerViewWidth = mBinding.recyclerview.measuredWidth

                recyclerAdapter = RecyclerviewAdapter(this@CalendarActivity, names)
                linearLayoutManager = LinearLayoutManager(this@CalendarActivity)
                linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
                mBinding.recyclerview.layoutManager = linearLayoutManager
                mBinding.recyclerview.setHasFixedSize(true)
                mBinding.recyclerview.isNestedScrollingEnabled = false

                // yearAndMonth[2] is 1, so this is the last index, the current month, matching the
                // pager's starting page.
                currPosotion = yearAndMonth[3] - yearAndMonth[2]
                mBinding.recyclerview.adapter = recyclerAdapter
                // The message is handled on a later loop pass, after the adapter is attached, and
                // there it scrolls the strip and sets the year label.
                handler.sendEmptyMessage(0)
                mBinding.recyclerview.smoothScrollToPosition(names.size - 1)
            }
        })
    }

    /**
     * Created on the main thread, so its messages run there; the message's what value is ignored.
     */
    private val handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            linearLayoutManager?.scrollToPosition(currPosotion + 2)
            refreshYeardata()
        }
    }

    private fun refreshYeardata() {
        // Only element 0 of the adapter's array for the selected page is used, as the year text.
        val yearAndMonth = adapter?.getYearAndMonth(currPosotion)
        mBinding.tvYear.text = "${yearAndMonth!![0]}" + ""
    }

    private var recyclerAdapter:RecyclerviewAdapter? = null

    private fun calcuMonth(): IntArray {
        val date = Date()
        val year = SimpleDateFormat("yyyy MM dd").format(date).split(" ")[0].toInt()
        val startYear = 2019
        val startMonth = 1
        val currMonth = SimpleDateFormat("yyyy MM dd").format(date).split(" ")[1].toInt()
        // months from startYear/startMonth up to and including the current month
        val monthLength = (year - startYear - 1) * 12 + 12 - startMonth + currMonth + 1
        // Returns [start year, start month, 1, month count, month count minus current month]; e.g.
        // in March 2020, (2020-2019-1)*12 + 12 - 1 + 3 + 1 = 15, giving [2019, 1, 1, 15, 12], and
        // index 3 minus index 2 is the current month's index.
        return intArrayOf(startYear, startMonth, 1, monthLength, monthLength - currMonth)
    }

    private fun initViewPager(yearAndMonth: IntArray) {
        // One page per month; a day click puts the date string in the "date" extra with result
        // code 100, and finish runs when the slide-out ends.
        adapter = CalendarPagerAdapter(yearAndMonth[3], object : CalendarView.OnItemClickListener {
            override fun onItemClick(view: View?, date: String?) {
                val intent = Intent()
                intent.putExtra("date", date)
                setResult(100, intent)
                doAnimationOut()
            }
        })
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // Opens on the last page, the current month.
        findViewById<ViewPager>(R.id.viewPager).currentItem = yearAndMonth[3] - yearAndMonth[2]
        findViewById<ViewPager>(R.id.viewPager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {

                val firstVisibleItem = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
                val firstItem = linearLayoutManager?.findViewByPosition(firstVisibleItem)
                val itemLeft = firstItem?.left ?: 0
                val itemWidth = recyclerViewWidth / 5
                // Moves the selected label to the middle of the five visible cells: itemWidth -
                // |itemLeft| brings the next cell to the left edge, then position -
                // firstVisibleItem - 3 more cells follow. E.g. width 500, first visible 10 at left
                // -40, position 15: 100*2 + 60 = 260 px, leaving label 13 at the left edge and 15
                // centred.
                val distance  = itemWidth * (position - firstVisibleItem - 3) + (itemWidth - Math.abs(itemLeft))
                findViewById<RecyclerView>(R.id.recyclerview).smoothScrollBy(distance, 10)
                currPosotion = position
                // Rebinds every label so the highlight colour moves to the new currPosotion.
                recyclerAdapter?.notifyDataSetChanged()
                refreshYeardata()
            }
        })
    }

    override fun getContentViewId(): Int = R.layout.activity_calendar

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back starts the slide-out and consumes the key; the activity finishes when the
                // animation ends.
                doAnimationOut()
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The entry animation waits for viewBg's measured height, which becomes both the start offset
     * and the progress divisor.
     */
    private fun initAnimationHeight() {
        mBinding.viewBg.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener{
            @TargetApi(Build.VERSION_CODES.KITKAT)
            override fun onGlobalLayout() {
                mBinding.viewBg.viewTreeObserver.removeGlobalOnLayoutListener(this)
                height = mBinding.viewBg.measuredHeight
                addAnimation()
            }
        })
    }

    override fun refreshPageData() {

    }

    private fun doAnimationOut() {
        // Before the first layout height is 0, so the exit waits for measurement rather than
        // sliding by zero.
        if (height != 0){
            animationOut()
        }else{
            mBinding.viewBg.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener{
                @TargetApi(Build.VERSION_CODES.KITKAT)
                override fun onGlobalLayout() {
                    mBinding.viewBg.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    height = mBinding.viewBg.measuredHeight
                    animationOut()
                }
            })
        }
    }

    private fun addAnimation() {
        // Slides popLayout up from height to 0 over 300 ms while viewBg fades in; alpha = 1 -
        // translation/height, so at translation height/2 the backdrop is at 0.5.
        val translationAnim = ObjectAnimator.ofFloat(mBinding.popLayout, "translationY", height.toFloat(), 0F)
        translationAnim.addUpdateListener {
            if (it.animatedValue is Float){
                val progress = (it.animatedValue as Float)/height
                mBinding.viewBg.alpha = 1 - progress
            }
        }
        translationAnim.duration = 300
        translationAnim.start()
    }

    private fun animationOut(){
        // Reverse of addAnimation: slides down by height and fades viewBg to 0, and finish is
        // called only from onAnimationEnd.
        val animator = ObjectAnimator.ofFloat(mBinding.popLayout, "translationY", 0F, height.toFloat())
        animator.addUpdateListener {
            if (it.animatedValue is Float){
                val progress = (it.animatedValue as Float)/height
                mBinding.viewBg.alpha = 1 - progress
            }
        }
        animator.duration = 300
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    override fun onPause() {
        super.onPause()
        // Disables the window transition so only the slide animations are seen.
        overridePendingTransition(0, 0)
    }

    /**
     * Month label strip; it is inner so it can read and set currPosotion and reach
     * mBinding.viewPager.
     */
    inner class RecyclerviewAdapter(private val context: Context, private val data: List<String>) : RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            var itemView = LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false)  //加载适配器视图
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.name.text = data[position]
            // Only the label at currPosotion gets the highlight colour; all others are grey.
            if (position == currPosotion){
                holder.name.setTextColor(ResUtils.getColor(R.color.common_color))
            }else{
                holder.name.setTextColor(Color.parseColor("#BEBEBE"))
            }
            holder.itemView.setOnClickListener {
                currPosotion = position
                // Changing the pager's page fires onPageSelected, which recentres the strip,
                // rebinds labels and updates the year.
                mBinding.viewPager.currentItem = position
            }
        }

        override fun getItemCount(): Int = data.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var name: TextView

            init {
                // Fixed width of one fifth of the strip, so five labels fill it; the scroll maths
                // in onPageSelected relies on this width.
                itemView.layoutParams = ViewGroup.LayoutParams(recyclerViewWidth / 5, ViewGroup.LayoutParams.MATCH_PARENT)
                name = itemView.findViewById<TextView>(R.id.month)
            }
        }

    }

    companion object {
        /**
         * Request code for startActivityForResult; it can be read but not set from outside.
         */
        var CODE = 20000
            private set
        fun start(fragment: AddAccountFragment) {
            val intent = Intent(fragment.activity, CalendarActivity::class.java)
            // Suppresses the launch transition so the popup's own slide-in is the only animation.
            fragment.activity?.overridePendingTransition(0, 0)
            fragment.startActivityForResult(intent, CODE)
        }
    }

}
