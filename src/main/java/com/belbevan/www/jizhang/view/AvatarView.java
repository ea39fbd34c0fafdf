/*
 * Circular avatar image that shows a bundled default picture until a non-empty URL is loaded
 * through Glide, and falls back to the same picture when loading fails.
 */
package com.belbevan.www.jizhang.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevan.www.jizhang.R;

public class AvatarView extends CircleImageView{

    private Context context;

    public AvatarView(Context context) {
        super(context);
        initCus(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCus(context);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCus(context);
    }

    public void setAvatar(String url){
        if (TextUtils.isEmpty(url)){
            setImageResource(R.mipmap.default_avatar);
        }else{
            // The error drawable replaces the image only if the request fails, so a bad URL still
            // ends up showing the default avatar.
            Glide.with(context).load(url).apply(new RequestOptions().error(R.mipmap.default_avatar)).into(this);
        }
    }

    public void setDefault(){
        setImageResource(R.mipmap.default_avatar);
    }

    /**
     * The context is kept for later Glide calls, and every constructor shows the default avatar
     * immediately.
     */
    private void initCus(Context context){
        this.context = context;
        setImageResource(R.mipmap.default_avatar);
    }

}
