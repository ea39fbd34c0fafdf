/*
 * Text view that applies a bundled font from the app assets in every constructor, so instances
 * from code and from XML look the same.
 */
package com.belbevan.www.jizhang.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 *   特殊字体Textview
 */
public class NumTextView extends AppCompatTextView {

    public NumTextView(Context context) {
        super(context);
        initView(context);
    }

    public NumTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    private void initView(Context context){
        // Each instance loads the typeface from the asset path anew, so the file must exist at
        // fonts/dinot_medium_ttf.ttf inside the assets folder.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/dinot_medium_ttf.ttf"));
    }

    public NumTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
