/*
 * Writes a Bitmap as a JPEG into the DCIM/Camera folder of external storage and makes it visible
 * to the gallery. saveImage first compresses the bitmap to a file named after the title. It then
 * inserts a MediaStore record holding the file path and MIME type and broadcasts a media-scanner
 * request, showing a toast for success or failure. notifyMediaScanner sends the same scan
 * broadcast for any file. getInstance creates the single instance lazily under a lock.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存类
 */

public class MediaSaver {
    public static MediaSaver instance;

    public static MediaSaver getInstance() {
        if (instance == null) {
            // String.class is the same monitor that PrefsManager and SoundPoolManager lock, so
            // these lookups wait on one another.
            synchronized (String.class) {
                if (instance == null) {
                    instance = new MediaSaver();
                }
            }
        }
        return instance;
    }

    public static void notifyMediaScanner(Context context, File file) {
        //通知图库更新
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(scannerIntent);
        Log.d("TAGStorageUtils", "save cs finish");
    }

    public void saveImage(final Context context, Bitmap photo, String title) {
        String filePath;
        // The folder is not created here; if it is missing, FileOutputStream fails and the outer
        // catch shows the failure toast.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File file = null;
        FileOutputStream fos = null;
        filePath = null;
        try {
            try {
                // An existing file with the same title is overwritten, because FileOutputStream
                // truncates by default.
                file = new File(path, title + ".jpg");
                filePath = file.toString();
                fos = new FileOutputStream(filePath);
                // 90 is the JPEG quality on the 0 to 100 scale.
                photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // A file that could not be written gets no record and the failure toast.
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
            contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/jpeg");
            ContentResolver resolver = context.getContentResolver();//往Images.Media.EXTERNAL_CONTENT_URI中插入该图片的记录
            // The returned Uri is not kept; the broadcast below also asks the scanner to index the
            // file by path.
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            //发送广播
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, (Uri.parse("file://" + filePath))));
            Toast.makeText(context, "图片已保存至相册!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
