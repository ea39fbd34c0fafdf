package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

public interface IFreeMarker {

    /**
     * Each constant carries an explicit int code from 0 to 3 that currently equals its ordinal.
     * Reordering the constants does not change the codes.
     */
    enum FreeMarkerType {
        Text(0), Vertical(1), Horizontal(2), Slash(3);

        private int type;

        FreeMarkerType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    enum PointType {
        Left, Right
    }

    /**
     * Points hold data values, not pixels. Implementations convert them with the Transformer
     * before drawing or hit testing.
     */
    MPPointF getLeftPoint();

    void setLeftPoint(MPPointF point);

    MPPointF getRightPoint();

    void setRightPoint(MPPointF point);

    String getLeftXLabel();

    void setLeftXLabel(String label);

    String getRightXLabel();

    void setRightXLabel(String label);

    FreeMarkerType getType();

    void setEditEnable(boolean isEdit);

    boolean isEditEnable();

    // 需要画的图形内容
    void drawContent(Canvas canvas, Transformer trans);

    // 获取颜色
    int getColor();

    /**
     * 点击回调
     */
    boolean onClick(float xpos, float yPos, Transformer trans);

    /**
     * check if the position is on the marker or one of its end points
     */
    boolean isInBound(float x, float y, Transformer trans);

    /**
     * check if the position is in the left point bounds
     */
    boolean isInLeftBound(float x, float y, Transformer trans);

    /**
     * check if the position is in the right point bounds
     */
    boolean isInRightBound(float x, float y, Transformer trans);

    /**
     * update the marker content before drawing.
     */
    void refreshContent();

    int getId();

    void setId(int id);
}
