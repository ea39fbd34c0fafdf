/*
 * Switches a FrameLayout between its XML content and three generated state views. The constructor
 * only creates the state views. onFinishInflate appends them after the inflated children and
 * applies the stored state. Each setLayoutState call walks all children and shows exactly those
 * that belong to the state.
 */
package com.belbevan.www.jizhang.view.loadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its own children (the content) or one of the loading, error and no-data views, per {@link State}.
 * The error view calls the LoadFailedRetryListener when tapped.
 */
public class LoadLayout extends FrameLayout {

    /**
     * Starts as SUCCESS, so the content shows until a caller sets another state.
     */
    private int state = State.SUCCESS;
    private View loadingView, errorView, noDataView;
    private LoadFailedRetryListener loadFailedListener;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        errorView = stateText(context, "加载失败，点击重试");
        // Reads the listener field at tap time, so setLoadFailedListener may be called after
        // construction.
        errorView.setOnClickListener(v -> {
            if (loadFailedListener != null) {
                loadFailedListener.onLoadFailed();
            }
        });
        noDataView = stateText(context, "暂无数据");
    }

    private static TextView stateText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFF888888);
        textView.setPadding(40, 40, 40, 40);
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (View view : new View[]{loadingView, errorView, noDataView}) {
            // Added last, the state views draw above the content and are centered.
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Applies any state set before inflation finished.
        setLayoutState(state);
    }

    public void setLayoutState(int state) {
        this.state = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show;
            if (child == loadingView) {
                show = state == State.LOADING;
            } else if (child == errorView) {
                show = state == State.FAILED;
            } else if (child == noDataView) {
                show = state == State.NO_DATA;
            } else {
                show = state == State.SUCCESS;
            }
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public int getState() {
        return state;
    }

    public void setLoadFailedListener(LoadFailedRetryListener loadFailedListener) {
        this.loadFailedListener = loadFailedListener;
    }
}
