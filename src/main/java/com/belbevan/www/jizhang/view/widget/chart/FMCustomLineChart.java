/*
 * Line chart that its constructors preconfigure for interactive use: left axis only, bottom x
 * axis, bottom-centered legend and a 2.5s x animation. setData builds one smooth cubic line per
 * label, with a vertical highlight line for the marker. setTransportStyleBgData builds the same
 * lines but turns off touch and both axes, giving a static background graph.
 * setOnMarkerViewSetText attaches the bubble marker, and drawMarkers keeps parents from
 * intercepting touches while a value is highlighted.
 */
package com.belbevan.www.jizhang.view.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * MPAndroidChart 的折线图
 */
public class FMCustomLineChart extends LineChart {

    /**
     * Highlight line color, read when setData builds its data sets. Setting it afterwards affects
     * only later setData calls.
     */
    private int marketColor = Color.parseColor("#454454");

    public FMCustomLineChart(Context context) {
        super(context);
        initLineChart();
    }

    public FMCustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLineChart();
    }

    public FMCustomLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLineChart();
    }


    private void initLineChart() {
        //       禁用描述文本
        this.getDescription().setEnabled(false);
        //       设置图表是否可以交互
        this.setTouchEnabled(true);
        //       拖拽衰减
        this.setDragDecelerationFrictionCoef(0.9f);
        //       设置能否拖拽
        this.setDragEnabled(true);
        //       设置能否缩放
        this.setScaleEnabled(true);
//       设置是否在背景中绘制表格
        this.setDrawGridBackground(false);
        //       设置拖拽时是否高亮
        this.setHighlightPerDragEnabled(true);
        //       设置是否可以双指缩放 如果禁用，x和y轴可以单独缩放。
        this.setPinchZoom(true);
        // 自定义图例
        Legend l = this.getLegend();
        //       图例的形状
        l.setForm(Legend.LegendForm.SQUARE);
        //       设置图例的文字样式
        l.setTextSize(11f);
        //       图例的垂直对齐方式
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //       图例的水平对齐方式
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //       图例的方向，默认是水平的方向
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //      设置图例是否在表内
        l.setDrawInside(false);
        //        设置图例项之间的距离
        l.setXEntrySpace(30f);
        //        x轴的操作
        XAxis xl = this.getXAxis();
        //        设置文字的大小
        xl.setTextSize(11f);
        xl.setDrawGridLines(false);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);

        //       y轴左边显示，右边隐藏
        YAxis leftAxis = this.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // Five labels with granularity on keep label steps at least one granularity unit apart,
        // which avoids repeated labels on small ranges.
        leftAxis.setLabelCount(5);
        leftAxis.setGranularityEnabled(true);

        // The right axis is disabled, so all data sets, which depend on the left axis, share one
        // scale.
        this.getAxisRight().setEnabled(false);
        this.animateX(2500);
    }

    /**
     * Labels drive the loop: labels[i] pairs with values[i] and colors[i], so colors needs at
     * least labels.length entries. A missing values entry becomes an empty line, and extra values
     * are ignored. For example, 3 labels with 2 value lists produce a third, empty data set.
     */
    public void setData(Integer[] colors, String[] labels, final ArrayList<Entry>... values) {
        // 添加到所有的DataSet中
        List<ILineDataSet> lineDataSets = new ArrayList<>(); // 所有折线
        for (int i = 0; i < labels.length; i++) {
            LineDataSet lineDataSet = new LineDataSet(values.length > i ? values[i] : new ArrayList<Entry>(), labels[i]);
            //          轴左依赖
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            //            设置颜色
            lineDataSet.setColor(colors[i]);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setFillAlpha(65);
            lineDataSet.setFillColor(colors[i]);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawCircles(false);
//            设置曲线模式，为贝塞尔
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setDrawValues(false);
            //自动计算合适的文本背景色
            lineDataSet.setAutoLabelColor(true);
//        设置坐标交叉线的位置
            lineDataSet.setDrawPosition(Highlight.DrawPosition.SOURCE);
//        设置虚线
            lineDataSet.enableDashedHighlightLine(10f, 0f, 0f);
//        设置拐点是否显示
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawCircleHole(false);
//        设置选中的颜色
            lineDataSet.setHighLightColor(marketColor);
            // This call clears both highlight lines, and the next two calls turn only the vertical
            // one back on. Swapping the order would hide the vertical line.
            lineDataSet.setDrawHighlightIndicators(false);
//      设置横纵轴横线
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawVerticalHighlightIndicator(true);
            lineDataSet.setHighlightLineWidth(1f);
            lineDataSet.setHighlightEnabled(true);
            lineDataSets.add(lineDataSet);
        }
        LineData lineData = new LineData(lineDataSets);
//        设置文字的大小
        lineData.setValueTextSize(9f);
        this.setData(lineData);
    }

    /**
     * Follows the same label pairing rules as setData, using the LINE legend form and no highlight
     * settings. It then disables all interaction and both visible axes. These chart-wide switches
     * stay off if setData is called later, because setData does not restore them.
     */
    public void setTransportStyleBgData(Integer[] colors, String[] labels, final ArrayList<Entry>... values) {
        // 添加到所有的DataSet中
        List<ILineDataSet> lineDataSets = new ArrayList<>(); // 所有折线
        for (int i = 0; i < labels.length; i++) {
            LineDataSet lineDataSet = new LineDataSet(values.length > i ? values[i] : new ArrayList<Entry>(), labels[i]);
            //          轴左依赖
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            //            设置颜色
            lineDataSet.setColor(colors[i]);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setFillAlpha(65);
            lineDataSet.setFillColor(colors[i]);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawCircles(false);
//            设置曲线模式，为贝塞尔
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setDrawValues(false);
            //       设置图例的形状
            lineDataSet.setForm(Legend.LegendForm.LINE);
            lineDataSets.add(lineDataSet);
        }
        // With touch disabled, taps create no highlight, so no marker appears.
        this.setScaleEnabled(false);
//                    设置是否可以双指缩放 如果禁用，x和y轴可以单独缩放。
        this.setPinchZoom(false);
//                设置能否拖拽
        this.setDragEnabled(false);
//                    设置图表是否可以交互
        this.setTouchEnabled(false);
//                    设置拖拽时是否高亮
        this.setHighlightPerDragEnabled(false);
//            x轴
        this.getXAxis().setEnabled(false);
//            y轴左边隐藏
        this.getAxisLeft().setEnabled(false);
        LineData lineData = new LineData(lineDataSets);
//        设置文字的大小
        lineData.setValueTextSize(9f);
        this.setData(lineData);
    }


    /**
     * Works like the combined chart's version but does not set a marker position.
     */
    public void setOnMarkerViewSetText(FMCustomBlackMarkerView.OnSetTextListener listener) {
        // A null listener is ignored, and any existing marker is kept.
        if (listener == null) {
            return;
        }
        setDrawMarkers(true);
        FMCustomBlackMarkerView mv = new FMCustomBlackMarkerView(getContext());
        mv.setListener(listener);
        mv.setChartView(this);
        setMarker(mv);
    }


    public int getMarketColor() {
        return marketColor;
    }

    public void setMarketColor(int marketColor) {
        this.marketColor = marketColor;
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // The parent loses touch interception only while markers are on and something is
        // highlighted. When nothing is selected, scrolling parents still work.
        if (isDrawMarkersEnabled() && mIndicesToHighlight != null && mIndicesToHighlight.length > 0) {
            requestDisallowInterceptTouchEvent(true);
        }
        super.drawMarkers(canvas);
    }
}
