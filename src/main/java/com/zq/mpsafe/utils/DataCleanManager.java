/*
 * Deletes everything inside the app's internal and external cache directories but keeps the two
 * directories themselves.
 */
package com.zq.mpsafe.utils;

import android.content.Context;

import java.io.File;

public class DataCleanManager {

    /**
     * 清除内部和外部缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Clears the contents before each directory is deleted, since File.delete fails on a non-empty
     * directory. A null dir or a plain file makes listFiles give null, which ends the recursion;
     * delete failures are ignored.
     */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
            child.delete();
        }
    }
}
