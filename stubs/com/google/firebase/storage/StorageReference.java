// Stand-in for Firebase Storage's StorageReference: a path in the stand-in's bucket folder
// (see FirebaseStorage); an object is the file at that path.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.append(childPath.length() > 0 ? "/" : "").append(segment);
            }
        }
        return new StorageReference(childPath.toString());
    }

    /** Copies the file behind a file: or content: Uri to this path, replacing what was there. */
    public UploadTask putFile(Uri uri) {
        File target = new File(FirebaseStorage.bucket(), path);
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = open(uri)) {
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!partial.renameTo(target)) {
                throw new IOException("Cannot store " + path);
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException | SecurityException e) {
            partial.delete();
            return new UploadTask(Tasks.forException(e));
        }
    }

    /** A file: Uri of the stored object; fails when nothing is stored at this path. */
    public Task<Uri> getDownloadUrl() {
        File file = new File(FirebaseStorage.bucket(), path);
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    private static InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        Context context = FirebaseStorage.appContext();
        InputStream in = context == null ? null : context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("Cannot read " + uri);
        }
        return in;
    }
}
