/*
 * Uploads local files to an object storage bucket and offers a few related file and video helpers.
 * A static client is built once by init and shared by every upload and sync call on the singleton.
 * uploadFile builds a sharded object key, uploads asynchronously and hands the result to an
 * OnFileUploadListener on the main thread. batchUpload runs blocking uploads one by one on a
 * worker thread and stops at the first error. writeToFile and getVideoParam are local helpers that
 * do not touch the client.
 */
package com.belbevan.www.jizhang.utils.oss;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belbevan.www.jizhang.app.data.api.ApiConfig;
import com.belbevan.www.jizhang.utils.UUIDUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class OssUtils {

    /**
     * Shared storage client; it stays null until init runs, and uploadFile then returns null
     * without calling its listener.
     */
    private static OSS oss;

    /**
     * The endpoint can be overridden by the JVM system property "api.host"; otherwise the built-in
     * default is used.
     */
    private static String endpoint=System.getProperty("api.host","http://oss-cn-beijing.aliyuncs.com");
    private static String ALIYUN_BUCKET="fool-account";

    /**
     * Lazily created singleton returned by getInstance; it holds no state of its own, since the
     * client is static.
     */
    private static OssUtils aliyunUtils;


    /**
     * Must run before any upload; each call replaces the shared client with a new one.
     */
    public static void init(Application application){
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are 15 * 1000 = 15000 ms. At most 5 requests run at once, and a failed
        // request is retried up to 2 times.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(application, endpoint, credentialProvider, conf);
    }

    public static OssUtils getInstance() {
        if (aliyunUtils == null) {
            aliyunUtils = new OssUtils();
        }
        return aliyunUtils;
    }

    /**
     *上传单个文件
     */
    public  OSSAsyncTask uploadFile(String path, String dir, final OnFileUploadListener listener){
        // A null return means nothing was started and no listener callback will ever fire.
        if(oss==null||TextUtils.isEmpty(path)){
            return null;
        }
        // The extension keeps its dot: "/sdcard/a/photo.jpg" gives ".jpg", and a path with no dot
        // gives "".
        int dotIndex=path.lastIndexOf(".");
        String ext=dotIndex==-1?"":path.substring(dotIndex);
        String obj=UUIDUtils.getUuid();

        // The key starts with "dev/" or "prod/" depending on ApiConfig.isDebug(), followed by dir
        // and a slash when dir is non-empty.
        StringBuffer tempPath=new StringBuffer((ApiConfig.isDebug()? "dev/":"prod/")+(TextUtils.isEmpty(dir)?"":dir+"/"));

        // Each of the first eight id characters becomes one folder level, so the id needs at least
        // 8 characters or substring throws. For example, dir "avatar", id "abcd1234ef" and ".jpg"
        // give "prod/avatar/a/b/c/d/1/2/3/4/abcd1234ef.jpg" in a release build.
        for (char c: obj.substring(0,8).toCharArray()) {
            tempPath.append(c+"/");
        }

        tempPath.append(obj+ext);

        PutObjectRequest objectRequest=new PutObjectRequest(ALIYUN_BUCKET,tempPath.toString(),path);
        // The returned SDK task lets the caller keep a handle on the running upload.
        return oss.asyncPutObject(objectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The SDK callback thread is not the UI thread, so the result is re-emitted
                // through RxJava and observed on the Android main thread before the listener runs.
                Observable.just(path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                            if (listener!=null){
                                // The "remoteUrl" passed on is the bucket-relative object key
                                // built above, not a full URL.
                                listener.uploadSuccess(tempPath.toString(),path);
                            }
                        },e->{
                            if (listener!=null){
                                listener.uploadFail();
                            }
                        });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure details from both exceptions are dropped; the listener only learns that
                // the upload failed.
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                    if (listener!=null){
                        listener.uploadFail();
                    }
                }, e->{
                    if (listener!=null){
                        listener.uploadFail();
                    }
                });
            }
        });
    }

    /**
     * Uploads run in list order on a new background thread, and the listener is called on that
     * thread, not the main thread. An empty list reports success at once.
     */
    public  void batchUpload(List<UploadParam> uploadFilePaths,BatchUploadListener listener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < uploadFilePaths.size(); i++) {
                    String uploadFilePath=uploadFilePaths.get(i).getFilePath();
                    String objectKey=uploadFilePaths.get(i).getFileName();
                    try {
                        // Each file's name is used unchanged as the object key, with none of the
                        // prefixing that uploadFile applies.
                        syncPutObject(objectKey,uploadFilePath);
                    } catch (ClientException e) {
                        if (listener!=null){
                            listener.fail(e);
                        }
                        // Returning here skips the remaining files and the success callback, so
                        // fail and success are never both reported.
                        return;
                    } catch (ServiceException e) {
                        if (listener!=null){
                            listener.fail(e);
                        }
                        return;
                    }
                }
                if (listener!=null){
                    listener.success();
                }
            }
        }).start();

    }

    /**
     * Exactly one of the two methods is called per batchUpload, and only when a listener was
     * given.
     */
    public interface BatchUploadListener{

        void success();

        void fail(Exception e);

    }
    /**
     * 同步上传
     */
    public void syncPutObject(String objectKey,String filePath) throws ClientException, ServiceException {
        PutObjectRequest put = new PutObjectRequest(ALIYUN_BUCKET, objectKey, filePath);
        oss.putObject(put);
    }



    /**
     * Uses the client passed in rather than the shared static one. The progress and completion
     * callbacks are handed straight to the SDK.
     */
    public  OSSAsyncTask<GetObjectResult> downloadFile(OSS oss,String objectKey,OSSProgressCallback<GetObjectRequest> callbackProgress,OSSCompletedCallback<GetObjectRequest, GetObjectResult> callbackResult){
        GetObjectRequest get = new GetObjectRequest(ALIYUN_BUCKET,objectKey);
        get.setProgressListener(callbackProgress);

        return oss.asyncGetObject(get, callbackResult);
    }

    //获取视频播放器
    private  MediaPlayer getVideoMediaPlayer(Context context, File file){
        MediaPlayer mediaPlayer=null;

        try {
            mediaPlayer=MediaPlayer.create(context, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }
    /**
     * 从InputStream中获取字节，写入文件存储，成功返回文件
     */
    public  File writeToFile(String dirName, String fileName, InputStream is) {
        File fileResult = null;
        File file = null;

        // "removed" is the storage state string for removed external media; in that case the
        // folder goes under the data directory instead of the public Pictures directory.
        if ("removed".equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getDataDirectory(), dirName);
        } else {
            file = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    dirName);
        }

        // Returns null when the folder is missing and cannot be created.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }

        // An existing file with this name is overwritten, because FileOutputStream truncates it.
        fileResult = new File(file, fileName);

        FileOutputStream os = null;
        // A read or write error returns null instead of a partly written file.
        try {
            byte[] buffer = new byte[1024];
            os = new FileOutputStream(fileResult);
            int len = 0;

            // read returns -1 only at end of stream; len may be shorter than the buffer, so only
            // len bytes are written.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                os.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fileResult = null;
        } finally {
            // This method closes the caller's input stream as well as its own output stream, so
            // the stream must not be reused afterwards.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return fileResult;
    }
    /**
     * Video metadata holder: duration in milliseconds as reported by MediaPlayer, and frame size
     * in pixels.
     */
    public static class VideoParam{
        long duration;
        int width;
        int height;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Opens a player only to read metadata. If the file cannot be opened, all three values are
     * returned as 0 instead of null.
     */
    public  VideoParam getVideoParam(Context context, File file){
        MediaPlayer mediaPlayer=getVideoMediaPlayer(context, file);
        long duration=mediaPlayer==null?0:mediaPlayer.getDuration();
        int height=mediaPlayer==null?0:mediaPlayer.getVideoHeight();
        int width=mediaPlayer==null?0:mediaPlayer.getVideoWidth();
        if (mediaPlayer != null) {
            // Releases the player's native resources once the three values have been copied out.
            mediaPlayer.release();
        }

        VideoParam param=new VideoParam();
        param.setDuration(duration);
        param.setHeight(height);
        param.setWidth(width);
        return param;
    }


    /**
     * Pairs the object key used in the bucket (fileName) with the local file to upload (filePath).
     */
    public static class UploadParam{
        private String fileName;

        private String filePath;

        public UploadParam(String fileName, String filePath) {
            this.fileName = fileName;
            this.filePath = filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
