/*
 * RecyclerView that measures its height to fit all of its content instead of a limited viewport,
 * so an enclosing scroll container can scroll it as one block.
 */
package com.belbevan.www.jizhang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView {
    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Height becomes AT_MOST with the largest size a measure spec can hold (Integer.MAX_VALUE >>
     * 2, i.e. 1073741823), which lets the layout manager report full content height; width is
     * passed through unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //尺寸只占低30位，高两位留给测量模式
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
