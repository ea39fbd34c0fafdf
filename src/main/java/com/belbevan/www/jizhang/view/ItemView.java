/*
 * Settings-style list row built from an inflated layout and configured through custom XML
 * attributes. The constructor chain always ends in init, which reads the attributes, looks up the
 * child views and applies title, icon, divider and right-hand text. The setters later change the
 * right-hand text and its colour, the icon size, the red dot and the arrow.
 */
package com.belbevan.www.jizhang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.utils.ResUtils;

public class ItemView extends ConstraintLayout {

    private ImageView ivIcon;

    private TextView tvTitle;

    private TextView tvDesc;
    private ImageView ivRight;
    private View viewLine;
    private ImageView ivRedPoint;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //加载布局文件
        inflate(context, R.layout.layout_item_view, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.itemView, defStyleAttr, 0);

        // -1 marks "no icon attribute set" and is tested further down to hide the icon.
        int iconResId = array.getResourceId(R.styleable.itemView_itemIcon, -1);

        String rightContent = array.getString(R.styleable.itemView_itemRightContent);

        // The divider is shown unless itemShowLine is explicitly false.
        boolean showLine = array.getBoolean(R.styleable.itemView_itemShowLine,true);

        String title = array.getString(R.styleable.itemView_itemTitle);
        // Every attribute is read before recycle, since the TypedArray must not be used after it
        // is recycled.
        array.recycle();


        ivIcon = findViewById(R.id.iv_icon);
        //指示标
        ivRight = findViewById(R.id.iv_right);

        tvTitle = findViewById(R.id.tv_title);

        tvDesc = findViewById(R.id.tv_desc);

        viewLine =findViewById(R.id.view_line);

        ivRedPoint = findViewById(R.id.iv_red_point);

        tvTitle.setText(title);

        if (!showLine){
            viewLine.setVisibility(GONE);
        }

        // Without an icon, the title moves to a 16dp start margin with 10dp top and bottom
        // margins, so the row does not keep a blank icon slot.
        if (iconResId != -1) {
            ivIcon.setImageResource(iconResId);
        } else {
            ivIcon.setVisibility(GONE);
            LayoutParams params = (LayoutParams) tvTitle.getLayoutParams();
            params.setMargins(ConvertUtils.dp2px(16),ConvertUtils.dp2px(10),0,ConvertUtils.dp2px(10));
            tvTitle.setLayoutParams(params);
        }



        tvDesc.setText(rightContent);
    }

    /**
     * Width and height are raw pixel values, not dp.
     */
    public void setIconSize(int width,int height){
        ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        ivIcon.setLayoutParams(layoutParams);
    }

    /**
     * Null leaves the current text unchanged; a value is shown in the normal text colour, while
     * setRightTips uses the highlight colour.
     */
    public void setRightContent(String content){
        if (content==null){
            return;
        }
        tvDesc.setText(content);
        tvDesc.setTextColor(ResUtils.getColor(R.color.text_color));


    }

    /**
     * The null check guards against a layout that lacks the red dot view.
     */
    public void showRightCenterRedPoint(boolean shouldshow){
        if (ivRedPoint!=null){
            ivRedPoint.setVisibility(shouldshow?VISIBLE:GONE);
        }
    }


    /**
     * Returns the current right-hand text with surrounding whitespace trimmed, whichever setter
     * last wrote it.
     */
    public String getRightContent(){
        return tvDesc.getText().toString().trim();
    }

    public void setRightTips(String tips){
        if (tips==null){
            return;
        }
        tvDesc.setText(tips);
        tvDesc.setTextColor(ResUtils.getColor(R.color.common_color));
    }

    public void hidRightIndicator(){
        ivRight.setVisibility(GONE);
    }

}
