/*
 * Shows option wheels and date pickers built on the pickerview builders, giving each the same
 * colours: transparent divider, gray cancel and a themed submit button. The option pickers hand
 * the caller's lists to the wheels and, on confirm, turn the chosen wheel indices back into
 * entries before calling the typed listener. The date pickers pass the library's
 * OnTimeSelectListener straight through. Every method builds, fills and shows its dialog in one
 * call.
 */
package com.belbevan.www.jizhang.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.belbevan.www.jizhang.R;

import java.util.Calendar;
import java.util.List;

public class PickerUtils {

    /**
     * 单选择器
     *
     * @param context
     * @param list
     * @param listener
     * @param <T>
     */
    public static <T> void startOneWheelPicker(Context context, final List<T> list, final OnOneSelectListener<T> listener) {
        // options1 indexes the same list given to setPicker, so the entry handed to the listener
        // is the one shown on the wheel; a null listener makes confirming a no-op.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (listener != null) {
                listener.onSelect(options1, list.get(options1));
            }
        });
        builder.setDividerColor(ResUtils.getColor(R.color.transparent));
        builder.setCancelColor(ResUtils.getColor(R.color.gray9));
        builder.setSubmitColor(ResUtils.getColor(R.color.common_color));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * 单选择器
     *
     * @param context
     * @param list
     * @param listener
     * @param <T>
     */
    public static <T> void startOneWheelPicker(Context context, final List<T> list, String title, final OnOneSelectListener<T> listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (listener != null) {
                listener.onSelect(options1, list.get(options1));
            }
        });
        builder.setDividerColor(ResUtils.getColor(R.color.transparent));
        // Identical to the untitled variant apart from the header text.
        builder.setTitleText(title);
        builder.setCancelColor(ResUtils.getColor(R.color.gray9));
        builder.setSubmitColor(ResUtils.getColor(R.color.common_color));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * 选择时间
     *
     * @param context
     * @param listener
     */
    public static void startTimePicker(Context context, OnTimeSelectListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);
        // The six flags switch the year, month, day, hour, minute and second columns, so only the
        // three date columns appear.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setDividerColor(ResUtils.getColor(R.color.transparent));
        builder.setCancelColor(ResUtils.getColor(R.color.gray9));
        builder.setSubmitColor(ResUtils.getColor(R.color.common_color));

        // The range runs from this same moment in year 1900 up to now, so future dates cannot be
        // chosen, and the wheels open on the current date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1900);
        builder.setRangDate(startDate, selectedDate);

        TimePickerView timePickerView = builder.build();
        timePickerView.setDate(selectedDate);
        timePickerView.show();
    }

    /**
     * 选择日期
     *
     * @param context
     * @param listener
     */
    public static void startDatePicker(Context context, OnTimeSelectListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);
        // Only the year and month columns are on, and submit uses text_color rather than the
        // colour the other pickers use.
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setDividerColor(ResUtils.getColor(R.color.transparent));
        builder.setCancelColor(ResUtils.getColor(R.color.gray9));
        builder.setSubmitColor(ResUtils.getColor(R.color.text_color));

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1900);
        builder.setRangDate(startDate, selectedDate);

        TimePickerView timePickerView = builder.build();
        // The view with id timepicker inside the dialog is given at least 200 dp of height,
        // converted to pixels.
        timePickerView.getDialogContainerLayout().findViewById(R.id.timepicker).setMinimumHeight(ConvertUtils.dp2px(200));
        timePickerView.setDate(selectedDate);
        timePickerView.show();
    }

    /**
     * 双滚轮选择器
     *
     * @param context
     * @param listA
     * @param listB
     * @param listener
     * @param <T>
     */
    public static <T> void startTwoWheelPicker(Context context, final List<T> listA, final List<List<T>> listB, final OnTwoSelectListener<T> listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (listener != null) {
                // The listener receives the whole second-level list for the chosen first item
                // rather than the picked entry, so the selection is valueB.get(index2); listB
                // needs one inner list per entry of listA.
                listener.onSelect(options1, listA.get(options1), option2, listB.get(options1));
            }
        });
        builder.setDividerColor(ResUtils.getColor(R.color.transparent));
        builder.setCancelColor(ResUtils.getColor(R.color.gray9));
        builder.setSubmitColor(ResUtils.getColor(R.color.common_color));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(listA, listB);//picker是已有两级，这里传入二级数据
        pvOptions.show();
    }

    /**
     * 三级滚轮选择器
     *
     * @param context
     * @param listA
     * @param listB
     * @param listC
     * @param listener
     * @param <T>
     */
    public static <T> void startThreeWheelPicker(Context context, final List<T> listA, final List<List<T>> listB,
                                                 final List<List<List<T>>> listC, final OnThreeSelectListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (listener != null) {
                // Likewise the third-level argument is the nested list for the first selection, so
                // the chosen entry is valueC.get(indexB).get(indexC).
                listener.onSelect(options1, listA.get(options1), option2, listB.get(options1), options3, listC.get(options1));
            }
        });
        builder.setDividerColor(ResUtils.getColor(R.color.transparent));
        builder.setCancelColor(ResUtils.getColor(R.color.gray9));
        builder.setSubmitColor(ResUtils.getColor(R.color.common_color));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(listA, listB, listC);//传入三级数据
        pvOptions.show();
    }

    //单选回调
    public interface OnOneSelectListener<T> {
        void onSelect(int index1, T valueA);
    }

    //双选回调
    public interface OnTwoSelectListener<T> {
        /**
         * valueB is the inner list for valueA, and index2 is the position picked within it.
         */
        void onSelect(int index1, T valueA, int index2, List<T> valueB);
    }

    //三选回调
    public interface OnThreeSelectListener<T> {
        void onSelect(int indexA, T valueA, int indexB, List<T> valueB, int indexC, List<List<T>> valueC);
    }

}
