/*
 * Static helpers over java.io.File and Android's Environment that check whether a path exists,
 * return external storage's absolute path and create directories.
 */
package com.ralverel.tools;

import android.os.Environment;

import java.io.File;

public class FileUtil {
	
	public static boolean isExistFile(String path) {
		return new File(path).exists();
	}
	
	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	public static void makeDir(String path) {
		new File(path).mkdirs();
	}
}
