/*
 * Saves a bitmap as a full-quality JPEG under a folder named after the app inside the app's
 * external Pictures directory, and returns a file Uri for it. The file name carries a random
 * number.
 */
package edu.garvenex.android.meeplesell.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import edu.garvenex.android.meeplesell.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class ImageUtils {

    public static Uri saveToGallery(Bitmap image, Context context) {
        File sd = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));

        boolean success = true;
        if (!sd.exists()) {
            success = sd.mkdirs();
        }
        // A failed mkdirs is only logged and the write is still attempted.
        if (!success) {
            Log.d("PHOTO", sd.getAbsolutePath());
        }
        File dest = new File(sd, createFileName());

        try {
            FileOutputStream out = new FileOutputStream(dest);
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Uri.fromFile(dest);
    }

    private static String createFileName() {
        Random rand = new Random();
        int n = 10000;
        // Gives 0–9999, so names range from "Profile0.jpg" to "Profile9999.jpg".
        n = rand.nextInt(n);

        return "Profile" + n + ".jpg";
    }
}
