/*
 * Shows an inflated view as a chart marker anchored at its left point. The view is measured and
 * laid out at construction so it has a size without joining a view hierarchy. drawContent then
 * paints it onto the chart canvas, centred horizontally on the point's pixel x with its top edge
 * at the pixel y. isInBound tests that same rectangle, and both endpoint checks defer to it. The
 * right point and labels are only stored and returned.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Free marker that shows an inflated layout at its left point on the chart.
 */


public class TextFreeMarker extends RelativeLayout implements IFreeMarker {

    // 标注的左点坐标（对应数据的x，y）
    private MPPointF mLeftPoint;

    // 标注的右点坐标
    private MPPointF mRightPoint;
    private String mLeftLabel;

    /**
     * Constructor that initializes the marker with the provided layout
     * resource.
     *
     * @param layoutResource
     */
    public TextFreeMarker(Context context, int layoutResource) {
        super(context);

        setupLayoutResource(layoutResource);
    }

    private void setupLayoutResource(int layoutResource) {


        // Inflates into this layout and measures with UNSPECIFIED specs so the content takes its
        // natural size; laying out at 0,0 gives getWidth and getHeight the values that drawContent
        // and isInBound rely on.
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);

        inflated.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    @Override
    public MPPointF getLeftPoint() {
        return mLeftPoint;
    }

    @Override
    public void setLeftPoint(MPPointF leftPoint) {
        mLeftPoint = leftPoint;
    }

    @Override
    public MPPointF getRightPoint() {
        return mRightPoint;
    }

    @Override
    public void setRightPoint(MPPointF rightPoint) {
        mRightPoint = rightPoint;
    }

    @Override
    public String getLeftXLabel() {
        return mLeftLabel;
    }

    @Override
    public void setLeftXLabel(String Label) {
        mLeftLabel = Label;
    }


    private String mRightLabel;

    @Override
    public String getRightXLabel() {
        return mRightLabel;
    }

    @Override
    public void setRightXLabel(String rightLabel) {
        mRightLabel = rightLabel;
    }

    @Override
    public FreeMarkerType getType() {
        return FreeMarkerType.Text;
    }

    public int id;

    /**
     * getId and setId read and write the public id field and do not call the View versions.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }


    @Override
    public boolean isInBound(float touchX, float touchY, Transformer transformer) {
        MPPointF left = getLeftPoint();
        if (left == null) {
            return false;
        }

        MPPointD pixels = transformer.getPixelForValues(left.x, left.y);
        // getWidth()/2 uses integer division, and the test adds 1 px of slack on each side
        // horizontally but none vertically. Example: at pixel x 100 with width 41, the half-width
        // is 20, so touches from x 79 to 121 hit.
        if ((pixels.x - getWidth() / 2) <= touchX + 1 && (pixels.x + getWidth() / 2) >= touchX - 1
                && pixels.y <= touchY && pixels.y + getHeight() >= touchY) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isInLeftBound(float touchX, float touchY, Transformer transformer) {
        return isInBound(touchX, touchY, transformer);
    }


    @Override
    public boolean isInRightBound(float touchX, float touchY, Transformer transformer) {

        return isInBound(touchX, touchY, transformer);
    }


    private boolean mEditEnable = true;

    @Override
    public boolean isEditEnable() {
        return mEditEnable;
    }

    @Override
    public void setEditEnable(boolean isEdit) {
        mEditEnable = isEdit;
    }

    @Override
    public boolean onClick(float touchX, float touchY, Transformer transformer) {
        // Each call toggles editing and always reports the click as handled, whatever the
        // coordinates.
        setEditEnable(!mEditEnable);
        return true;
    }

    @Override
    public void refreshContent() {
        // Measures and lays out again so the size follows changed content; call it before drawing
        // or hit-testing after such a change.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void drawContent(Canvas canvas, Transformer transformer) {
        MPPointF left = getLeftPoint();
        if (left == null) {
            return;
        }
        // x-value / y-value  -> pixel
        MPPointD leftTrans = transformer.getPixelForValues(left.x, left.y);

        // The canvas state is saved and restored around the translate so later chart drawing is
        // not shifted.
        int saveId1 = canvas.save();
        // translate to the correct position and draw

        canvas.translate((float) leftTrans.x - getWidth() / 2, (float) leftTrans.y);
        draw(canvas);
        canvas.restoreToCount(saveId1);

    }

    @Override
    public int getColor() {
        return Color.WHITE;
    }
}
