/*
 * Callback contract for reporting whether a single file upload succeeded or failed.
 */
package com.belbevan.www.jizhang.utils.oss;

public interface OnFileUploadListener {

    /**上传成功*/
     void uploadSuccess(String remoteUrl, String localFile);

    /** 上传失败*/
     void uploadFail();

}
