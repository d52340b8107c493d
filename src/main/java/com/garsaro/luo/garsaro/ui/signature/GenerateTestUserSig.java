/*
 * Produces a UserSig string for a user id. It signs the id, app id, issue time and lifetime with
 * HMAC-SHA256, writes those same fields plus the signature into a JSON object, deflates the JSON
 * bytes, and base64-encodes the result with three characters swapped. genTestUserSig drives the
 * steps; hmacsha256, compress and base64UrlSafe each handle one stage and share only the
 * constants.
 */
package com.garsaro.luo.garsaro.ui.signature;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * IM 登录签名 UserSig：用户id、SDKAPPID、签发时间、有效期 用密钥做 HMAC-SHA256，
 * 连同这些字段写成 JSON，再压缩(Deflater)、base64，并替换成 url 安全的字符
 */
public class GenerateTestUserSig {

    /**
     * IM 应用的 SDKAPPID（与 BaseApp 的默认 SDKAppID 相同）
     */
    public static final int SDKAPPID = 0;

    /**
     * 签名有效期 单位秒，7天
     */
    private static final int EXPIRETIME = 604800;

    /**
     * 计算签名用的加密密钥（占位，正式密钥不放在客户端）
     */
    private static final String SECRETKEY = "YOUR_IM_SECRET_KEY";

    public static String genTestUserSig(String userId) {
        // Seconds since the epoch. The same value goes into both the signed text and the JSON, so
        // the two must come from this one reading.
        long currTime = System.currentTimeMillis() / 1000;
        String sig = hmacsha256(userId, currTime);
        try {
            JSONObject sigDoc = new JSONObject();
            sigDoc.put("TLS.ver", "2.0");
            sigDoc.put("TLS.identifier", userId);
            sigDoc.put("TLS.sdkappid", SDKAPPID);
            sigDoc.put("TLS.expire", EXPIRETIME);
            sigDoc.put("TLS.time", currTime);
            sigDoc.put("TLS.sig", sig);
            return base64UrlSafe(compress(sigDoc.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    //对 用户id、SDKAPPID、签发时间、有效期 做 HMAC-SHA256，返回 base64
    private static String hmacsha256(String identifier, long currTime) {
        // Every line, including the last, ends in a newline; changing the order, the labels or the
        // separators changes the signature.
        String contentToBeSigned = "TLS.identifier:" + identifier + "\n"
                + "TLS.sdkappid:" + SDKAPPID + "\n"
                + "TLS.time:" + currTime + "\n"
                + "TLS.expire:" + EXPIRETIME + "\n";
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] signed = hmac.doFinal(contentToBeSigned.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            // Algorithm lookup and key errors are rethrown unchecked, so callers never see a
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] compress(byte[] input) {
        Deflater compressor = new Deflater();
        compressor.setInput(input);
        compressor.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        // Deflate can need several passes when the output exceeds the 2048-byte buffer; len is the
        // number of bytes written in this pass.
        while (!compressor.finished()) {
            int len = compressor.deflate(buffer);
            out.write(buffer, 0, len);
        }
        // Frees the deflater's native memory once all output has been collected.
        compressor.end();
        return out.toByteArray();
    }

    // base64 后 '+' -> '*'，'/' -> '-'，'=' -> '_'
    private static String base64UrlSafe(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP)
                .replace('+', '*')
                .replace('/', '-')
                .replace('=', '_');
    }
}
