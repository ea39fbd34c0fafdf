/*
 * GridView that measures its height to fit every row instead of a limited viewport, so an
 * enclosing scroll container can scroll the whole grid.
 */
package com.belbevan.www.jizhang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The height spec is AT_MOST with the largest size a measure spec can hold (Integer.MAX_VALUE
     * >> 2, i.e. 1073741823), so the grid reports its full content height; width is passed through
     * unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //尺寸只占低30位，高两位留给测量模式
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
