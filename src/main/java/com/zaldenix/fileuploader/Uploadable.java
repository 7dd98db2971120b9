package com.zaldenix.fileuploader;

import java.io.File;

/**
 * 可上传的内容：提供要上传的文件，其余字段由对应的 {@link UploadRequest} 读取
 */
public interface Uploadable {
    File getUploadedFile();
}
