// Stand-in for Android-PickerView 4.x OptionsPickerView: up to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> linkWheels());
        mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> linkWheels());
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mWheel1, options1);
        linkWheels();
    }

    /** The second and third wheels list what belongs to the choice on the wheel before. */
    private void linkWheels() {
        int i = mWheel1.getValue();
        List<T> second = mOptions2 != null && i < mOptions2.size() ? mOptions2.get(i) : null;
        fill(mWheel2, second);
        int j = mWheel2.getValue();
        List<List<T>> thirds = mOptions3 != null && i < mOptions3.size() ? mOptions3.get(i) : null;
        fill(mWheel3, thirds != null && j < thirds.size() ? thirds.get(j) : null);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null) return;
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        // Each item shows String.valueOf text only, whereas the library's wheels use
        // getPickerViewText for items that implement IPickerViewData.
        for (int k = 0; k < items.size(); k++) names[k] = String.valueOf(items.get(k));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions1 == null || mOptions1.isEmpty() || mOptions.optionsSelectListener == null) return;
        mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), v);
    }
}
