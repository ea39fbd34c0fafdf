// Stand-in for Android-PickerView 4.x TimePickerView: one wheel per date field shown by the type flags.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.belbevan.www.jizhang.R;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mFieldWheels = new NumberPicker[FIELDS.length];
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        mWheels.setId(R.id.timepicker);
        for (int i = 0; i < FIELDS.length; i++) {
            mFieldWheels[i] = addWheel();
            mFieldWheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            mFieldWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> readWheels());
        }
        showDate();
    }

    /**
     * A null date throws here, while the library shows the current time.
     */
    public void setDate(Calendar date) {
        mDate.setTimeInMillis(date.getTimeInMillis());
        showDate();
    }

    /** Shown fields come from the wheels, hidden ones keep the date's value; the day is cut to the month. */
    private void readWheels() {
        int[] v = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            v[i] = mOptions.type[i] ? mFieldWheels[i].getValue() - (i == 1 ? 1 : 0) : mDate.get(FIELDS[i]);
        }
        mDate.set(v[0], v[1], 1, v[3], v[4], v[5]);
        mDate.set(Calendar.DAY_OF_MONTH, Math.min(v[2], mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        showDate();
    }

    /** Keeps the date inside the range, then puts it on the wheels. */
    private void showDate() {
        if (mOptions.startDate != null && mDate.before(mOptions.startDate)) {
            mDate.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mDate.after(mOptions.endDate)) {
            mDate.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
        // The month and day wheels always span a full year and month, and a date past the range is
        // clamped afterwards; the library narrows those wheels in the range's first and last
        // months.
        int[] min = {mOptions.startDate == null ? 1900 : mOptions.startDate.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {mOptions.endDate == null ? 2100 : mOptions.endDate.get(Calendar.YEAR), 12,
                mDate.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            mFieldWheels[i].setMaxValue(max[i]);
            mFieldWheels[i].setMinValue(min[i]);
            mFieldWheels[i].setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(mDate.getTime(), v);
    }
}
