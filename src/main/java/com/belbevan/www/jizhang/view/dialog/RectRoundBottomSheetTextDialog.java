/*
 * Builds a bottom sheet whose content is two stacked rounded cards holding text rows and colored
 * spacer rows. Callers queue items through the chainable addText and addSpace calls, set options
 * and listeners, then call build, which removes rows from any earlier build, turns each queued
 * item into a view in queue order, and puts it in the top or bottom card by its type. The root
 * layout, both cards and the map of text rows live in this object and are reused by every build. A
 * click on a text row can bold it and restore the others, then reports the row's queue position
 * and tag.
 */
package com.belbevan.www.jizhang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.belbevan.www.jizhang.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 透明背景有圆角的BottomSheet
 *
 */
public class RectRoundBottomSheetTextDialog {
    private Context mContext;
    /**
     * Queued text and space items in insertion order; an item's index here is the position passed
     * to the listeners, so spacers count too: addText, addSpace, addText gives the second text row
     * position 2.
     */
    private ArrayList<ItemBean> mList = new ArrayList<>();
    /**
     * If both this and mTagListener are set, a click calls both, this one first.
     */
    private ItemClickListener mListener;
    private ItemClickWithTagListener mTagListener;
    /**
     * Vertical container with topView first and bottomView second; it becomes the content of
     * whichever sheet was built last.
     */
    private LinearLayout mRootView;
    private LinearLayout topView, bottomView;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Filled by addView and emptied by removeRows; a click walks it to restyle the rows not
     * clicked.
     */
    private Map<TextView, TextItemBean> allContentViews;

    /**
     * When true, a click acts like single selection: only the clicked row ends up bold.
     */
    private boolean needBoldWhenClick = false;

    /**
     * Zero means unset, so a color whose int value is 0 cannot be chosen as the bold color.
     */
    private int boldColor = 0;

    public RectRoundBottomSheetTextDialog(Context context) {
        mContext = context;
        allContentViews = new LinkedHashMap<>();
        // getDimension returns pixels as a float, truncated here; with 30px the cards get 15px
        // each at their facing edges, a 30px gap, but 25px gives 12 + 12 = 24.
        int dp10 = (int) mContext.getResources().getDimension(R.dimen.dp_10);

        mRootView = new LinearLayout(context);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rootPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootPara.gravity = Gravity.CENTER_HORIZONTAL;
        mRootView.setLayoutParams(rootPara);


        topView = new LinearLayout(context);
        topView.setOrientation(LinearLayout.VERTICAL);
        topView.setBackgroundResource(R.drawable.widget_rect_round_bottomsheet_background);
        LinearLayout.LayoutParams topPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topPara.setMargins(dp10, 0, dp10, dp10 / 2);
        topPara.gravity = Gravity.CENTER_HORIZONTAL;
        topView.setLayoutParams(topPara);
        // LinearLayout draws no dividers until showDividers is set, which showTopLayoutDividers
        // does.
        topView.setDividerDrawable(mContext.getResources().getDrawable(R.drawable.widget_list_divider_horizontal));

        bottomView = new LinearLayout(context);
        bottomView.setOrientation(LinearLayout.VERTICAL);
        bottomView.setBackgroundResource(R.drawable.widget_rect_round_bottomsheet_background);
        LinearLayout.LayoutParams bottomPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomPara.setMargins(dp10, dp10 / 2, dp10, dp10);
        bottomPara.gravity = Gravity.CENTER_HORIZONTAL;
        bottomView.setLayoutParams(bottomPara);
        bottomView.setDividerDrawable(mContext.getResources().getDrawable(R.drawable.widget_list_divider_horizontal));

        mRootView.addView(topView);
        mRootView.addView(bottomView);
    }

    /**
     * Read at build time for rows marked needBold and again on each click, so a later change
     * affects later clicks.
     */
    public void setBoldColor(int color) {
        this.boldColor = color;
    }

    public void setNeedBoldWhenClick(boolean needBoldWhenClick) {
        this.needBoldWhenClick = needBoldWhenClick;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * textSize is in pixels; a type equal to TOP_VIEW_TYPE goes to the top card, and any other
     * value goes to the bottom card.
     */
    public RectRoundBottomSheetTextDialog addText(CharSequence content, @ColorInt int textColor, float textSize, Object tag, int type) {
        mList.add(new RectRoundBottomSheetTextDialog.TextItemBean(content, textColor, textSize, tag, type));
        return this;
    }

    /**
     * A non-null ColorStateList wins over a plain color when the row is built; minHeight 0 means
     * the dp58 default.
     */
    public RectRoundBottomSheetTextDialog addText(CharSequence content, ColorStateList colorStateList, float textSize, Object tag, int type, boolean needBold, int minHeight) {
        TextItemBean itemBean = new RectRoundBottomSheetTextDialog.TextItemBean(content, colorStateList, textSize, tag, type);
        itemBean.setNeedBold(needBold);
        itemBean.setMinHeight(minHeight);
        mList.add(itemBean);
        return this;
    }

    public RectRoundBottomSheetTextDialog addText(CharSequence content, @ColorInt int textColor, float textSize, Object tag, int type, boolean needBold, int minHeight) {
        TextItemBean itemBean = new RectRoundBottomSheetTextDialog.TextItemBean(content, textColor, textSize, tag, type);
        itemBean.setNeedBold(needBold);
        itemBean.setMinHeight(minHeight);
        mList.add(itemBean);
        return this;
    }

    public RectRoundBottomSheetTextDialog addText(CharSequence content, ColorStateList colorStateList, float textSize, Object tag, int type) {
        mList.add(new RectRoundBottomSheetTextDialog.TextItemBean(content, colorStateList, textSize, tag, type));
        return this;
    }

    /**
     * distance is in pixels and truncated to int when the spacer is built.
     */
    public RectRoundBottomSheetTextDialog addSpace(@ColorInt int spaceColor, float distance, int type) {
        mList.add(new RectRoundBottomSheetTextDialog.SpaceItemBean(spaceColor, distance, type));
        return this;
    }

    /**
     * Default spacer: background color, dp5 tall, in the top card.
     */
    public RectRoundBottomSheetTextDialog addSpace() {
        mList.add(new RectRoundBottomSheetTextDialog.SpaceItemBean(mContext.getResources().getColor(R.color.qmui_config_color_background), mContext.getResources().getDimension(R.dimen.dp5), TextItemBean.TOP_VIEW_TYPE));
        return this;
    }

    /**
     * Takes LinearLayout SHOW_DIVIDER_* flags, which can be combined with bitwise or.
     */
    public RectRoundBottomSheetTextDialog showTopLayoutDividers(int showDividers) {
        topView.setShowDividers(showDividers);
        return this;
    }

    public RectRoundBottomSheetTextDialog showBottomLayoutDividers(int showDividers) {
        bottomView.setShowDividers(showDividers);
        return this;
    }

    public RectRoundBottomSheetTextDialog setItemClickListener(RectRoundBottomSheetTextDialog.ItemClickListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public RectRoundBottomSheetTextDialog setItemTagClickListener(RectRoundBottomSheetTextDialog.ItemClickWithTagListener listener) {
        this.mTagListener = listener;
        return this;
    }

    /**
     * Each call creates a new sheet but reuses the same root and cards, so a sheet built earlier
     * loses its content view.
     */
    public QMUIBottomSheet build() {
        final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
        // Rows from an earlier build are dropped, so each item shows once.
        removeRows();
        // The loop index is passed as the position, so listener positions match the order items
        // were queued.
        for (int i = 0; i < mList.size(); i++) {
            addView(sheet, mList.get(i), i);
        }
        // A view can have only one parent; detaching the root from an earlier sheet lets
        // setContentView add it again without an IllegalStateException.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        sheet.setContentView(mRootView);
        if (dismissListener != null) {
            sheet.setOnDismissListener(dismissListener);
        }
        return sheet;
    }

    /**
     * Creates one view for a queued item and adds it to the card its type selects; text rows also
     * get a click listener and an entry in allContentViews.
     */
    private void addView(final QMUIBottomSheet bottomSheet, final RectRoundBottomSheetTextDialog.ItemBean bean, final int position) {
        if (bean instanceof TextItemBean) {
            final TextItemBean textBean = (TextItemBean) bean;
            final TextView textView = new TextView(mContext);
            // The default is written back into the item, so later builds see dp58 as if the caller
            // had set it.
            if (textBean.minHeight == 0) {
                textBean.minHeight = (int) mContext.getResources().getDimension(R.dimen.dp58);
            }
            // TextView.setHeight fixes the exact height, so minHeight acts as the row height, not
            // a lower bound.
            textView.setHeight(textBean.minHeight);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setText(textBean.content);
            if (textBean.colorStateList != null) {
                textView.setTextColor(textBean.colorStateList);
            } else {
                textView.setTextColor(textBean.textColor);
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBean.textSize);
            // The tag travels on the view and is read back with getTag for the tag listener.
            textView.setTag(textBean.tag);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // allContentViews holds every text row built so far, from both cards, with its
                    // item; the other rows go back to their own colors.
                    if (needBoldWhenClick) {
                        for (Map.Entry<TextView, TextItemBean> row : allContentViews.entrySet()) {
                            TextView textView2 = row.getKey();
                            // View does not override equals, so this compares identity and skips
                            // only the clicked row.
                            if (!textView2.equals(textView)) {
                                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                if (row.getValue().colorStateList != null) {
                                    textView2.setTextColor(row.getValue().colorStateList);
                                } else {
                                    textView2.setTextColor(row.getValue().textColor);
                                }
                            }
                        }
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Same fallback as the initial bold below: without boldColor, the item's
                        // own color is used.
                        if (boldColor != 0) {
                            textView.setTextColor(boldColor);
                        } else if (textBean.colorStateList != null) {
                            textView.setTextColor(textBean.colorStateList);
                        } else {
                            textView.setTextColor(textBean.textColor);
                        }
                    }
                    // Neither listener dismisses the sheet; the sheet is passed so the callback
                    // can do that.
                    if (mListener != null) {
                        mListener.onClick(bottomSheet, v, position);
                    }
                    if (mTagListener != null) {
                        mTagListener.onClick(bottomSheet, v, position, v.getTag());
                    }
                }
            });

            if (textBean.type == RectRoundBottomSheetTextDialog.TextItemBean.TOP_VIEW_TYPE) {
                topView.addView(textView);
            } else {
                bottomView.addView(textView);
            }

            // Runs after the item's color is applied, so boldColor overrides it; with boldColor 0
            // only the typeface changes.
            if (textBean.needBold) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (boldColor != 0) {
                    textView.setTextColor(boldColor);
                }
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // Added only after the view is in a card, so a click sees every row created in this
            // build.
            allContentViews.put(textView, textBean);
        } else if (bean instanceof RectRoundBottomSheetTextDialog.SpaceItemBean) {
            TextView spaceView = new TextView(mContext);
            RectRoundBottomSheetTextDialog.SpaceItemBean spaceBean = (RectRoundBottomSheetTextDialog.SpaceItemBean) bean;
            // A 5.7px distance becomes 5px.
            spaceView.setHeight((int) spaceBean.distance);
            spaceView.setBackgroundColor(spaceBean.spaceColor);
            spaceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (spaceBean.type == RectRoundBottomSheetTextDialog.TextItemBean.TOP_VIEW_TYPE) {
                topView.addView(spaceView);
            } else {
                bottomView.addView(spaceView);
            }
        }
    }

    /**
     * position counts every queued item, spacers included.
     */
    public interface ItemClickListener {
        void onClick(Dialog dialog, View itemView, int position);
    }

    public interface ItemClickWithTagListener {
        void onClick(Dialog dialog, View itemView, int position, Object tag);
    }

    /**
     * Marker type; addView handles only TextItemBean and SpaceItemBean and adds nothing for any
     * other item.
     */
    interface ItemBean {
    }

    public static class SpaceItemBean implements RectRoundBottomSheetTextDialog.ItemBean {
        @ColorInt
        int spaceColor;
        float distance;
        /**
         * Same values as TextItemBean: 1 places the spacer in the top card, anything else in the
         * bottom card.
         */
        int type = TextItemBean.TOP_VIEW_TYPE;

        public SpaceItemBean(int spaceColor, float distance) {
            this.spaceColor = spaceColor;
            this.distance = distance;
        }

        public SpaceItemBean(int spaceColor, float distance, int type) {
            this.spaceColor = spaceColor;
            this.distance = distance;
            this.type = type;
        }
    }

    public static class TextItemBean implements RectRoundBottomSheetTextDialog.ItemBean {
        public static final int BOTTOM_VIEW_TYPE = 2, TOP_VIEW_TYPE = 1;

        CharSequence content;
        ColorStateList colorStateList;
        @ColorInt
        int textColor;
        float textSize;
        Object tag;
        int type = TOP_VIEW_TYPE; //1显示在topView  2显示在bottomView
        boolean needBold = false;
        /**
         * 0 means unset; addView then uses dp58 and stores it.
         */
        int minHeight = 0;

        public void setMinHeight(int minHeight) {
            this.minHeight = minHeight;
        }

        public void setNeedBold(boolean needBold) {
            this.needBold = needBold;
        }

        /**
         * Constructors without a type keep TOP_VIEW_TYPE.
         */
        public TextItemBean(CharSequence content, @ColorInt int textColor, float textSize, Object tag) {
            this.content = content;
            this.textColor = textColor;
            this.textSize = textSize;
            this.tag = tag;
        }

        public TextItemBean(CharSequence content, @ColorInt int textColor, float textSize, Object tag, int type) {
            this.content = content;
            this.textColor = textColor;
            this.textSize = textSize;
            this.tag = tag;
            this.type = type;
        }

        public TextItemBean(CharSequence content, ColorStateList colorStateList, float textSize, Object tag) {
            this.content = content;
            this.colorStateList = colorStateList;
            this.textSize = textSize;
            this.tag = tag;
        }

        public TextItemBean(CharSequence content, ColorStateList colorStateList, float textSize, Object tag, int type) {
            this.content = content;
            this.colorStateList = colorStateList;
            this.textSize = textSize;
            this.tag = tag;
            this.type = type;
        }

    }

    /**
     * Listeners, bold options and divider settings are kept; rows shown by an already built sheet
     * vanish, since the cards are shared.
     */
    public void clearItems() {
        mList.clear();
        removeRows();
    }

    /**
     * Emptying the map keeps a later click from restyling rows that are no longer shown.
     */
    private void removeRows() {
        allContentViews.clear();
        topView.removeAllViews();
        bottomView.removeAllViews();
    }

}
