/*
 * Bitmap helpers: one draws an image over a vertical two-colour gradient, one fetches and decodes
 * an image from a URL over a blocking connection, and one writes a bitmap as PNG into the public
 * Downloads directory. They do not depend on each other. returnBitMap does network I/O on the
 * calling thread, so on Android it has to run off the main thread.
 */
package com.galrabex.jkao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public class ImageUtils {


    /**
     * 更改bitmap背景色
     * 在bitmap下方绘制从上到下的渐变背景
     *
     * @param inputBitmap
     * @param startColor
     * @param endColor
     * @return
     */
    public static Bitmap changeBitmapBackground(Bitmap inputBitmap, int startColor, int endColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The output has the input's size and always uses ARGB_8888, so it can hold the gradient
        // and any transparency.
        Bitmap outBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{startColor, endColor});
        gradientDrawable.setBounds(0, 0, inputBitmap.getWidth(), inputBitmap.getHeight());
        // The gradient is drawn first and the image on top, so only the image's transparent pixels
        // show the gradient.
        gradientDrawable.draw(canvas);
        canvas.drawBitmap(inputBitmap, 0, 0, paint);
        return outBitmap;
    }

    public static Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            // Asking for the length already opens the connection. The value is -1 when the server
            // sends none; the buffer then takes the default size.
            int length = conn.getContentLength();//获取文件大小
            conn.connect();
            InputStream is = conn.getInputStream();
            // When the length is known, the buffer is sized to hold the whole body.
            BufferedInputStream bis = new BufferedInputStream(is, length > 0 ? length : 8192);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;//保持原始尺寸

            // decodeStream returns null when the data is not an image it can decode.
            bitmap = BitmapFactory.decodeStream(bis, new Rect(0, 0, 0, 0), options);
            bis.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Null when the URL is malformed (MalformedURLException is an IOException), the connection
        // fails or decoding fails.
        return bitmap;
    }

    /**
     * 保存文件(Download 目录)
     *
     * @param bm
     * @param code
     * @throws IOException
     */
    public static File saveFile(Bitmap bm, String code) throws IOException {
        String Path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The name is the current time in milliseconds, an underscore, the code and ".png", so
        // code "A1" gives a name like 123_A1.png.
        String myCaptureFile = String.format("%d_%s.png", Calendar.getInstance().getTimeInMillis(), code);
        File file = new File(Path, myCaptureFile);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // PNG, as the name says, is lossless and ignores the quality. IOException from the stream
        // reaches the caller.
        bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bos.flush();
        bos.close();
        return file;
    }
}
