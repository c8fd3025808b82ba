/*
 * Reads a whole file into memory and returns it as a Base64 string, or null when anything fails,
 * such as a missing file.
 */
package com.galrabex.jkao.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class FileUtils {


    /**
     * from File url to BASE64 String
     *
     * @param url
     * @return
     */
    static public String fileBase64String(File url) {
        try {
            //文件输入流
            FileInputStream fileInputStream = new FileInputStream(url);
            //创建字节数组输出流
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            //创建字节数组
            byte[] buff = new byte[1024];
            //定义数据长度
            int rc = 0;
            //循环读取
            while ((rc = fileInputStream.read(buff)) >= 0) {
                //写入到对应的流
                byteArrayOutputStream.write(buff, 0, rc);
            }
            //关闭输入流
            fileInputStream.close();
            //获取二进制数据
            byte[] in2b = byteArrayOutputStream.toByteArray();
            //得到base64字符串
            String base64String = new String(android.util.Base64.encodeToString(in2b, android.util.Base64.DEFAULT));
            return base64String;
        } catch (Exception e) {
            // Every exception becomes null, so callers must check for null.
            return null;
        }

    }

}
