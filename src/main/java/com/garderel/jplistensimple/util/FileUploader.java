package com.garderel.jplistensimple.util;

/**
 * The app's names for the upload types of com.zaldenix.fileuploader: a request is handed to
 * com.zaldenix.fileuploader.FileUploader.getInstance().upload(...).
 */
public class FileUploader {

    /**
     * Something to upload: its file, plus whatever its request reads for the form fields.
     */
    public interface Uploadable extends com.zaldenix.fileuploader.Uploadable {
    }

    /**
     * One upload: the subclass gives the address, the form fields and how to read the answer.
     */
    public abstract static class UploadRequest<U extends Uploadable, R>
            extends com.zaldenix.fileuploader.UploadRequest<U, R> {

        public UploadRequest(U uploadable) {
            super(uploadable);
        }
    }
}
