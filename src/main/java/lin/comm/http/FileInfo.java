/*
 * Wraps the File that a download wrote, passed as the result to a download listener.
 */
package lin.comm.http;

import java.io.File;

/**
 * 下载得到的文件
 */
public class FileInfo {
    private File file;

    public FileInfo(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
