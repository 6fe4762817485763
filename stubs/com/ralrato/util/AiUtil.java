// Stand-in for the speech engine SDK's file helpers.
package com.ralrato.util;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the speech engine SDK's file helpers. */
public final class AiUtil {
  /** The app's external files folder, or its internal one when there is no external storage. */
  public static File externalFilesDir(Context context) {
    File dir = context.getExternalFilesDir(null);
    return dir != null ? dir : context.getFilesDir();
  }

  /** Writes the stream to the file, making its folder when needed. */
  public static void writeToFile(File file, InputStream stream) throws IOException {
    file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      stream.transferTo(out);
    }
  }
}
