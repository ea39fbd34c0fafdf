/*
 * Opens the picture selector for images only, from an activity or a fragment, with one fixed
 * setup: three-column grid, camera entry, preview, compression, GIFs allowed and optional cropping
 * with a square starting ratio. Both methods load images through the shared GlideEngine and start
 * the selector with PictureConfig.CHOOSE_REQUEST, the code the caller matches when the selection
 * comes back.
 */
package com.belbevan.www.jizhang.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PicSelectUtils {
    /**
     * 打开图片选择器
     * @param activity
     * @param maxSize
     * @param enableCrop
     * @param compressQuality
     */
    public static void open(Activity activity, int maxSize, boolean enableCrop, int compressQuality) {
        // Limits below 1 are raised to 1, and only a limit above 1 switches to multiple mode: 0
        // becomes 1 in single mode, while 9 allows up to nine images.
        maxSize = maxSize < 1 ? 1 : maxSize;
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSize)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(maxSize > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isPreviewImage(true) //图片是否可预览
                .isCamera(true) //可照相
                .isZoomAnim(true)
                .enableCrop(enableCrop) //可裁剪
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false) // 圆形裁剪
                .showCropFrame(false)// 是否显示裁剪框
                .showCropGrid(false)// 是否显示裁剪网格
                .isOpenClickSound(false)// 拍照是否开启声音
                .cropCompressQuality(compressQuality)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same setup as the activity variant except that no crop compression quality is passed;
     * preview and click sound go through the previewImage and openClickSound setters instead.
     */
    public static void open(Fragment fragment, int maxSize, boolean enableCrop) {
        maxSize = maxSize < 1 ? 1 : maxSize;
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSize)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(maxSize > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .previewImage(true) //图片是否可预览
                .isCamera(true) //可照相
                .isZoomAnim(true)
                .enableCrop(enableCrop) //可裁剪
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false) // 圆形裁剪
                .showCropFrame(false)// 是否显示裁剪框
                .showCropGrid(false)// 是否显示裁剪网格
                .openClickSound(false)// 拍照是否开启声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
