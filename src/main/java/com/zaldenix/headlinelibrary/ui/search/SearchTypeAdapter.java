/*
 * Shows a list of Headline items as search results in a RecyclerView, where each row's
 * SearchHolder fills its views from one Headline and lets the user open it, mark or unmark it as a
 * favourite, and download its media. Favourite state is read from and written to the injected
 * BasicFavorDBManager, and download state comes from DLManager tasks looked up by the headline's
 * download tag. A download tap asks the host's PermissionRequester, which is expected to call
 * onDownloadPermissionGranted on the same holder. Non-VIP users then go through the
 * DLHolderPresenter credit check and deduction before directlyDownload runs. Each DListener keeps
 * its own Headline and touches the row only while the holder still shows that headline, because
 * holders are recycled.
 */
package com.zaldenix.headlinelibrary.ui.search;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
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
import com.zaldenix.headlinelibrary.R2;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.ui.common.DLHolderMvpView;
import com.zaldenix.headlinelibrary.ui.common.DLHolderPresenter;
import com.zaldenix.headlinelibrary.util.HeadlineNetWorkState;
import com.zaldenix.headlinelibrary.util.HeadlineTransformUtils;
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

/**
 * {@link RecyclerView.Adapter} that can display a {@link Headline} and makes a call to the
 * specified {@link OnItemClickListener} from your fragment/activity.
 */
public class SearchTypeAdapter extends RecyclerView.Adapter<SearchTypeAdapter.SearchHolder> {

    /**
     * setData replaces this with the caller's list, so later addData and clear calls change that
     * list too; it must not be null, since getItemCount calls size on it.
     */
    private List<Headline> mData = new ArrayList<>();
    /**
     * Optional; clickItem does nothing while it is null.
     */
    private OnItemClickListener mListener;
    /**
     * Optional; without it clickDownload does nothing even when online.
     */
    private PermissionRequester mPermissionRequester;
    private final BasicFavorDBManager mBasicFavorDBManager;
    private final DLManager mDLManager;


    public SearchTypeAdapter(BasicFavorDBManager favorDBManager,DLManager dlManager){
        this.mBasicFavorDBManager = favorDBManager;
        this.mDLManager = dlManager;
    }
    public void setData(final List<Headline> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which must be mutable, and redraws every row rather than only
     * the inserted range.
     */
    public void addData(final List<Headline> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * An already empty list skips the redraw.
     */
    public void clear() {
        if (mData.size() > 0) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    public void setPermissionRequester(PermissionRequester requester){
        this.mPermissionRequester = requester;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.headline_item_search_type, parent, false);
        return new SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchHolder holder, final int position) {
        // Holders are reused, so setItem must reset every view it touches, including hiding the
        // collect and download sections when the type does not allow them.
        Headline headline = mData.get(position);
        holder.setItem(headline);
    }

    //****************************SearchHolder***************************//
    class SearchHolder extends RecyclerView.ViewHolder implements DLHolderMvpView {
        @BindView(R2.id.tv_headlines_type)
        TextView tv_headlines_type;
        @BindView(R2.id.tv_headlines_title_cn)
        TextView tv_title_cn;
        @BindView(R2.id.iv_headlines)
        ImageView iv_headlines;
        @BindView(R2.id.headline_iv_play_img)
        ImageView iv_player_icon;
        @BindView(R2.id.tv_headlines_title_en)
        TextView tv_title_en;
        @BindView(R2.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R2.id.tv_view_count)
        TextView tv_view_count;
        @BindView(R2.id.iv_headlines_collect)
        ImageView iv_headlines_collect;
        @BindView(R2.id.frame_download_container)
        FrameLayout mDownloadContainer;
        @BindView(R2.id.iv_headline_download_state)
        ImageView iv_download_state;
        @BindView(R2.id.progress_wheel)
        ProgressWheel mProgressWheel;

        /**
         * Headline currently shown; DListener callbacks compare their own headline against it to
         * tell whether this holder has been recycled to another item.
         */
        Headline headline;
        /**
         * Download task for headline, or null when none exists; set by setDownloadPart and
         * directlyDownload, and cleared when a finished file is found missing.
         */
        @Nullable
        DLTaskInfo task;
        private DLHolderPresenter mPresenter;

        public SearchHolder(View itemView) {
            super(itemView);
            // Binding runs before the presenter is attached and before any setItem call, so the
            // view fields are set when they are first used.
            ButterKnife.bind(this, itemView);
            mPresenter = new DLHolderPresenter();
            mPresenter.attachView(this);
        }

        public void setItem(Headline headline) {
            this.headline = headline;
            // title and titleCn must not be null; line breaks are removed and surrounding
            // whitespace trimmed.
            tv_title_en.setText(headline.title.replace("\n", "").trim());
            tv_title_cn.setText(headline.titleCn.replace("\n", "").trim());

            // The label joins the localized type name and the category, e.g. a name "BBC" with
            // category "News" gives "BBC-News".
            String typeStr = itemView.getResources().getString(HeadlineType.getHeadlineTypeNameId(headline.type))
                    + "-" + headline.categoryName;
            tv_headlines_type.setText(typeStr);

            tv_view_count.setText(itemView
                    .getContext()
                    .getString(R.string.headline_view_count_info,headline.readCount));
            // Shows only the first 10 characters, e.g. "2019-03-05 12:00:00" gives "2019-03-05". A
            // null or shorter value empties the field.
            if (headline.createTime != null && headline.createTime.length() >= 10) {
                tv_create_time.setText(headline.createTime.substring(0, 10));
            } else {
                tv_create_time.setText("");
            }

            iv_player_icon.setVisibility(HeadlineType.isVideo(headline.type) ? View.VISIBLE : View.GONE);

            Glide.with(itemView.getContext())
                    .load(headline.getPic())
                    .placeholder(R.drawable.headline_loading)
                    .error(R.drawable.headline_failed)
                    .fitCenter()
                    .into(iv_headlines);
            // The collect state is queried only when the type allows favourites; otherwise the
            // icon is hidden without a database lookup.
            if(HeadlineType.couldCollect(headline.type)){
                iv_headlines_collect.setVisibility(View.VISIBLE);
                setCollectPart();
            }else {
                iv_headlines_collect.setVisibility(View.GONE);
            }
            // The collect label always follows the icon's visibility, including when a recycled
            // row switches type.
            itemView.findViewById(R.id.iv_headlines_collect_word).setVisibility(iv_headlines_collect.getVisibility());
            // The download section and its task lookup are likewise skipped for types that cannot
            // be downloaded.
            if(HeadlineType.couldDownload(headline.type)){
                mDownloadContainer.setVisibility(View.VISIBLE);
                setDownloadPart();
            }else {
                mDownloadContainer.setVisibility(View.GONE);
            }
        }

        private void setCollectPart(){
            // A favourite counts as set only when a record exists for this headline, user and type
            // and its flag is "1"; a missing record shows the empty icon.
            BasicFavorPart favorPart = mBasicFavorDBManager.queryBasicHDsFavorPart(headline.id,String.valueOf(IyuUserManager.getInstance().getUserId()),headline.type);
            if(favorPart != null && favorPart.getFlag().equals("1")){
                iv_headlines_collect.setImageResource(R.drawable.headline_collect);
            }else {
                iv_headlines_collect.setImageResource(R.drawable.headline_collect_not);
            }
        }

        private void setDownloadPart(){
            // Clickability is restored on each bind because setDownloadBtn may have disabled the
            // icon while the holder showed an earlier item.
            iv_download_state.setClickable(true);
            mProgressWheel.setClickable(true);
            // No task for this headline's download tag means the not-started icon is shown and the
            // next tap starts a fresh download.
            task = mDLManager.getDLTaskInfo(headline.getDownloadTag());
            if(task == null){
                mProgressWheel.setVisibility(View.GONE);
                iv_download_state.setVisibility(View.VISIBLE);
                iv_download_state.setImageResource(R.drawable.headline_download_not_started);
            }else {
                switch (task.state){
                    // error
                    case -1:
                        iv_download_state.setVisibility(View.GONE);
                        mProgressWheel.setVisibility(View.VISIBLE);
                        // Percent is scaled to the wheel's 0–360 range, e.g. 25% gives 25 * 360 /
                        // 100 = 90.
                        mProgressWheel.setProgress(task.getCurrentPercentage() * 360 / 100);
                        mProgressWheel.setText("E");
                        break;
                    // initializing or downloading
                    case 0:
                    case 2:
                    case 3:
                        iv_download_state.setVisibility(View.GONE);
                        mProgressWheel.setVisibility(View.VISIBLE);
                        mProgressWheel.setProgress(task.getCurrentPercentage() * 360 / 100);
                        mProgressWheel.setText(task.getCurrentPercentage() + "%");
                        // A new listener routes progress to this holder, and passing totalBytes
                        // lets percentages work before onStart reports a length.
                        task.setDListener(new DListener(task.totalBytes,headline));
                        break;
                    // waiting
                    case 1:
                        iv_download_state.setVisibility(View.GONE);
                        mProgressWheel.setVisibility(View.VISIBLE);
                        mProgressWheel.setProgress(0);
                        mProgressWheel.setText("W");
                        // No total is known yet, so percentages stay 0 until onStart sets it.
                        task.setDListener(new DListener(headline));
                        break;
                    // paused
                    case 4:
                        // No listener is attached here; clickProgressWheel attaches one when the
                        // task is resumed.
                        iv_download_state.setVisibility(View.GONE);
                        mProgressWheel.setVisibility(View.VISIBLE);
                        mProgressWheel.setProgress(task.getCurrentPercentage() * 360 / 100);
                        mProgressWheel.setText("P");
                        break;
                    // finished
                    case 5:
                        iv_download_state.setVisibility(View.VISIBLE);
                        mProgressWheel.setVisibility(View.GONE);
                        iv_download_state.setImageResource(R.drawable.headline_download_finished);
                        break;
                }
            }
        }

        @OnClick(R2.id.card_container)
        void clickItem() {
            // Passes the Headline this holder currently shows, not one fixed at creation.
            if (mListener != null) {
                mListener.onItemClick(headline);
            }
        }

        @OnClick(R2.id.iv_headlines_collect)
        void clickCollect(){
           // Logged-out users only see a login prompt, and no favourite record changes.
           if(IyuUserManager.getInstance().checkUserLogin()){
               BasicFavorPart favorPart = mBasicFavorDBManager.queryBasicHDsFavorPart(headline.id,String.valueOf(IyuUserManager.getInstance().getUserId()),headline.type);
               if(favorPart != null && favorPart.getFlag().equals("1")){
                   // Unmarking keeps the record and sets both flag and synflg to "0" instead of
                   // deleting it.
                   favorPart.setFlag("0");
                   favorPart.setSynflg("0");
                   iv_headlines_collect.setImageResource(R.drawable.headline_collect_not);
                   mBasicFavorDBManager.updateBasicHDsFavorPart(favorPart);
               }else {
                   // Any other case, including a record whose flag is not "1", saves a new record
                   // built from the headline, user id and the current time formatted by
                   // Constant.SDF.
                   BasicFavorPart part = HeadlineTransformUtils.toFavorPart(headline
                           ,String.valueOf(IyuUserManager.getInstance().getUserId())
                           ,"0"
                           ,"headline_library"
                           ,"1"
                           , Constant.SDF.format(new Date()));
                   mBasicFavorDBManager.saveBasicHDsFavorPart(part);
                   iv_headlines_collect.setImageResource(R.drawable.headline_collect);
               }
           }else {
               showDialog(itemView.getContext(),"为了帮您进行网页与移动端多应用的文章同步，请您先登录账户~");
           }
        }

        @OnClick(R2.id.iv_headline_download_state)
        void clickDownload(){
            // Offline taps only show a toast; online taps go to the host's permission request,
            // whose grant comes back through onDownloadPermissionGranted.
            if(HeadlineNetWorkState.isConnectingToInternet(itemView.getContext())){
                if (mPermissionRequester != null) {
                    mPermissionRequester.requestDownloadPermission(this);
                }
            }else {
                Toast.makeText(itemView.getContext(),R.string.headline_no_internet,Toast.LENGTH_SHORT).show();
            }
        }

        @OnClick(R2.id.progress_wheel)
        void clickProgressWheel() {
            // Does nothing when no task exists; other state values not listed below are ignored
            // too.
            if (task != null) {
                switch (task.state) {
                    case -1:
                    case 4:
                        // A fresh listener is needed because the paused branch of setDownloadPart
                        // attaches none, and this binds progress to the item the holder shows now.
                        task.setDListener(new DListener(task.totalBytes,headline));
                        mDLManager.resumeTask(task);
                        break;
                    case 0:
                        showMessage("正在初始化");
                        break;
                    case 2:
                    case 3:
                        mDLManager.stopTask(task);
                        break;
                    case 1:
                        showMessage("下载任务正在等待");
                        break;
                }
            }
        }

        /**
         * With no task, VIP users download at once, while others go through the presenter's credit
         * check, which leads to onCheckCreditThenDownloadPassed and then onDeductCreditFinished.
         * With a finished task, a missing file cancels the task and resets the icon so the next
         * tap starts over; tasks in other states are left alone.
         */
        public void onDownloadPermissionGranted() {
            if (task == null) {
                if(IyuUserManager.getInstance().checkUserLogin()){
                    if(IyuUserManager.getInstance().isVip()){
                        // Details are fetched only if none are stored, and the download is queued
                        // right after without waiting for them.
                        checkThenGetDetail(headline);
                        directlyDownload(headline);
                    }else {
                        mPresenter.checkUserCreditThenDownload(IyuUserManager.getInstance().getUserId(),headline);
                    }
                }else {
                    showDialog(itemView.getContext(),"请您先登录账户~");
                }
            }else {
                if(task.state == 5){
                    if(task.isFileExist()) {
                        Toast.makeText(itemView.getContext(),"已下载",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(itemView.getContext(),"文件已丢失",Toast.LENGTH_SHORT).show();
                        mDLManager.cancelTask(task);
                        iv_download_state.setImageResource(R.drawable.headline_download_not_started);
                        iv_download_state.setClickable(true);
                        task = null;
                    }
                }
            }
        }

        private void showDialog(Context context,String message){
            // Single-button notice used for login prompts; confirming only closes it.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }

        @Override
        public void setDownloadBtn(boolean isClickable) {
            // Called by the presenter, which can disable the download icon during its credit
            // steps; setDownloadPart re-enables it on the next bind.
            iv_download_state.setClickable(isClickable);
        }

        @Override
        public void showMessage(int resId) {
            Toast.makeText(itemView.getContext(),resId,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showMessage(String message) {
            Toast.makeText(itemView.getContext(),message,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDetailsLoaded(Headline headline, List<HeadlineDetail> details) {
            // Stores the details requested by checkThenGetDetail under the headline's id and type.
            HLDBManager.getInstance().saveDetails(headline.id,headline.type,details);
        }

        @Override
        public void onCheckCreditThenDownloadPassed(final int userId, final Headline headline) {
            // Credit is deducted only after the user confirms; cancel just closes the dialog.
            new AlertDialog.Builder(itemView.getContext())
                    .setTitle(R.string.hint)
                    .setMessage("下载需要扣除20积分,是否下载?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mPresenter.deductCreditThenDownload(userId,headline);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }

        @Override
        public void onDeductCreditFinished(Headline headline, int creditChange, int totalCredit) {
            checkThenGetDetail(headline);
            directlyDownload(headline);
            // creditChange is negative for a deduction, so negating it gives the cost, e.g. -20
            // becomes 20.
            int cost = creditChange * -1;
            String message = itemView.getResources()
                    .getString(R.string.headline_download_credit_hint,cost,totalCredit);
            showMessage(message);
            IyuUserManager.getInstance().updateUserCredit(totalCredit);
        }

        private void checkThenGetDetail(Headline headline){
            // A size of 0 means nothing is stored for this id and type; findDetails must return a
            // list, not null.
            if (HLDBManager.getInstance().findDetails(headline.id, headline.type).size() <= 0) {
                mPresenter.getDetail(IyuUserManager.getInstance().getUserId(), IHeadlineManager.appId, headline);
            }
        }

        private void directlyDownload(Headline headline) {
            DLTaskInfo task = new DLTaskInfo();
            task.tag = headline.getDownloadTag();
            task.filePath = buildSavingDirectory();
            Timber.i("buildSavingDirectory: %s", task.filePath);
            task.fileName = buildSavingFilename(headline);
            Timber.i("buildSavingFilename: %s", task.fileName);
            task.initalizeUrl(buildDownloadUrl(headline));
            task.setDListener(new DListener(headline));
            // This can run after a dialog or presenter callback, when the holder may show another
            // item; task is stored only if the headline still matches, so the row never points at
            // another item's task.
            if(headline.equals(this.headline)){
                this.task = task;
            }
            mDLManager.addDownloadTask(task);
        }

        private String buildSavingFilename(Headline headline) {
            String fileName;
            // Names combine type and id, e.g. type "voa" with id "123" gives "voa_123_.mp3"; types
            // not listed give null.
            switch (headline.type) {
                case "song":
                    fileName = headline.type + "_" + headline.id + "_.mp3";
                    break;
                case "ted":
                case "bbcwordvideo":
                case "meiyu":
                case "voavideo":
                case "topvideos":
                case "japanvideos":
                    fileName = headline.type + "_" + headline.id + "_.mp4";
                    break;
                case "bbc":
                case "voa":
                case "csvoa":
                    fileName = headline.type + "_" + headline.id + "_.mp3";
                    break;
                default:
                    fileName = null;

            }
            return fileName;
        }

        private String buildDownloadUrl(Headline headline) {
            String url;
            // Only bbcwordvideo and the video types build a URL from the id, with VIP users
            // getting a different host for the video types; every other type, listed or not, uses
            // headline.sound.
            switch (headline.type) {
                case "bbcwordvideo":
                    url = "http://media.example/minutes/" + headline.id + ".mp4";
                    break;
                case "ted":
                case "meiyu":
                case "voavideo":
                case "topvideos":
                case "japanvideos":
                    url = IyuUserManager.getInstance().isVip() ?
                            "http://premium.example/video/voa/" + headline.id + ".mp4"
                            : "http://media.example/voa/" + headline.id + ".mp4";
                    break;
                case "song":
                case "bbc":
                case "voa":
                case "csvoa":
                default:
                    url = headline.sound;
                    break;
            }
            return url;
        }

        private String buildSavingDirectory() {
            String path = Constant.SAVING_PATH + "/media_source";
            return path;
        }

        /**
         * Download callback tied to one Headline: UI updates happen only while the holder still
         * shows it, but onFinish always records the download.
         */
        private class DListener extends SimpleDListener {
            /**
             * Byte count used for percentages; it stays 0, giving 0%, until onStart or the
             * two-argument constructor supplies it.
             */
            private int total = 0;
            private Headline mHeadline;

            DListener(Headline headlines) {
                mHeadline = headlines;
            }

            DListener(int total, Headline headlines) {
                this.total = total;
                this.mHeadline = headlines;
            }

            @Override
            public void onStart(String fileName, String realUrl, int fileLength) {
                // The length reported by the download replaces any total passed at construction.
                total = fileLength;
                if(mHeadline.equals(headline)) {
                    iv_download_state.setVisibility(View.GONE);
                    mProgressWheel.setVisibility(View.VISIBLE);
                    mProgressWheel.setProgress(0);
                    mProgressWheel.setText("0%");
                }
            }

            @Override
            public void onProgress(int progress) {
                if(mHeadline.equals(headline)) {
                    int percentage = getCurrentPercentage(progress);
                    mProgressWheel.setProgress(percentage * 360 / 100);
                    mProgressWheel.setText(percentage + "%");
                }
            }

            @Override
            public void onStop(int progress) {
                if(mHeadline.equals(headline)) {
                    mProgressWheel.setProgress(getCurrentPercentage(progress) * 360 / 100);
                    mProgressWheel.setText("P");
                }

            }

            @Override
            public void onFinish(File file) {
                if(mHeadline.equals(headline)) {
                    mProgressWheel.setVisibility(View.GONE);
                    iv_download_state.setVisibility(View.VISIBLE);
                    iv_download_state.setImageResource(R.drawable.headline_download_finished);
                }
                //存储数据库
                BasicDLPart part = HeadlineTransformUtils.toDLPart(mHeadline,"headline_library", Constant.SDF.format(new Date()));
                BasicDLDBManager.getInstance().insertBasicHDsDLPart(part);
            }

            @Override
            public void onError(int status, String error) {
                if(mHeadline.equals(headline)) {
                    mProgressWheel.setText("E");
                }
            }

            /**
             * Totals of 10000 or more divide by total / 100, avoiding the int overflow that
             * progress * 100 would reach above about 21 million bytes, e.g. 5,000,000 of
             * 20,000,000 gives 5,000,000 / 200,000 = 25. Smaller totals use progress * 100 /
             * total, e.g. 50 of 200 gives 25, and a total of 0 gives 0.
             */
            private int getCurrentPercentage(int progress) {
                int result = 0;
                if (total >= 10000) {
                    result = progress / (total / 100);
                } else if (total > 0) {
                    result = progress * 100 / total;
                }
                return result;
            }
        }
    }


    //***************Listener**************//
    interface OnItemClickListener {
        /**
         * Called from clickItem with the row's current Headline.
         */
        void onItemClick(Headline headline);
    }

    interface PermissionRequester {
        /**
         * The holder passes itself so the host can call onDownloadPermissionGranted on that same
         * holder once permission is granted.
         */
        void requestDownloadPermission(SearchHolder holder);
    }
}
