/*
 * Process-wide helper that pairs each course's PPT and video downloads and runs them through the
 * shared DLManager. Tasks are cached by course id in an LRU of fixed size. query rebuilds a
 * missing entry from DLManager's own task records, looked up by the course's download tags.
 * download creates both parts, stop halts the running ones, resume restarts or creates each part
 * as needed, and cancel removes the entry.
 */
package com.zaldenix.imooclib.ui.content;

import android.util.LruCache;

import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.imooclib.data.model.Course;
import com.zaldenix.imooclib.util.DownloadPathUtil;

class CourseDLManager {
    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static CourseDLManager sInstance = new CourseDLManager();
    private final DLManager mDLManager;
    private final LruCache<Integer, CourseDLTask> mCache;
    /**
     * The LruCache gets no sizeOf override, so this counts entries, not bytes. Once a 21st course
     * is cached, the least recently used one is dropped and later rebuilt by query.
     */
    private final static int SIZE = 20;

    static CourseDLManager getInstance() {
        return sInstance;
    }

    private CourseDLManager() {
        mCache = new LruCache<>(SIZE);
        mDLManager = DLManager.getInstance();
    }

    /**
     * The cache key is course.id alone; packId only shapes the tags used when rebuilding an entry
     * from DLManager.
     */
    CourseDLTask query(Course course, int packId) {
        CourseDLTask task = mCache.get(course.id);
        if (task == null) {
            DLTaskInfo taskPPT = null, taskVideo = null;
            if (course.hasPPT()) {
                String pptTag = course.getPPTDownloadTag(packId);
                taskPPT = mDLManager.getDLTaskInfo(pptTag);
            }
            if (course.hasVideo()) {
                String videoTag = course.getVideoDownloadTag(packId);
                taskVideo = mDLManager.getDLTaskInfo(videoTag);
            }
            // When neither part is known to DLManager, null is returned and nothing is cached, so
            // the next query asks DLManager again.
            if (taskPPT == null && taskVideo == null) {
                task = null; // 如果两个都不存在就清空
            } else {
                task = new CourseDLTask();
                task.taskPPT = taskPPT;
                task.taskVideo = taskVideo;
            }
            if (task != null) {
                mCache.put(course.id, task);
            }
        }
        return task;
    }

    /**
     * task must be non-null because its forwarding listeners are read. Both parts are always
     * created, and any part infos the task already held are replaced.
     */
    void download(Course course, int packId, int packOwnerId, CourseDLTask task, CourseDLTask.TDListener listener) {
        // PPT
        DLTaskInfo taskPPT = new DLTaskInfo();
        taskPPT.tag = course.getPPTDownloadTag(packId);
        taskPPT.filePath = DownloadPathUtil.mergePPTPath(course.id);
        taskPPT.fileName = DownloadPathUtil.mergePPTFileName(course.id);
        taskPPT.category = "imooc_course_ppt";
        taskPPT.initalizeUrl(DownloadPathUtil.getZipUrl(course));
        // The task's own forwarding listener is attached before the task is queued, so early
        // callbacks already reach task.mListener.
        taskPPT.setDListener(task.mPPTListener);
        task.taskPPT = taskPPT;

        // Video
        DLTaskInfo taskVideo = new DLTaskInfo();
        taskVideo.tag = course.getVideoDownloadTag(packId);
        taskVideo.filePath = DownloadPathUtil.mergeVideoPath(course.id);
        taskVideo.fileName = DownloadPathUtil.mergeVideoFileName(course.id);
        taskVideo.initalizeUrl(DownloadPathUtil.getVideoUrl(course, packOwnerId, packId));
        taskVideo.category = "imooc_course_video";
        // Only the video download gets a chunk size.
        taskVideo.setChunkSize(course.getVideoChunkSize());
        taskVideo.setDListener(task.mVideoListener);
        task.taskVideo = taskVideo;

        task.mListener = listener;

        mDLManager.addDownloadTask(taskPPT);
        mDLManager.addDownloadTask(taskVideo);
        // Putting again also moves this course to the most-recently-used end of the cache.
        mCache.put(course.id, task);
    }

    /**
     * Parts in any other state are left as they are, so stopping a finished or failed part does
     * nothing.
     */
    void stop(CourseDLTask task) {
        // states 2 and 3: still downloading
        if (task.taskPPT != null) {
            if (task.taskPPT.state == 2 ||
                    task.taskPPT.state == 3) {
                mDLManager.stopTask(task.taskPPT);
            }
        }
        if (task.taskVideo != null) {
            if (task.taskVideo.state == 2 ||
                    task.taskVideo.state == 3) {
                mDLManager.stopTask(task.taskVideo);
            }
        }
    }

    /**
     * Each part is handled on its own: an existing part is resumed only from state 4 or -1, and a
     * missing part is built as in download. For example, an entry from query with only a video
     * record gets a new PPT task added and its video resumed.
     */
    void resume(CourseDLTask task, Course course, int packId, int packOwnerId) {
        // states 4 and -1: stopped or failed
        if (task.taskPPT != null) {
            if (task.taskPPT.state == 4 ||
                    task.taskPPT.state == -1) {
                // Part infos rebuilt by query come from DLManager without this task's listeners,
                // so they are attached again before resuming.
                task.taskPPT.setDListener(task.mPPTListener);
                mDLManager.resumeTask(task.taskPPT);
            }
        } else {
            // PPT
            DLTaskInfo taskPPT = new DLTaskInfo();
            taskPPT.tag = course.getPPTDownloadTag(packId);
            taskPPT.filePath = DownloadPathUtil.mergePPTPath(course.id);
            taskPPT.fileName = DownloadPathUtil.mergePPTFileName(course.id);
            taskPPT.category = "imooc_course_ppt";
            taskPPT.initalizeUrl(DownloadPathUtil.getZipUrl(course));
            taskPPT.setDListener(task.mPPTListener);
            task.taskPPT = taskPPT;

            mDLManager.addDownloadTask(taskPPT);
        }
        if (task.taskVideo != null) {
            if (task.taskVideo.state == 4 ||
                    task.taskVideo.state == -1) {
                task.taskVideo.setDListener(task.mVideoListener);
                mDLManager.resumeTask(task.taskVideo);
            }
        } else {
            // Video
            DLTaskInfo taskVideo = new DLTaskInfo();
            taskVideo.tag = course.getVideoDownloadTag(packId);
            taskVideo.filePath = DownloadPathUtil.mergeVideoPath(course.id);
            taskVideo.fileName = DownloadPathUtil.mergeVideoFileName(course.id);
            taskVideo.initalizeUrl(DownloadPathUtil.getVideoUrl(course, packOwnerId, packId));
            taskVideo.category = "imooc_course_video";
            taskVideo.setChunkSize(course.getVideoChunkSize());
            taskVideo.setDListener(task.mVideoListener);
            task.taskVideo = taskVideo;

            mDLManager.addDownloadTask(taskVideo);
        }
    }

    void cancel(CourseDLTask task, Course course) {
        if (task.taskPPT != null) {
            mDLManager.cancelTask(task.taskPPT);
        }
        if (task.taskVideo != null) {
            mDLManager.cancelTask(task.taskVideo);
        }
        // Dropping the entry makes the next query consult DLManager afresh.
        mCache.remove(course.id);
    }
}
