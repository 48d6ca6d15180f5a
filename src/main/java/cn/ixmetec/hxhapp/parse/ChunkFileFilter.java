/*
 * Accepts only regular files whose names start with chunk_ and end with .json, such as
 * chunk_3.json.
 */
package cn.ixmetec.hxhapp.parse;

import java.io.File;
import java.io.FileFilter;

class ChunkFileFilter implements FileFilter {
    public ChunkFileFilter(ChunkUploadStore store) {
    }

    @Override
    public boolean accept(File pathname) {
        String name = pathname.getName();
        return pathname.isFile() && name.startsWith("chunk_") && name.endsWith(".json");
    }
}
