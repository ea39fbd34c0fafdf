/*
 * An OkHttp interceptor that signs every POST request before passing it on. Form fields are
 * URL-decoded, have newlines turned into spaces, and are sorted as "name=value&" strings. They are
 * joined with the trailing ampersand dropped, followed by the seconds timestamp, and hashed with
 * MD5 into lowercase hex. The result is added as "sign", together with "time", to a rebuilt form
 * body. Requests with any other method go through unchanged.
 */
package com.belbevan.www.jizhang.di;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpParamInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    // Seconds since the epoch, as a decimal string; the same value is both hashed and sent as
    // "time".
    String time = (System.currentTimeMillis() / 1000) + "";
    String method = request.method();
    StringBuilder sign = new StringBuilder();
    if ("POST".equals(method)) {
      RequestBody requestBody = request.body();
      FormBody.Builder formBuilder = new FormBody.Builder();
      // A POST whose body is not a FormBody, or has none, falls to the else branch and is sent
      // with a body holding only sign and time.
      if (requestBody instanceof FormBody) {
        FormBody body = (FormBody) requestBody;
        int length = body.size();
        List<String> array = new ArrayList<>();
        for (int i = 0; i < length; i++) {
          String name = body.encodedName(i);
          String value = body.encodedValue(i);
          // Values are decoded before signing, so the signature is computed over the plain text
          // and not over its percent-encoded form.
          name = URLDecoderString(name);
          value = URLDecoderString(value);
          name = name.replaceAll("\n", " ");
          value = value.replaceAll("\n", " ");
          array.add(name + "=" + value + "&");
          // add re-encodes the decoded name and value, so the rebuilt body carries the
          // newline-replaced text, not the original bytes.
          formBuilder.add(name, value);
        }
        // Sign over the sorted "name=value" pairs followed by the timestamp
        Collections.sort(array);
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : array) {
          stringBuilder.append(item);
        }
        // With no fields the builder is empty, nothing is trimmed, and only the timestamp is
        // hashed.
        if (!TextUtils.isEmpty(stringBuilder)) {
          sign.append(stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        sign.append(time);
        String sign_result = EncryptUtils.encryptMD5ToString(sign.toString()).toLowerCase();
        // sign and time are appended after the original fields, and addEncoded keeps them exactly
        // as written.
        formBuilder.addEncoded("sign", sign_result);
        formBuilder.addEncoded("time", time);
        requestBody = formBuilder.build();
        request = request.newBuilder().post(requestBody).build();
      } else {
        sign.append(time);
        String sign_result = EncryptUtils.encryptMD5ToString(sign.toString()).toLowerCase();
        formBuilder.addEncoded("sign", sign_result);
        formBuilder.addEncoded("time", time);
        requestBody = formBuilder.build();
        request = request.newBuilder().post(requestBody).build();
      }
    }
    return chain.proceed(request);
  }

  /**
   * Decodes percent-escapes and '+' as UTF-8; null input, or an UnsupportedEncodingException,
   * yields the empty string.
   */
  public static String URLDecoderString(String str) {
    String result = "";
    if (str == null) {
      return "";
    }
    try {
      result = URLDecoder.decode(str, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Hashes the UTF-8 bytes of content with MD5 and returns 32 lowercase hex characters, padding
   * bytes below 0x10 with a leading zero (0x0a becomes "0a"). A missing algorithm or charset is
   * rethrown unchecked.
   */
  public String md5Decode32(String content) {
    byte[] hash;
    try {
      hash = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("NoSuchAlgorithmException", e);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("UnsupportedEncodingException", e);
    }
    StringBuilder hex = new StringBuilder(hash.length * 2);
    for (byte b : hash) {
      if ((b & 0xFF) < 0x10)
        hex.append("0");
      hex.append(Integer.toHexString(b & 0xFF));
    }
    return hex.toString();
  }
}
