/*
 * Shows a list of headlines in a RecyclerView and lets each row open the item, mark it as a
 * favourite or download its media. The adapter keeps its own list and picks one of two row layouts
 * from mHolderType. Each holder binds its views in the TitleHolder constructor; setItem fills them
 * and attaches the holder to any existing download task for that headline. A download click only
 * reaches the PermissionRequester, and the download itself starts in onDownloadPermissionGranted.
 * That method either downloads directly or goes through DLHolderPresenter, whose callbacks on the
 * holder confirm the charge, deduct the credit and download.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.dlex.interfaces.SimpleDListener;
import com.zaldenix.headlinelibrary.Constant;
import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.ui.common.DLHolderMvpView;
import com.zaldenix.headlinelibrary.ui.common.DLHolderPresenter;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.content.TextContentActivity;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.headlinelibrary.util.HeadlineNetWorkState;
import com.zaldenix.headlinelibrary.util.HeadlineTimeUtil;
import com.zaldenix.headlinelibrary.util.HeadlineTransformUtils;
import com.zaldenix.headlinelibrary.util.VideoDataManager;
import com.zaldenix.module.dl.BasicDLDBManager;
import com.zaldenix.module.dl.BasicDLPart;
import com.zaldenix.module.favor.data.local.BasicFavorDBManager;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.widget.pw.ProgressWheel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleHolder>{
    /**
     * Only SmallTitleHolder reads this. Once it is false, small rows hide the download icon on
     * every bind.
     */
    private boolean showBtn  = true;
    private List<Headline> headlines = new ArrayList<>();
    /**
     * 0 selects the middle layout in onCreateViewHolder. Any other value, including the default 1,
     * selects the small layout.
     */
    private int mHolderType = 1;
    private final DLManager mDLManager = DLManager.getInstance();
    private final BasicFavorDBManager mFavorDBManager = BasicFavorDBManager.getInstance();

    /**
     * This affects only holders created afterwards. No refresh is triggered, so existing holders
     * keep their layout.
     */
    public void setHolderType(int holderType) {
        mHolderType = holderType;
    }

    /**
     * Replaces the contents of the adapter's own list rather than keeping the caller's list. Later
     * changes to that list therefore do not show until setItems or addItems is called again.
     */
    public void setItems(List<Headline> headlines){
        this.headlines.clear();
        this.headlines.addAll(headlines);
        notifyDataSetChanged();
    }

    /**
     * This is a one-way switch: nothing in the adapter sets showBtn back to true.
     */
    public void setBtnDismiss()
    {
        showBtn = false;
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates and redraws the whole list.
     */
    public void addItems(List<Headline> headlines){
        this.headlines.addAll(headlines);
        notifyDataSetChanged();
    }

    /**
     * Asked for the download permission before a download is started.
     */
    private PermissionRequester mPermissionRequester;

    /**
     * Without a requester, download clicks do nothing, even when online.
     */
    public void setPermissionRequester(PermissionRequester pr) {
        mPermissionRequester = pr;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mHolderType){
            case 0:
                return new MiddleTitleHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.headline_item_title_middle, parent, false));

            default:
                return new SmallTitleHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.headline_item_title_small, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        // Every branch does the same thing. The per-layout differences live in the holders'
        // setItem overrides.
        switch (mHolderType){
            case 0:
                holder.setItem(headlines.get(position));
                break;
            case 1:
                holder.setItem(headlines.get(position));
                break;
            default:
                holder.setItem(headlines.get(position));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return headlines.size();
    }

    /**
     * The implementer receives the holder whose download icon was clicked, so it can call
     * onDownloadPermissionGranted on that holder.
     */
    interface PermissionRequester {
        void requestDownloadPermission(TitleHolder holder);
    }

    /**
     * Compact row. It shows titleCn, or title when titleCn is null or empty, and fills the
     * category field with the text from HeadlineTimeUtil.getNewsTime instead of a category name.
     */
    public class SmallTitleHolder extends TitleHolder
    {

        public SmallTitleHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public void setItem(Headline headline)
        {
            super.setItem(headline);
            if (TextUtils.isEmpty(headline.titleCn)) {
                mTitleCnTv.setText(headline.title);
            } else {
                mTitleCnTv.setText(headline.titleCn);
            }
            mCategoryTv.setText(HeadlineTimeUtil.getNewsTime(headline.createTime));
            // This runs after the base setItem, so it overrides any visibility that
            // setDownloadPart chose for the icon.
            if (!showBtn)
            {
                mDownloadIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Larger row with a type badge, a type name, the English title, the category, a ten-character
     * creation time and a media-type icon.
     */
    public class MiddleTitleHolder extends TitleHolder{
        @BindView(R.id.iv_type_sign)
        ImageView mTypeSignIv;
        @BindView(R.id.tv_headlines_type)
        TextView mHeadlinesTypeTv;
        @BindView(R.id.iv_headlines_media_type)
        ImageView mMediaTypeIv;
        @BindView(R.id.tv_headlines_title_en)
        TextView mTitleEnTv;
        @BindView(R.id.tv_create_time)
        TextView mCreateTimeTv;
        public MiddleTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setItem(Headline headline) {
            super.setItem(headline);
            mTitleCnTv.setText(headline.titleCn);
            mTypeSignIv.setImageResource(getHeadlinesTypeSign(headline.type));
            mHeadlinesTypeTv.setText(HeadlineType.getHeadlineTypeNameId(headline.type));
            mTitleEnTv.setText(headline.title);
            mCategoryTv.setText(headline.categoryName);
            // Keeps only the first ten characters. A null or shorter value clears the field.
            if (headline.createTime != null && headline.createTime.length() >= 10){
                mCreateTimeTv.setText(headline.createTime.substring(0, 10));
            } else {
                mCreateTimeTv.setText("");
            }
            // With a null flag, the media icon keeps whatever an earlier headline shown in this
            // reused row set.
            if (headline.flag != null){
                mMediaTypeIv.setImageResource(getMediaTypeSign(headline.type, headline.flag));
            }
        }

    }

    /**
     * Base row holder shared by both layouts. It keeps the headline it currently shows and the
     * download task found for it. It acts as the view for a DLHolderPresenter that it creates and
     * attaches to itself in its constructor.
     */
    public class TitleHolder extends RecyclerView.ViewHolder implements DLHolderMvpView {
        Headline headline;

        @BindView(R.id.tv_headlines_title_cn)
        TextView mTitleCnTv;
        @BindView(R.id.iv_headlines)
        ImageView mBodyIv;
        @BindView(R.id.iv_headlines_collect)
        ImageView mCollectIv;
        @BindView(R.id.iv_headline_download_state)
        ImageView mDownloadIv;
        @BindView(R.id.text_category)
        TextView mCategoryTv;
        @BindView(R.id.progress_wheel)
        ProgressWheel mProgressWheel;
        @BindView(R.id.tv_view_count)
        TextView mReadCountTv;
        @BindView(R.id.frame_download_container)
        FrameLayout frDownload;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mPresenter = new DLHolderPresenter();
            mPresenter.attachView(this);
        }

        /**
         * Opens the content screen that matches the headline's type; types not listed do nothing.
         * It reads headline, which only setItem sets.
         */
        @OnClick(R.id.linear_container)
        void clickItem() {
            switch (headline.type){
                case "news":
                    itemView.getContext().startActivity(TextContentActivity
                            .getIntent2Me(itemView.getContext(), headline));
                    break;
                case "voa":
                case "csvoa":
                case "bbc":
                case "song":
                    // The full adapter list is passed to VideoDataManager only when it holds more
                    // than three items. Otherwise, whatever list was stored there before stays.
                    if (headlines.size()>3){
                        VideoDataManager.instence().voaList = headlines;
                    }
                    itemView.getContext().startActivity(AudioContentActivityNew.getIntent2Me(itemView.getContext(), headline));
                    break;
                case "voavideo":
                case "meiyu":
                case "ted":
                case "bbcwordvideo":
                case "topvideos":
                case "japanvideos":
                    if (headlines.size()>3){
                        VideoDataManager.instence().voaList = headlines;
                    }
                    itemView.getContext().startActivity(VideoContentActivityNew.getIntent2Me(itemView.getContext(), headline));
                    break;
                default:
                    break;
            }
        }

        /**
         * An offline tap only shows a toast. Online, the holder is handed to the
         * PermissionRequester; the download itself starts from onDownloadPermissionGranted.
         */
        @OnClick(R.id.iv_headline_download_state)
        void clickDownload() {
            if (HeadlineNetWorkState.isConnectingToInternet(itemView.getContext())){
                if (mPermissionRequester != null) {
                    mPermissionRequester.requestDownloadPermission(this);
                }
            }else {
                Toast.makeText(itemView.getContext(),R.string.headline_no_internet,Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Acts on the bound task's state. -1 and 4 get a fresh listener for this holder and are
         * resumed, 0 and 1 only show a message, and 2 and 3 are stopped. Other values do nothing.
         */
        @OnClick(R.id.progress_wheel)
        void clickProgress() {
            if (task != null) {
                switch (task.state) {
                    case -1:
                    case 4:
                        // The listener gets the task's known total, so percentages work before
                        // onStart sets the length again.
                        task.setDListener(new DListener(task.totalBytes, headline));
                        mDLManager.resumeTask(task);
                        break;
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
                        break;
                }
            } else {
                // This only logs; the tap has no other effect.
                Timber.w("there must be an state mismatch here! " +
                        "The progress wheel should be visible while an downloading task is attached ONLY!");
            }


        }

        /**
         * For a logged-in user, toggles this headline's favourite record for that user id. An
         * active record (flag "1") is set to flag "0" and synflg "0" and updated. A missing or
         * inactive record leads to a newly saved one. Logged-out users only get a dialog.
         */
        @OnClick(R.id.iv_headlines_collect)
        void clickCollect() {

            if (IyuUserManager.getInstance().checkUserLogin()) {
                int uid = IyuUserManager.getInstance().getUserId();
                BasicFavorPart favorPart = mFavorDBManager.queryBasicHDsFavorPart(headline.id, String.valueOf(uid), headline.type);
                // A found record must have a non-null flag, since equals is called on it.
                if (favorPart != null && favorPart.getFlag().equals("1")) {
                    favorPart.setFlag("0");
                    favorPart.setSynflg("0");
                    mFavorDBManager.updateBasicHDsFavorPart(favorPart);
                    mCollectIv.setImageResource(R.drawable.headline_collect_not);
                } else {
                    // The new record is built by HeadlineTransformUtils from the headline, the
                    // user id and fixed values, and is stamped with the current time formatted by
                    // Constant.SDF.
                    BasicFavorPart part = HeadlineTransformUtils.toFavorPart(headline, String.valueOf(uid), "0", "headline_library", "1", Constant.SDF.format(new Date()));
                    mFavorDBManager.saveBasicHDsFavorPart(part);
                    mCollectIv.setImageResource(R.drawable.headline_collect);
                }
            } else {
                new AlertDialog.Builder(itemView.getContext()).setTitle("提示").setMessage("为了帮您进行网页与移动端多应用的文章同步，请您先登录账户~")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

            }


        }

        /**
         * This must run before any click handler, since they all read headline or task. It resets
         * every view that a reused holder may have changed: read count, picture, favourite icon
         * and download area.
         */
        public void setItem(Headline headline) {
            this.headline = headline;
            mReadCountTv.setText(itemView.getContext().getString(R.string.headline_view_count_info, headline.readCount));
            // Glide shows headline_loading while the picture loads and headline_failed if it
            // cannot be loaded.
            Glide.with(itemView.getContext())
                    .load(headline.getPic())
                    .placeholder(R.drawable.headline_loading)
                    .error(R.drawable.headline_failed)
                    .fitCenter()
                    .into(mBodyIv);
            // The user id is read even when no one is logged in, so the icon then reflects
            // whatever favourite rows exist for that id.
            int uid = IyuUserManager.getInstance().getUserId();
            BasicFavorPart favorPart = mFavorDBManager.queryBasicHDsFavorPart(headline.id, String.valueOf(uid), headline.type);
            if (favorPart != null && favorPart.getFlag().equals("1")) {
                mCollectIv.setImageResource(R.drawable.headline_collect);
            } else {
                mCollectIv.setImageResource(R.drawable.headline_collect_not);
            }
            // Downloadable types show the download area and bind the task. Other types hide the
            // icon, the wheel and the container.
            if (HeadlineType.couldDownload(headline.type)) {
                // a recycled holder may have hidden the container before
                frDownload.setVisibility(View.VISIBLE);
                setDownloadPart();
            } else {
                mDownloadIv.setVisibility(View.GONE);
                mProgressWheel.setVisibility(View.GONE);
                frDownload.setVisibility(View.GONE);
            }

        }

        /**
         * Download task for the shown headline, or null when none exists. setDownloadPart
         * refreshes it on every bind, and directlyDownload sets it.
         */
        @Nullable
        DLTaskInfo task;

        /**
         * Starts the download once the download permission is granted.
         */
        public void onDownloadPermissionGranted() {
            // With no task, a logged-in VIP user downloads straight away after checkThenGetDetail,
            // another logged-in user goes through the presenter's credit check, and a logged-out
            // user gets a toast. With a task in state 5, the file is checked: if it is present a
            // toast says so; if it is gone the task is cancelled and dropped, so the next tap
            // starts a new download. Tasks in other states are left alone.
            if (task == null) {
                if (IyuUserManager.getInstance().checkUserLogin()) {
                    if (IyuUserManager.getInstance().isVip()) {
                        checkThenGetDetail(headline);

                        directlyDownload(headline);
                    } else {
                        mPresenter.checkUserCreditThenDownload(IyuUserManager.getInstance().getUserId(), headline);
                    }
                } else {
                    Toast.makeText(itemView.getContext(), "请先登录~", Toast.LENGTH_SHORT).show();
                }

            } else if (task.state == 5) {
                if (task.isFileExist()) {
                    Toast.makeText(itemView.getContext(), "已下载", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(itemView.getContext(), "文件已丢失", Toast.LENGTH_SHORT).show();
                    mDLManager.cancelTask(task);
                    mDownloadIv.setImageResource(R.drawable.headline_download_not_started);
                    task = null;
                }
            }
        }

        /**
         * Both views are made clickable first, because state 5 below disables the icon and the
         * holder may be reused for another headline.
         */
        private void setDownloadPart() {
            mDownloadIv.setClickable(true);
            mProgressWheel.setClickable(true);
            // extract from given headline
            task = mDLManager.getDLTaskInfo(headline.getDownloadTag());

            // With no task, the not-started download icon is shown and the wheel is hidden.
            if (task == null) {
                Timber.i("task is null");
                mDownloadIv.setVisibility(View.VISIBLE);
                mDownloadIv.setImageResource(R.drawable.headline_download_not_started);
                mProgressWheel.setVisibility(View.GONE);
            } else {

                // Every listed state except 5 shows the wheel instead of the icon, and its text (a
                // letter or a percentage) tells the states apart. Only states 0, 1, 2 and 3 get a
                // listener bound to this holder, so that later progress reaches it.
                switch (task.state) {
                    case -1:
                        mDownloadIv.setVisibility(View.GONE);
                        mProgressWheel.setVisibility(View.VISIBLE);
                        // The wheel takes 0 to 360, so the percentage is scaled: 40% gives 40 *
                        // 360 / 100 = 144.
                        mProgressWheel.setProgress(task.getCurrentPercentage() * 360 / 100);
                        mProgressWheel.setText("E");
                        break;
                    case 0:
                    case 2:
                    case 3:
                        mDownloadIv.setVisibility(View.GONE);
                        mProgressWheel.setVisibility(View.VISIBLE);
                        mProgressWheel.setProgress(task.getCurrentPercentage() * 360 / 100);
                        mProgressWheel.setText(task.getCurrentPercentage() + "%");
                        task.setDListener(new DListener(task.totalBytes, headline));
                        break;
                    case 1:
                        mDownloadIv.setVisibility(View.GONE);
                        mProgressWheel.setVisibility(View.VISIBLE);
                        mProgressWheel.setProgress(0);
                        mProgressWheel.setText("W");
                        // No total is passed, so the listener computes 0% until onStart supplies
                        // the file length.
                        task.setDListener(new DListener(headline));
                        break;
                    case 4:
                        mDownloadIv.setVisibility(View.GONE);
                        mProgressWheel.setVisibility(View.VISIBLE);
                        mProgressWheel.setProgress(task.getCurrentPercentage() * 360 / 100);
                        mProgressWheel.setText("P");
                        break;
                    case 5:
                        mDownloadIv.setVisibility(View.VISIBLE);
                        mProgressWheel.setVisibility(View.GONE);
                        mDownloadIv.setImageResource(R.drawable.headline_download_finished);
                        // Undoes the clickability set at the top of this method, so the finished
                        // icon ignores taps.
                        mDownloadIv.setClickable(false);
                        break;
                    default:
                        break;
                }

            }
        }

        /**
         * Download callbacks for one headline. Each view update first checks that the holder still
         * shows mHeadline, because the holder may have been rebound to another row while the
         * download runs.
         */
        private class DListener extends SimpleDListener {
            /**
             * File length used for percentages. It stays 0 until known, which makes
             * getCurrentPercentage return 0.
             */
            private int total;

            private Headline mHeadline;

            DListener(Headline headline) {
                mHeadline = headline;
            }

            DListener(int total, Headline headline) {
                this.total = total;
                mHeadline = headline;
            }

            /**
             * Stores the reported length so later progress values can be turned into percentages.
             */
            @Override
            public void onStart(String fileName, String realUrl, int fileLength) {
                total = fileLength;
                if (mHeadline.equals(TitleAdapter.TitleHolder.this.headline)) {
                    mDownloadIv.setVisibility(View.GONE);
                    mProgressWheel.setVisibility(View.VISIBLE);
                    mProgressWheel.setProgress(0);
                    mProgressWheel.setText("0%");
                }

            }

            @Override
            public void onProgress(int progress) {
                if (mHeadline.equals(TitleHolder.this.headline)) {
                    int percentage = getCurrentPercentage(progress);
                    mProgressWheel.setProgress(percentage * 360 / 100);
                    mProgressWheel.setText(percentage + "%");
                }
            }

            @Override
            public void onStop(int progress) {
                if (mHeadline.equals(TitleHolder.this.headline)) {
                    mProgressWheel.setProgress(getCurrentPercentage(progress) * 360 / 100);
                    mProgressWheel.setText("P");
                }

            }

            @Override
            public void onFinish(File file) {
                if (mHeadline.equals(TitleHolder.this.headline)) {
                    mProgressWheel.setVisibility(View.GONE);
                    mDownloadIv.setVisibility(View.VISIBLE);
                    mDownloadIv.setImageResource(R.drawable.headline_download_finished);
                }

                // This runs even when the row now shows another headline, so a finished download
                // is recorded in either case.
                BasicDLPart part = HeadlineTransformUtils.toDLPart(mHeadline, "headline_library", Constant.SDF.format(new Date()));
                BasicDLDBManager.getInstance().insertBasicHDsDLPart(part);
            }

            @Override
            public void onError(int status, String error) {
                if (mHeadline.equals(TitleHolder.this.headline)) {
                    mProgressWheel.setText("E");
                }
            }

            /**
             * Turns a byte count into a whole percentage. Totals of 10000 or more divide first,
             * without computing progress * 100: total 50000 and progress 12500 give 12500 / 500 =
             * 25; total / 100 is then at least 100, never zero. Smaller totals multiply first to
             * keep precision: total 5000 and progress 1250 give 125000 / 5000 = 25. A total of 0
             * or less returns 0 instead of dividing by zero.
             */
            private int getCurrentPercentage(int progress) {
                int result = 0;
                if (total >= 10000) {
                    result = progress / (total / 100);
                } else {
                    if (total > 0) {
                        result = progress * 100 / total;
                    }
                }
                return result;
            }
        }

        private String buildSavingDirectory() {
            return Constant.SAVING_PATH + "/media_source";
        }

        /**
         * Names the file by type and id, with the extension chosen by media kind. For example, a
         * "voa" headline with id 123 gives "voa_123_.mp3". Types not listed give null.
         */
        private String buildSavingFilename(Headline headline) {
            String result = null;
            switch (headline.type) {
                case "voavideo":
                case "meiyu":
                case "ted":
                case "bbcwordvideo":
                case "topvideos":
                case "japanvideos":
                    result = headline.type + "_" + headline.id + "_" + ".mp4";
                    break;
                case "song":
                case "voa":
                case "csvoa":
                case "bbc":
                    result = headline.type + "_" + headline.id + "_" + ".mp3";
                    break;
                default:
                    break;
            }
            return result;
        }

        /**
         * Video types build the address from the headline id under a fixed host, and bbcwordvideo
         * uses a different folder from the others. Audio types use headline.sound unchanged. Other
         * types give null.
         */
        private String buildDownloadUrl(Headline headline) {
            String result = null;
            switch (headline.type) {
                case "voavideo":
                case "meiyu":
                case "ted":
                case "japanvideos":
                case "topvideos":

                    result = "http://video.zaldenix.cn/voa/" + headline.id + ".mp4";
                    break;
                case "bbcwordvideo":
                    result = "http://video.zaldenix.cn/minutes/" + headline.id + ".mp4";
                    break;
                case "voa":
                case "csvoa":
                case "bbc":
                case "song":
                    result = headline.sound;
                    break;
                default:
                    break;
            }
            return result;
        }

        /* MVP */
        DLHolderPresenter mPresenter;

        @Override
        public void setDownloadBtn(boolean isClickable) {
            mDownloadIv.setClickable(isClickable);
        }

        @Override
        public void showMessage(int resId) {
            Toast.makeText(itemView.getContext(), resId, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showMessage(String message) {
            Toast.makeText(itemView.getContext(), message, Toast.LENGTH_SHORT).show();
        }

        /**
         * Stores the fetched details locally, so checkThenGetDetail finds them and skips the
         * request next time.
         */
        @Override
        public void onDetailsLoaded(Headline headline, List<HeadlineDetail> details) {
            // save detail to db
            HLDBManager.getInstance().saveDetails(headline.id, headline.type, details);
        }

        /**
         * Asks the user to confirm the credit charge. Only the positive button calls
         * deductCreditThenDownload; cancelling just closes the dialog.
         */
        @Override
        public void onCheckCreditThenDownloadPassed(int uid, Headline headline) {
            new AlertDialog.Builder(itemView.getContext()).setTitle("提示").setMessage("下载需要扣除20积分,是否下载?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mPresenter.deductCreditThenDownload(uid, headline);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();

        }

        /**
         * Starts the detail check and the download, then reports the charge and stores the new
         * credit total.
         */
        @Override
        public void onDeductCreditFinished(Headline headline, int creditChange, int totalCredit) {
            checkThenGetDetail(headline);

            directlyDownload(headline);

            // creditChange is negated for display, so -5 becomes 5.
            int deductCredit = -1 * creditChange;
            String hint = itemView.getResources()
                    .getString(R.string.headline_download_credit_hint,
                            deductCredit, totalCredit);
            showMessage(hint);
            IyuUserManager.getInstance().updateUserCredit(totalCredit);
        }

        /**
         * Requests details only when findDetails returns an empty list for this headline's id and
         * type.
         */
        private void checkThenGetDetail(Headline headline) {
            List<HeadlineDetail> details = HLDBManager.getInstance()
                    .findDetails(headline.id, headline.type);
            if (details.size() <= 0) {
                int uid = IyuUserManager.getInstance().getUserId();
                mPresenter.getDetail(uid, IHeadlineManager.appId,
                        headline);
            }
        }

        /**
         * Builds a new task from the headline's tag, saving directory, file name and URL, and
         * hands it to the download manager. The listener starts without a total and receives it in
         * onStart.
         */
        private void directlyDownload(Headline headline) {
            DLTaskInfo task = new DLTaskInfo();
            task.tag = headline.getDownloadTag();
            task.filePath = buildSavingDirectory();
            Timber.i("buildSavingDirectory: %s", task.filePath);
            task.fileName = buildSavingFilename(headline);
            Timber.i("buildSavingFilename: %s", task.fileName);
            task.initalizeUrl(buildDownloadUrl(headline));
            task.setDListener(new DListener(headline));
            // The task is kept only if the holder still shows this headline, because after the
            // confirmation dialog the row may have been rebound to another item.
            if (headline.equals(this.headline)) {
                this.task = task;
            }
            mDLManager.addDownloadTask(task);
        }
    }

    /**
     * Maps a type to its badge icon. bbcwordvideo shares the bbc icon, topvideos shares the news
     * icon, and unknown types fall back to the voa icon. A null type throws, because a switch on a
     * String dereferences it.
     */
    private int getHeadlinesTypeSign(String headlinesType) {
        int sign;
        switch (headlinesType) {
            case "song":
                sign = R.drawable.headline_type_song;
                break;
            case "voa":
                sign = R.drawable.headline_type_voa;
                break;
            case "voavideo":
                sign = R.drawable.headline_type_voavideo;
                break;
            case "csvoa":
                sign = R.drawable.headline_type_csvoa;
                break;
            case "bbcwordvideo":
            case "bbc":
                sign = R.drawable.headline_type_bbc;
                break;
            case "ted":
                sign = R.drawable.headline_type_ted;
                break;
            case "meiyu":
                sign = R.drawable.headline_type_meiyu;
                break;
            case "topvideos":
            case "news":
                sign = R.drawable.headline_type_news;
                break;
            case "japanvideos":
                sign = R.drawable.headline_type_japanese;
                break;
            default:
                sign = R.drawable.headline_type_voa;
                break;
        }
        return sign;
    }

    /**
     * Video and audio types get their icon from the type alone. Only other types look at the flag,
     * where "0", "1" and "2" select text, audio and video, and anything else falls back to text.
     */
    private int getMediaTypeSign(String typeName, String mediaType) {
        int sign;
        if (HeadlineType.isVideo(typeName)) {//视频类型的，依据typename而不是flag
            sign = R.drawable.headline_ic_video;
        } else if (HeadlineType.isAudio(typeName)) {
            sign = R.drawable.headline_ic_audio;
        } else {
            switch (mediaType) {
                case "0":
                    sign = R.drawable.headline_ic_text;
                    break;
                case "1":
                    sign = R.drawable.headline_ic_audio;
                    break;
                case "2":
                    sign = R.drawable.headline_ic_video;
                    break;
                default:
                    sign = R.drawable.headline_ic_text;
                    break;
            }
        }
        return sign;
    }
}
