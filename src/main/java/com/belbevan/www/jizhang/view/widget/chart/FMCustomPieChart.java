/*
 * Pie chart preset as a donut with percent values, touch rotation and tap highlighting; its legend
 * is configured but hidden. setData wraps the entries in one data set and colors the slices from a
 * fixed palette. It draws values outside the slices with leader lines through the given formatter,
 * then clears highlights and redraws. drawMarkers blocks parent touch interception while a slice
 * is highlighted.
 */
package com.belbevan.www.jizhang.view.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

/**
 * MPAndroidChart 的饼状图
 */
public class FMCustomPieChart extends PieChart {

    public FMCustomPieChart(Context context) {
        super(context);
        init(context);
    }

    public FMCustomPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FMCustomPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
//        是否使用整数百分比值的百分比
        this.setUsePercentValues(true);
//        设置描述文本禁用
        this.getDescription().setEnabled(false);
//        设置饼图的偏移
        this.setExtraOffsets(5, 10, 5, 5);
//      设置圆圈旋转和减速（默认值：0.95，范围：0 - 1）
        this.setDragDecelerationFrictionCoef(0.95f);
//       设置饼图的偏移
        this.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
//      设置扇形图中间的空白
        this.setDrawHoleEnabled(true);
        this.setHoleColor(Color.WHITE);
//        设置空心圆的颜色
        this.setTransparentCircleColor(Color.WHITE);
//        设置空心圆的透明度
        this.setTransparentCircleAlpha(110);
//        设置空心半径（默认值：50f，范围：0-100f）
        this.setHoleRadius(58f);
//        设置透明圈半径 (默认为55,范围 0-100f，应该比holeRadius 大)
        this.setTransparentCircleRadius(61f);
//        设置是否绘制中心文字
        this.setDrawCenterText(true);
//        设置旋转角度
        this.setRotationAngle(0);
//       触摸旋转
        this.setRotationEnabled(true);
//        设置点击是否高亮
        this.setHighlightPerTapEnabled(true);
//         设置图形的动画
        this.animateY(1400, Easing.EaseInOutQuad);
        // The alignment and orientation set below take effect only if the legend is enabled again.
        Legend l = this.getLegend();
//        设置标注样式
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
//         设置图例是否可用,false表示不显示
        l.setEnabled(false);
    }

    public void setData(ArrayList<PieEntry> values, String label, IValueFormatter f) {
        //创建Data数据
        PieDataSet pieDataSet = new PieDataSet(values, label);

//        设置饼状图各样式
//设置各饼状图之间的间隔
        pieDataSet.setSliceSpace(1f);
//        设置选中的饼图放大的距离
        pieDataSet.setSelectionShift(1f);
//        设置各饼状图颜色
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());
        pieDataSet.setColors(colors);

        // 文字
        pieDataSet.setValueLinePart1OffsetPercentage(80f); //在百分比之后设置值行的分割
        // The 80% offset and the 0.2 and 0.4 segment lengths shape the leader line to each value.
        // They matter only because values are placed outside the slices below.
        pieDataSet.setValueLinePart1Length(0.2f);
        pieDataSet.setValueLinePart2Length(0.4f);

//        设置 label 在外面，还是在饼图里面
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

//设置图表所需要的数据
        PieData data = new PieData(pieDataSet);

//        设置数据格式
        data.setValueFormatter(f);
//        设置文字大小
        data.setValueTextSize(11f);
//        设置文字颜色
        data.setValueTextColor(Color.BLACK);
//        设置数据
        this.setData(data);

        //清除高亮
        this.highlightValues(null);
        // Clearing highlights drops a selection that may point at a slice from the old data.
        this.invalidate();
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // The same parent-intercept guard as the line chart, applied only when markers are on and
        // a slice is highlighted.
        if (isDrawMarkersEnabled() && mIndicesToHighlight != null && mIndicesToHighlight.length > 0) {
            requestDisallowInterceptTouchEvent(true);
        }
        super.drawMarkers(canvas);
    }

}
