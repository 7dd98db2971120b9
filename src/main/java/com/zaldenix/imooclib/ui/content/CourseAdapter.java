/*
 * Shows a list of courses in a RecyclerView, one row per course, with buy, download, pause,
 * resume/retry and play controls and a progress bar. On each bind, a row first checks whether the
 * course must be bought. If not, it looks up any existing download: a combined CourseDLTask from
 * CourseDLManager when the course has both PPT and video, otherwise a single DLTaskInfo from
 * DLManager for its PPT, video or text. Task states -1 through 5 map to the visible controls.
 * Download clicks go through a PermissionRequester, and onDownloadPermissionGranted starts the
 * task. Listeners then redraw the row from download callbacks, but only while the row still shows
 * the course they were made for.
 */
package com.zaldenix.imooclib.ui.content;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.dlex.interfaces.SimpleDListener;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.Course;
import com.zaldenix.imooclib.data.model.MbText;
import com.zaldenix.imooclib.ui.av.PPTActivity;
import com.zaldenix.imooclib.ui.av.TextActivity;
import com.zaldenix.imooclib.ui.av.VideoNewActivity;
import com.zaldenix.imooclib.util.DownloadPathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * CourseHolder is an inner class and reads mPackId, mOwnerId and mPurchased at click time, so a
 * later setData also changes what existing rows do.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseHolder> {
    /**
     * setData stores the caller's list reference. The list starts empty, so getItemCount returns 0
     * until setData runs, and passing null would make getItemCount throw.
     */
    private List<Course> mData = new ArrayList<>();
    private int mPackId;
    private int mOwnerId;
    private int mGroupId;
    /**
     * When true, needToBuy is false for every row, whatever the course's cost.
     */
    private boolean mPurchased = false;

    /**
     * May stay null, and then tapping download does nothing.
     */
    private PermissionRequester mPermissionRequester;
    private final DLManager mDLManager;
    private final IMoocDBManager mDBManager;

    /**
     * userid becomes mOwnerId and itemId becomes mPackId. Both feed download tags, paths and
     * activity intents.
     */
    public void setData(List<Course> data, boolean purchased, int userid, int itemId, int groupId) {
        mData = data;
        mPurchased = purchased;
        mOwnerId = userid;
        mPackId = itemId;
        mGroupId = groupId;
        // Rebinds every row, so each holder re-runs setItem and queries its download task again.
        notifyDataSetChanged();
    }

    public void setPermissionRequester(PermissionRequester permissionRequester) {
        mPermissionRequester = permissionRequester;
    }

    public CourseAdapter(DLManager dlManager, IMoocDBManager dbManager) {
        mDLManager = dlManager;
        mDBManager = dbManager;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    @NonNull
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new CourseHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.imooc_item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHolder holder, int position) {
        // Holders are recycled, so setItem must reset every control for the new course.
        holder.setItem(mData.get(position));
    }

    /**
     * One row. For a given course only one of task or tdTask is used: tdTask when the course has
     * both PPT and video, task otherwise.
     */
    class CourseHolder extends RecyclerView.ViewHolder implements CourseHolderMvpView {
        private Course course;
        /**
         * The single-file download for the current course, or null when none exists yet.
         */
        @Nullable
        DLTaskInfo task;
        /**
         * The combined PPT plus video download, or null when none exists.
         */
        @Nullable
        CourseDLTask tdTask;
        @BindView(R.id.relative_container)
        RelativeLayout itemcontent;
        @BindView(R.id.text_title)
        TextView mTitleTv;
        @BindView(R.id.text_duration)
        TextView mDurationTv;
        @BindView(R.id.image_download)
        ImageView mDownloadIv;
        @BindView(R.id.image_buy)
        ImageView mBuyIv;
        @BindView(R.id.image_pause_download)
        ImageView mPauseIv;
        @BindView(R.id.image_restart_download)
        ImageView mRestartIv;
        @BindView(R.id.image_error)
        ImageView mErrorIv;
        @BindView(R.id.image_play)
        ImageView mPlayIv;
        @BindView(R.id.image_audio)
        ImageView mAudioIv;
        @BindView(R.id.image_video)
        ImageView mVideoIv;
        @BindView(R.id.progress_bar)
        ProgressBar mProgressBar;
        /**
         * Not a ButterKnife field; it is looked up by hand and holds the state word shown next to
         * the icons.
         */
        TextView mStateTv;
        CourseHolderPresenter mPresenter;

        public CourseHolder(View itemView) {
            super(itemView);
            // Fills the fields marked with the bind annotations and registers the click handlers
            // through the binding class.
            ButterKnife.bind(this,itemView);
            mStateTv = itemView.findViewById(R.id.course_state_word);
            // The presenter reports back through this holder's view methods, for example
            // onMbTextsLoaded.
            mPresenter = new CourseHolderPresenter();
            mPresenter.attachView(this);
        }

        /**
         * Opens a viewer using the same priority as downloads: PPT first, then video, then text. A
         * course with none of the three opens nothing.
         */
        @OnClick(R.id.relative_main_container)
        void clickToPlay(){
            if (needToBuy()){
                // Purchase is handled by whoever listens on the bus. The row only posts the event.
                InfoBusHolder.INFO_BUS.post(new ShowPurchaseDialogEvent());
            }else {
                Context context = itemView.getContext();
                if (course.hasPPT()){
                    context.startActivity(PPTActivity.buildIntent(context,course,
                            course.name,String.valueOf(course.id),mOwnerId,mPackId));
                }else if (course.hasVideo()){
                    context.startActivity(VideoNewActivity.buildIntent(context,course,
                            course.name,String.valueOf(course.id),mOwnerId,mPackId));
                }else if (course.hasText()){
                    context.startActivity(TextActivity.buildIntent(context,course,
                            course.name,String.valueOf(course.id),mOwnerId,mPackId));
                }
            }
        }

        @OnClick(R.id.image_buy)
        void clickBuy() {
            InfoBusHolder.INFO_BUS.post(new ShowPurchaseDialogEvent());
        }

        @OnClick(R.id.image_download)
        void clickDownload() {
            if (mPermissionRequester != null) {
                mPermissionRequester.requestDownloadPermission(this);
            }
        }

        @OnClick(R.id.image_pause_download)
        void clickPause() {
            // The test must match setDownloadPart, so the combined path uses tdTask and the single
            // path uses task.
            if (course.hasPPT() && course.hasVideo()){
                if (tdTask != null){
                    // States 0 and 1 only show a toast (initializing, waiting); 2 and 3 are
                    // stopped; -1, 4, 5 or any other value are only logged.
                    switch (tdTask.getState()){
                        case 0:
                            showMessage("正在初始化");
                            break;
                        case 1:
                            showMessage("下载任务正在等待");
                            break;
                        case 2:
                        case 3:
                            CourseDLManager.getInstance().stop(tdTask);
                            break;
                        default:
                            Timber.w("tdTask state error while try to pause!!");
                            break;
                    }
                }else {
                    Timber.w("tdTask null error while try to pause!!");
                }
            }else {
                if (task != null){
                    switch (task.state){
                        case 0:
                            showMessage("正在初始化");
                            break;
                        case 1:
                            showMessage("下载任务正在等待");
                            break;
                        case 2:
                        case 3:
                            mDLManager.stopTask(task);
                            break;
                        default:
                            Timber.w("task state error while try to pause!!");
                            break;
                    }
                }else {
                    Timber.w("task null error while try to pause!!");
                }
            }
        }

        @OnClick(R.id.image_play)
        void clickFinish() {
            if (course.hasPPT() && course.hasVideo()){
                if (tdTask != null && tdTask.getState() == 5){
                    if (tdTask.isPPTFileExist() && tdTask.isVideoFileExist()){
                        Timber.i("tdTask files exist");
                    }else {
                        showMessage("文件已丢失");
                        mPlayIv.setVisibility(View.GONE);
                        mDownloadIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("下载");
                        CourseDLManager.getInstance().cancel(tdTask,course);
                        // Clearing the reference makes later pause and restart clicks log instead
                        // of acting on the cancelled task.
                        tdTask = null;
                    }
                }else {
                    Timber.w("tdTask state error while click finish!!");
                }
            }else {
                if (task != null && task.state == 5){
                    if (task.isFileExist()){
                        // The single path only confirms with a toast here; opening the content
                        // goes through clickToPlay on the row container.
                        showMessage("已下载");
                        return;
                    }else {
                        showMessage("文件已丢失");
                        mDLManager.cancelTask(task);
                        mPlayIv.setVisibility(View.GONE);
                        mDownloadIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("下载");
                        // With task null, onDownloadPermissionGranted no longer skips the download
                        // for the state-5 reason.
                        task = null;
                    }
                }else {
                    Timber.w("task state error while click finish!!");
                }
            }
        }

        @OnClick({R.id.image_restart_download, R.id.image_error})
        void restartTask() {
            if (course.hasPPT() && course.hasVideo()){
                if (tdTask == null){
                    Timber.i("tdTask is null");
                }else {
                    Timber.i("tdTask state: %s",tdTask.getState());
                }
                if (tdTask != null && (tdTask.getState() == 4 ||
                        tdTask.getState() == -1)){
                    // A new listener is attached with the task's saved totals, progress and
                    // per-file flags, so the bar continues from the stored percentage rather than
                    // from zero.
                    tdTask.setDListener(new MultiDListener(
                            tdTask.getPPTTotal(),tdTask.getVideoTotal(),
                            tdTask.getPPTProgress(),tdTask.getVideoProgress(),
                            tdTask.getPPTFinished(),tdTask.getVideoFinished(),
                            tdTask.isPPTError(),tdTask.isVideoError(),course));
                    CourseDLManager.getInstance().resume(tdTask,course,mPackId,mOwnerId);
                }else {
                    Timber.w("tdTask state error while try to restart !!");
                }
            }else {
                if (task != null && (task.state == 4 ||
                        task.state == -1)){
                    // Seeding with totalBytes and currentBytes keeps the bar's percentage until
                    // the first progress callback arrives.
                    task.setDListener(new DListener(task.totalBytes,task.currentBytes,course));
                    mDLManager.resumeTask(task);
                }else {
                    Timber.w("task state error while try to restart !!");
                }
            }
        }

        /**
         * 如果需要购买，返回true
         */
        private boolean needToBuy() {
            //课程已购买，或者未收费（cost=0），均为免费
            return course.cost != 0 && !mPurchased && !Util.isVipFree();
        }

        /**
         * Runs on every bind, including recycled holders. Replacing course makes listeners made
         * for the previous course see mCourse != course and stop touching this row.
         */
        public void setItem(Course course) {
            this.course = course;
            mDurationTv.setText(Util.formatTime(course.time));
            mTitleTv.setText(course.name);
            // INVISIBLE, not GONE, keeps the icon's space so rows line up whether or not a media
            // type is present.
            mAudioIv.setVisibility(course.hasPPT() ? View.VISIBLE : View.INVISIBLE);
            mVideoIv.setVisibility(course.hasVideo() ? View.VISIBLE : View.INVISIBLE);

            // A course that must be bought shows only the buy control; all download controls are
            // hidden and no task is queried.
            if (needToBuy()) {
                mBuyIv.setVisibility(View.VISIBLE);
                mStateTv.setText("购买");
                mDownloadIv.setVisibility(View.GONE);
                mPlayIv.setVisibility(View.GONE);
                mPauseIv.setVisibility(View.GONE);
                mRestartIv.setVisibility(View.GONE);
                mErrorIv.setVisibility(View.GONE);
                // The bar is kept INVISIBLE rather than GONE, here and in the other hidden states,
                // so the row height does not change.
                mProgressBar.setVisibility(View.INVISIBLE);
            } else {
                mBuyIv.setVisibility(View.GONE);
                setDownloadPart();
            }
        }

        private void setDownloadPart() {
            // The same both-PPT-and-video test as clickPause, clickFinish, restartTask and
            // checkNetworkAndDownload.
            if (course.hasPPT() && course.hasVideo()){
                setDownloadMulti();
            }else {
                setDownloadSingle();
            }
        }

        private void setDownloadMulti() {
            // The lookup is keyed by course and pack, and null means no combined download exists
            // for this pair.
            tdTask = CourseDLManager.getInstance().query(course,mPackId);

            if (tdTask == null) {
                //course download task doesn't exists
                //1.status unknown
                //2.download status->download button
                mDownloadIv.setVisibility(View.VISIBLE);
                mStateTv.setText("下载");
                mPauseIv.setVisibility(View.GONE);
                mPlayIv.setVisibility(View.GONE);
                mRestartIv.setVisibility(View.GONE);
                mErrorIv.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.INVISIBLE);
            } else {
                //course download task exists
                //1.already downloaded->play button,100%
                //2.already downloading or waiting for downloading->pause button,current/total
                //3.download stopped->resume button,current/total
                //4.download error->retry button
                switch (tdTask.getState()) {
                    // State -1 shows the retry icon and the progress reached so far.
                    case -1:
                        mDownloadIv.setVisibility(View.GONE);
                        mPauseIv.setVisibility(View.GONE);
                        mRestartIv.setVisibility(View.GONE);
                        mPlayIv.setVisibility(View.GONE);
                        mErrorIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("重试");
                        mProgressBar.setVisibility(View.VISIBLE);
                        // The combined percentage sums both files, e.g. PPT 300 of 500 plus video
                        // 700 of 1500 gives 1000 of 2000, which is 50.
                        mProgressBar.setProgress(getCurrentPercentage(
                            tdTask.getPPTProgress()+tdTask.getVideoProgress(),
                                tdTask.getPPTTotal()+tdTask.getVideoTotal()));
                        break;
                    case 0:
                    case 1:
                    // States 0 to 2 show pause with the bar hidden. startAction shows the bar when
                    // the first start callback reaches the new listener.
                    case 2:
                        //already downloading
                        mDownloadIv.setVisibility(View.GONE);
                        mPauseIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("暂停");
                        mRestartIv.setVisibility(View.GONE);
                        mErrorIv.setVisibility(View.GONE);
                        mPlayIv.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.INVISIBLE);
                        // Replacing the listener routes callbacks to this holder and this course.
                        // The zero-count listener learns the totals from the start callbacks.
                        tdTask.setDListener(new MultiDListener(course));
                        break;
                    case 3:
                        mDownloadIv.setVisibility(View.GONE);
                        mPauseIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("暂停");
                        mRestartIv.setVisibility(View.GONE);
                        mErrorIv.setVisibility(View.GONE);
                        mPlayIv.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(getCurrentPercentage(
                            tdTask.getPPTProgress()+tdTask.getVideoProgress(),
                                tdTask.getPPTTotal()+tdTask.getVideoTotal()));
                        // State 3 shows the bar, so the listener is seeded with the task's current
                        // counts and flags to keep the percentage consistent.
                        tdTask.setDListener(new MultiDListener(
                                tdTask.getPPTTotal(),tdTask.getVideoTotal(),
                                tdTask.getPPTProgress(),tdTask.getVideoProgress(),
                                tdTask.getPPTFinished(),tdTask.getVideoFinished(),
                                tdTask.isPPTError(),tdTask.isVideoError(),course));
                        break;
                    // State 4 sets no listener; restartTask attaches one just before resuming.
                    case 4:
                        mDownloadIv.setVisibility(View.GONE);
                        mPauseIv.setVisibility(View.GONE);
                        mRestartIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("继续");
                        mErrorIv.setVisibility(View.GONE);
                        mPlayIv.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(getCurrentPercentage(
                            tdTask.getPPTProgress()+tdTask.getVideoProgress(),
                                tdTask.getPPTTotal()+tdTask.getVideoTotal()));
                        break;
                    case 5:
                        mDownloadIv.setVisibility(View.GONE);
                        mPauseIv.setVisibility(View.GONE);
                        mRestartIv.setVisibility(View.GONE);
                        mErrorIv.setVisibility(View.GONE);
                        mPlayIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("已下载");
                        mProgressBar.setVisibility(View.INVISIBLE);
                        break;
                    // Any other state changes no view, so the controls keep whatever the previous
                    // bind of this holder set.
                    default:
                        //do nothing
                        break;
                }
            }
        }

        private void setDownloadSingle() {
            // PPT, then video, then text, matching doDownloadSingle. The tags include mPackId, so
            // the same course in another pack has its own task.
            if (course.hasPPT()){
                task = mDLManager.getDLTaskInfo(course.getPPTDownloadTag(mPackId));
            }else if (course.hasVideo()){
                task = mDLManager.getDLTaskInfo(course.getVideoDownloadTag(mPackId));
            }else if (course.hasText()){
                task = mDLManager.getDLTaskInfo(course.getTextDownloadTag(mPackId));
            }else {
                // A course with no PPT, video or text has no task and shows the download control.
                task = null;
            }

            if (task == null) {
                //course download task doesn't exists
                //1.status unknown
                //2.download status->download button
                mDownloadIv.setVisibility(View.VISIBLE);
                mStateTv.setText("下载");
                mPauseIv.setVisibility(View.GONE);
                mPlayIv.setVisibility(View.GONE);
                mRestartIv.setVisibility(View.GONE);
                mErrorIv.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.INVISIBLE);
            } else {
                //course download task exists
                //1.already downloaded->play button,100%
                //2.already downloading or waiting for downloading->pause button,current/total
                //3.download stopped->resume button,current/total
                //4.download error->retry button
                switch (task.state) {
                    case -1:
                        mDownloadIv.setVisibility(View.GONE);
                        mPauseIv.setVisibility(View.GONE);
                        mRestartIv.setVisibility(View.GONE);
                        mPlayIv.setVisibility(View.GONE);
                        mErrorIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("重试");
                        mProgressBar.setVisibility(View.VISIBLE);
                        // The single-file task reports its own percentage, unlike the combined
                        // case, which sums two files here.
                        mProgressBar.setProgress(task.getCurrentPercentage());
                        break;
                    case 0:
                    case 1:
                    case 2:
                        //already downloading
                        mDownloadIv.setVisibility(View.GONE);
                        mPauseIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("暂停");
                        mRestartIv.setVisibility(View.GONE);
                        mErrorIv.setVisibility(View.GONE);
                        mPlayIv.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.INVISIBLE);
                        // This listener starts at current 0 of a placeholder total 100 until
                        // onStart supplies the real length.
                        task.setDListener(new DListener(course));
                        break;
                    case 3:
                        mDownloadIv.setVisibility(View.GONE);
                        mPauseIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("暂停");
                        mRestartIv.setVisibility(View.GONE);
                        mErrorIv.setVisibility(View.GONE);
                        mPlayIv.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(task.getCurrentPercentage());
                        // Seeding with the task's byte counts keeps progress callbacks consistent
                        // with the percentage just drawn.
                        task.setDListener(new DListener(task.totalBytes,task.currentBytes,course));
                        break;
                    case 4:
                        mDownloadIv.setVisibility(View.GONE);
                        mPauseIv.setVisibility(View.GONE);
                        mRestartIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("继续");
                        mErrorIv.setVisibility(View.GONE);
                        mPlayIv.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(task.getCurrentPercentage());
                        break;
                    case 5:
                        mDownloadIv.setVisibility(View.GONE);
                        mPauseIv.setVisibility(View.GONE);
                        mRestartIv.setVisibility(View.GONE);
                        mErrorIv.setVisibility(View.GONE);
                        mPlayIv.setVisibility(View.VISIBLE);
                        mStateTv.setText("已下载");
                        mProgressBar.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        //do nothing
                        break;
                }
            }
        }

        /**
         * Starts a download when connected, otherwise shows a toast asking to connect. The guard
         * reads only task, so only a single-file task in state 5 skips the download, and it does
         * so silently.
         */
        public void onDownloadPermissionGranted() {
            Context context = itemView.getContext();
            if (Util.isConnectingToInternet(context)) {
                if (task == null){
                    checkNetworkAndDownload(course);
                }else {
                    if (task.state != 5){
                        checkNetworkAndDownload(course);
                    }
                }
            } else {
                showMessage("请连接网络后再进行下载!!");
            }
        }

        /**
         * Network was already checked by the caller; this only picks the combined or the
         * single-file path.
         */
        private void checkNetworkAndDownload(Course course) {
            if (course.hasPPT() && course.hasVideo()){
                doDownloadMulti(course);
            }else {
                doDownloadSingle(course);
            }
        }

        /**
         * Fetches the course's text data through the presenter, which is saved in onMbTextsLoaded.
         * It then stores a new CourseDLTask in tdTask before starting it, so pause and restart
         * clicks can find it.
         */
        private void doDownloadMulti(Course course) {
            //download mb xml
            mPresenter.getMbTexts(mPackId, course.id);

            //download ppt music and video
            tdTask = new CourseDLTask();
            CourseDLManager.getInstance().download(course,mPackId,mOwnerId,tdTask,new MultiDListener(course));
        }

        /**
         * Builds a DLTaskInfo whose tag is the one setDownloadSingle looks up, so a rebound row
         * finds the same task. The PPT and text branches also fetch text data; only the video
         * branch sets a chunk size.
         */
        private void doDownloadSingle(Course course) {
            if (course.hasPPT()){
                //download mb xml
                mPresenter.getMbTexts(mPackId, course.id);

                //download ppt
                DLTaskInfo task = new DLTaskInfo();
                task.tag = course.getPPTDownloadTag(mPackId);
                task.filePath = DownloadPathUtil.mergePPTPath(course.id);
                task.fileName = DownloadPathUtil.mergePPTFileName(course.id);
                task.category = "imooc_course_ppt";
                task.initalizeUrl(DownloadPathUtil.getZipUrl(course));
                task.setDListener(new DListener(course));

                mDLManager.addDownloadTask(task);
                // The local task shadows the field, so the field is set explicitly once the task
                // is queued.
                this.task = task;
            }else if (course.hasVideo()){
                //download video
                DLTaskInfo task = new DLTaskInfo();
                task.tag = course.getVideoDownloadTag(mPackId);
                task.filePath = DownloadPathUtil.mergeVideoPath(course.id);
                task.fileName = DownloadPathUtil.mergeVideoFileName(course.id);
                task.initalizeUrl(DownloadPathUtil.getVideoUrl(course,mOwnerId,
                        mPackId));
                task.category = "imooc_course_video";
                task.setChunkSize(course.getVideoChunkSize());

                task.setDListener(new DListener(course));

                mDLManager.addDownloadTask(task);
                // Same as the PPT branch: the field now points at the queued video task.
                this.task = task;
            }else if (course.hasText()){
                //download mb xml
                mPresenter.getMbTexts(mPackId, course.id);

                //download text
                DLTaskInfo task = new DLTaskInfo();
                task.tag = course.getTextDownloadTag(mPackId);
                task.filePath = DownloadPathUtil.mergeTextPath(course.id);
                task.fileName = DownloadPathUtil.mergeTextFileName(course.id);
                task.initalizeUrl(DownloadPathUtil.getAudioUrl(course,mOwnerId,
                        mPackId));
                task.category = "imooc_course_text";

                task.setDListener(new DListener(course));

                mDLManager.addDownloadTask(task);
                // Same for text. A course with none of the three types queues nothing, and task
                // keeps its previous value.
                this.task = task;
            }
        }

        /**
         * A short toast tied to the row's context.
         */
        @Override
        public void showMessage(String message) {
            Toast.makeText(itemView.getContext(), message, Toast.LENGTH_SHORT).show();
        }

        /**
         * Persists the text entries the presenter loaded; this holder does not display them.
         */
        @Override
        public void onMbTextsLoaded(List<MbText> mbTexts) {
            // save to db
            mDBManager.saveMbText(mbTexts);
        }

        //获取当前百分比(以100为单位的百分比)
        private int getCurrentPercentage(int current, int total){
            // For a total of 10000 or more, the total is divided by 100 first so current * 100
            // cannot overflow int; e.g. 5,000,000 of 20,000,000 gives 5,000,000 / 200,000 = 25.
            // Smaller totals use current * 100 / total; e.g. 3 of 8 gives 37. A total of 0 or less
            // returns 0.
            int result = 0;
            if (total >= 10000){
                result = current / (total / 100);
            }else if (total > 0){
                result = current * 100 / total;
            }
            return result;
        }

        /**
         * Switches the row to the downloading look. The play and buy icons are left as they are.
         */
        private void startAction(int current,int total){
            //1.update download status
            mDownloadIv.setVisibility(View.GONE);
            mRestartIv.setVisibility(View.GONE);
            mErrorIv.setVisibility(View.GONE);
            mPauseIv.setVisibility(View.VISIBLE);
            mStateTv.setText("暂停");
            //2.show progress bar
            mProgressBar.setVisibility(View.VISIBLE);
            //3.update progress bar
            mProgressBar.setProgress(getCurrentPercentage(current,total));
        }

        /**
         * Switches pause to continue and keeps the bar visible at the stopped percentage.
         */
        private void stopAction(int current,int total){
            //1.update download status
            mPauseIv.setVisibility(View.GONE);
            mRestartIv.setVisibility(View.VISIBLE);
            mStateTv.setText("继续");
            //2.update progress bar
            mProgressBar.setProgress(getCurrentPercentage(current,total));
        }

        /**
         * Shows the retry icon and a generic error toast; the progress bar keeps its last value
         * and visibility.
         */
        private void errorAction(){
            //1.update download status
            mPauseIv.setVisibility(View.GONE);
            mErrorIv.setVisibility(View.VISIBLE);
            mStateTv.setText("重试");
            showMessage("下载时出现错误，请稍后重试！");
        }

        /**
         * Shows the play icon, hides the bar and announces completion.
         */
        private void finishAction(){
            //1.update download status
            mPauseIv.setVisibility(View.GONE);
            mPlayIv.setVisibility(View.VISIBLE);
            mStateTv.setText("已下载");
            //2.hide progress bar
            mProgressBar.setVisibility(View.INVISIBLE);
            showMessage("文件下载完成！");
        }

        /**
         * Merges the PPT and video callbacks of one combined download into a single row state. It
         * keeps each file's totals, progress and end flags so the bar shows their sum.
         * downloadStarted and downloadStopped keep the paired start and stop callbacks from
         * redrawing the row twice.
         */
        class MultiDListener implements CourseDLTask.TDListener{
            private int pptTotal = 0;
            private int videoTotal = 0;
            private boolean downloadStarted = false;
            private boolean downloadStopped = false;
            private boolean pptFinished = false;
            private boolean videoFinished = false;
            private boolean pptError = false;
            private boolean videoError = false;
            private int pptProgress;
            private int videoProgress;
            /**
             * The course this listener was made for, compared by identity with the holder's
             * current course.
             */
            private Course mCourse;

            /**
             * Restores counts and flags from an existing task, so a resumed download knows which
             * file already finished or failed.
             */
            MultiDListener(int pptTotal,int videoTotal,int pptProgress, int videoProgress,
                          boolean pptFinished, boolean videoFinished,
                          boolean pptError, boolean videoError,Course course) {
                this.pptTotal = pptTotal;
                this.videoTotal = videoTotal;
                this.pptProgress = pptProgress;
                this.videoProgress = videoProgress;
                this.pptFinished = pptFinished;
                this.videoFinished = videoFinished;
                this.pptError = pptError;
                this.videoError = videoError;
                mCourse = course;
            }

            /**
             * Starts with all counts zero and flags false, for a fresh or just-running download.
             */
            MultiDListener(Course course) {
                this.mCourse = course;
            }

            /**
             * 回调 文件开始下载时调用
             *
             * @param fileName   文件名
             * @param realUrl    真实的下载地址
             * @param fileLength 文件总长度
             */
            @Override
            public void onPPTStart(String fileName, String realUrl, int fileLength) {
                // The listener's counts are updated before the course check, so they stay correct
                // even while the row shows another course.
                pptTotal = fileLength;
                pptError = false;
                // Identity comparison: after a rebind, even a new Course object for the same
                // course counts as different, and view updates are skipped.
                if (mCourse != course) {
                    return;
                }

                if (!downloadStarted){
                    downloadStarted = true;
                    downloadStopped = false;
                    // The sum includes the video's counts, which are zero if its start has not
                    // arrived yet, e.g. PPT 0 of 400 with no video gives 0 of 400.
                    startAction(pptProgress+videoProgress,pptTotal+videoTotal);
                }
            }

            /**
             * 回调 文件下载中调用
             *
             * @param progress 本次回调 下载的大小
             */
            @Override
            public void onPPTProgress(int progress) {
                this.pptProgress = progress;
                if (mCourse != course) {
                    return;
                }
                // Recomputes from both files' latest values, e.g. PPT 200 of 400 plus video 100 of
                // 600 gives 300 of 1000, which is 30.
                mProgressBar.setProgress(getCurrentPercentage(pptProgress+videoProgress,pptTotal+videoTotal));
            }

            /**
             * 回调 在下载停止时调用
             *
             * @param progress 当前的下载长度
             */
            @Override
            public void onPPTStop(int progress) {
                this.pptProgress = progress;
                if (mCourse != course) {
                    return;
                }

                // Only the first stop of the pair draws the stopped state; the flag is cleared
                // again by a PPT start.
                if (!downloadStopped){
                    downloadStopped = true;
                    downloadStarted = false;
                    stopAction(pptProgress+videoProgress,pptTotal+videoTotal);
                }
            }

            /**
             * 回调 文件下载完成时调用
             */
            @Override
            public void onPPTFinish(File file) {
                // The flag is set before the course check so a later video callback sees it even
                // if this one skipped the view.
                this.pptFinished = true;

                if (mCourse != course) {
                    return;
                }

                // The row switches to the play state only when the second of the two files
                // finishes. Whichever file finishes first only sets its flag; if the other file
                // has already failed, the error state is shown.
                if (videoFinished){
                    finishAction();
                }else if (videoError){
                    errorAction();
                }
            }

            /**
             * callback when meet error
             */
            @Override
            public void onPPTError() {
                // The error is shown only once the video has also ended, by failing or finishing.
                // If the video is still running, onVideoFinish or onVideoError shows it later.
                pptError = true;

                if (mCourse != course) {
                    return;
                }

                if (videoError || videoFinished){
                    errorAction();
                }
            }

            /**
             * 回调 文件开始下载时调用
             *
             * @param fileName   文件名
             * @param realUrl    真实的下载地址
             * @param fileLength 文件总长度
             */
            @Override
            public void onVideoStart(String fileName, String realUrl, int fileLength) {
                // Records the video length and clears an earlier error before the course check,
                // like onPPTStart.
                videoTotal = fileLength;
                videoError = false;
                if (mCourse != course) {
                    return;
                }

                // Draws the started state only if the PPT start has not already done so.
                if (!downloadStarted){
                    downloadStarted = true;
                    startAction(pptProgress+videoProgress,pptTotal+videoTotal);
                }
            }

            /**
             * 回调 文件下载中调用
             *
             * @param progress 本次回调 下载的大小
             */
            @Override
            public void onVideoProgress(int progress) {
                this.videoProgress = progress;
                if (mCourse != course) {
                    return;
                }
                // Same combined percentage as onPPTProgress, updated with the video's latest
                // count.
                mProgressBar.setProgress(getCurrentPercentage(pptProgress+videoProgress,pptTotal+videoTotal));
            }

            /**
             * 回调 在下载停止时调用
             *
             * @param progress 当前的下载长度
             */
            @Override
            public void onVideoStop(int progress) {
                this.videoProgress = progress;
                if (mCourse != course) {
                    return;
                }

                // Same once-per-pair rule as onPPTStop.
                if (!downloadStopped){
                    downloadStopped = true;
                    downloadStarted = false;
                    stopAction(pptProgress+videoProgress,pptTotal+videoTotal);
                }
            }

            /**
             * 回调 文件下载完成时调用
             */
            @Override
            public void onVideoFinish(File file) {
                // Set before the course check so onPPTFinish or onPPTError can rely on it.
                this.videoFinished = true;

                if (mCourse != course) {
                    return;
                }

                // Mirrors onPPTFinish: play if the PPT is done, error if the PPT failed, otherwise
                // wait.
                if (pptFinished){
                    finishAction();
                }else if (pptError){
                    errorAction();
                }
            }

            /**
             * callback when meet error
             */
            @Override
            public void onVideoError() {
                // Set before the course check so the PPT callbacks see it.
                videoError = true;

                if (mCourse != course) {
                    return;
                }

                // Mirrors onPPTError: shown only once the PPT has also ended.
                if (pptError || pptFinished){
                    errorAction();
                }
            }
        }

        /**
         * Listener for a single-file download, drawing its own current and total directly.
         */
        class DListener extends SimpleDListener {
            private int total;
            private int current;
            private Course mCourse;

            /**
             * The total of 100 is a placeholder until onStart supplies the real file length.
             */
            DListener(Course course) {
                mCourse = course;
                current = 0;
                total = 100;
            }

            /**
             * Seeded from an existing task, so the bar stays consistent before the next start
             * callback.
             */
            DListener(int total,int current,Course course){
                this.total = total;
                this.current = current;
                mCourse = course;
            }

            /**
             * 回调 文件开始下载时调用
             *
             * @param fileName   文件名
             * @param realInfoUrl 真实的下载地址
             * @param fileLength 文件总长度
             */
            @Override
            public void onStart(String fileName, String realInfoUrl, int fileLength) {
                // The total is stored before the course check, so it stays correct even when the
                // row shows another course.
                total = fileLength;
                if (mCourse != course) {
                    return;
                }

                // Unlike MultiDListener, every start callback redraws the started state.
                startAction(current,total);
            }

            /**
             * 回调 文件下载中调用
             *
             * @param progress 本次回调 下载的大小
             */
            @Override
            public void onProgress(int progress) {
                // The count is kept even when the row has moved on, so the listener's state stays
                // current.
                current = progress;
                if (mCourse != course) {
                    return;
                }
                // E.g. 25,000 of 100,000 bytes takes the large-total branch: 25,000 / 1,000 = 25.
                mProgressBar.setProgress(getCurrentPercentage(progress,total));
            }

            /**
             * 回调 在下载停止时调用
             *
             * @param progress 当前的下载长度
             */
            @Override
            public void onStop(int progress) {
                // The count is stored before the course check, so a later resume starts from the
                // right value.
                current = progress;
                if (mCourse != course) {
                    return;
                }

                stopAction(progress,total);
            }

            /**
             * 回调 文件下载完成时调用
             */
            @Override
            public void onFinish(File file) {
                // A finish changes no counts; it only switches the row to play if it still shows
                // this course.
                if (mCourse != course) {
                    return;
                }

                finishAction();
            }

            /**
             * callback when meet error
             *
             * @param status  error code
             * @param error error message
             */
            @Override
            public void onError(int status, String error) {
                // The status code and message are ignored; errorAction shows the same generic
                // toast for every failure.
                if (mCourse != course) {
                    return;
                }

                errorAction();
            }
        }
    }
}
