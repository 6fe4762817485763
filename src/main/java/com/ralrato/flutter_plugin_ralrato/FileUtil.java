package com.ralrato.flutter_plugin_ralrato;

import android.content.Context;

import com.ralrato.util.AiUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Copies the engine's packaged resources out of the app's assets, so the engine can open them as files. */
public class FileUtil {

  /**
   * Copies assetsPath/fileName from the app's assets into the app's files.
   * @return the copy, or null when the asset is not there
   */
  public static File copyRes(Context context, String assetsPath, String fileName) throws IOException {
    InputStream stream;
    try {
      stream = context.getAssets().open(assetsPath + "/" + fileName);
    } catch (FileNotFoundException e) {
      return null;
    }
    File file = new File(context.getFilesDir(), fileName);
    try {
      AiUtil.writeToFile(file, stream);
    } finally {
      stream.close();
    }
    return file;
  }
}
