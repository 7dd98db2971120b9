/*
 * Holds one course's PPT and video DLTaskInfo and forwards each part's IDListener callbacks to a
 * single TDListener, using PPT- or video-specific methods. Its getters read part state and byte
 * counts, returning 0 or false for a missing part, and getState folds both parts into one state
 * value.
 */
package com.zaldenix.imooclib.ui.content;

import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.dlex.interfaces.IDListener;

import java.io.File;

class CourseDLTask {
    DLTaskInfo taskPPT, taskVideo;
    /**
     * Set by CourseDLManager.download or setDListener and may be null; every forwarding callback
     * checks it first.
     */
    TDListener mListener;
    /**
     * onPrepare is ignored, and onError drops its status code and message before forwarding.
     */
    IDListener mPPTListener = new IDListener() {
        @Override
        public void onPrepare() {

        }

        @Override
        public void onStart(String fileName, String realUrl, int fileLength) {
            if (mListener != null) {
                mListener.onPPTStart(fileName, realUrl, fileLength);
            }
        }

        @Override
        public void onProgress(int progress) {
            if (mListener != null) {
                mListener.onPPTProgress(progress);
            }
        }

        @Override
        public void onStop(int progress) {
            if (mListener != null) {
                mListener.onPPTStop(progress);
            }
        }

        @Override
        public void onFinish(File file) {
            if (mListener != null) {
                mListener.onPPTFinish(file);
            }
        }

        @Override
        public void onError(int status, String error) {
            if (mListener != null) {
                mListener.onPPTError();
            }
        }
    };
    IDListener mVideoListener = new IDListener() {
        @Override
        public void onPrepare() {

        }

        @Override
        public void onStart(String fileName, String realUrl, int fileLength) {
            if (mListener != null) {
                mListener.onVideoStart(fileName, realUrl, fileLength);
            }
        }

        @Override
        public void onProgress(int progress) {
            if (mListener != null) {
                mListener.onVideoProgress(progress);
            }
        }

        @Override
        public void onStop(int progress) {
            if (mListener != null) {
                mListener.onVideoStop(progress);
            }
        }

        @Override
        public void onFinish(File file) {
            if (mListener != null) {
                mListener.onVideoFinish(file);
            }
        }

        @Override
        public void onError(int status, String error) {
            if (mListener != null) {
                mListener.onVideoError();
            }
        }
    };

    void setDListener(TDListener listener) {
        mListener = listener;
    }

    boolean getPPTFinished() {
        // State 5 is the value that both finished checks test for.
        return taskPPT != null && taskPPT.state == 5;
    }

    boolean getVideoFinished() {
        return taskVideo != null && taskVideo.state == 5;
    }

    int getPPTProgress() {
        // These are byte counts taken from currentBytes, not percentages.
        return taskPPT != null ? taskPPT.currentBytes : 0;
    }

    int getVideoProgress() {
        return taskVideo != null ? taskVideo.currentBytes : 0;
    }

    int getPPTTotal() {
        return taskPPT != null ? taskPPT.totalBytes : 0;
    }

    int getVideoTotal() {
        return taskVideo != null ? taskVideo.totalBytes : 0;
    }

    boolean isPPTFileExist() {
        return taskPPT != null && taskPPT.isFileExist();
    }

    boolean isVideoFileExist() {
        return taskVideo != null && taskVideo.isFileExist();
    }

    boolean isPPTError() {
        return taskPPT != null && taskPPT.state == -1;
    }

    boolean isVideoError() {
        return taskVideo != null && taskVideo.state == -1;
    }

    /**
     * A missing part makes the combined state 4, which resume also accepts. With both parts
     * present, equal states are returned as is. Otherwise 3 wins, or the smaller value is used:
     * PPT 5 with video 4 gives 4, PPT 2 with video 3 gives 3, and PPT -1 with video 5 gives -1.
     */
    int getState() {
        if (taskPPT == null && taskVideo == null) {
            return -1;
        } else if (taskPPT == null || taskVideo == null) {
            return 4;
        }
        int statePPT = taskPPT.state, stateVideo = taskVideo.state;
        if (statePPT != stateVideo) {
            // either part still downloading counts as downloading
            if (statePPT == 3 || stateVideo == 3) {
                return 3;
            }
            return Math.min(statePPT, stateVideo);
        }
        return statePPT;
    }

    /**
     * One receiver for both parts, each event split into a PPT and a video method. Progress and
     * stop values are passed through from the download callbacks unchanged.
     */
    interface TDListener {
        void onPPTStart(String fileName, String realUrl, int fileLength);

        void onPPTProgress(int progress);

        void onPPTStop(int progress);

        void onPPTFinish(File file);

        void onPPTError();

        void onVideoStart(String fileName, String realUrl, int fileLength);

        void onVideoProgress(int progress);

        void onVideoStop(int progress);

        void onVideoFinish(File file);

        void onVideoError();
    }
}
