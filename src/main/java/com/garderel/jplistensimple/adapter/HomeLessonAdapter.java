/*
 * Shows the home screen's lesson list in a RecyclerView and runs each lesson's audio download.
 * onBindViewHolder fills a row from a LessonBean (title, background image, three progress rings
 * with their texts, and download state) and attaches click handlers. Row and evaluation-ring
 * clicks go to the registered OnRecyclerViewItemClickListener, the word ring posts a
 * HomeChangeEvent, and the download icon starts a Retrofit request. A successful response is
 * written to app storage on a new thread by writeResponseBodyToDisk, whose callbacks post back to
 * the row's view, update the bean's isDownload and downloadProgress fields, and refresh that row
 * through notifyLessonChanged.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.event.FileDownloadCallback;
import com.garderel.jplistensimple.event.HomeChangeEvent;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.MyRing;
import com.garderel.jplistensimple.view.MyRing1;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeLessonAdapter extends RecyclerView.Adapter {
    private static final String TAG = "HomeLessonAdapter";

    /**
     * Private copy of the lessons. The constructor and notifyData copy into it, so later changes
     * to a caller's list do not appear until notifyData is called.
     */
    private List<LessonBean> mLessonList = new ArrayList<>();

    /**
     * Null until setOnItemClickListener is called; clicks that need it are ignored while it is
     * null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;//注册监听器
    private Context mContext;//上下文

    /**
     * Seven row backgrounds, chosen by position modulo 7; for example, position 9 gets index 2,
     * bg_test3.
     */
    private int[] pics = new int[]{R.mipmap.bg_test1, R.mipmap.bg_test2,
            R.mipmap.bg_test3, R.mipmap.bg_test4, R.mipmap.bg_test5, R.mipmap.bg_test10, R.mipmap.bg_test13};

    public HomeLessonAdapter(Context mContext, List<LessonBean> datas) {
        this.mContext = mContext;
        this.mLessonList.addAll(datas);

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_lesson, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Rebinds every field and listener each time, because a recycled holder still carries the
     * previous lesson's views state; each listener captures the bind-time position and bean.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LessonBean lessonBean = mLessonList.get(position);

        // Splits on a full-width or an ASCII space. The lesson text needs at least one such
        // separator, since the first part fills txt_num and the second fills txt_title.
        String[] title = lessonBean.getLesson().split("　| ");
        ((MyViewHolder) holder).txt_num.setText(title[0]);
        ((MyViewHolder) holder).txt_title.setText(title[1]);
        ((MyViewHolder) holder).txt_titlech.setText(lessonBean.getLessonch());
        // DiskCacheStrategy.SOURCE caches the original image data rather than resized copies.
        Glide.with(mContext)
                .load(pics[(position) % 7])
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(((MyViewHolder) holder).bg_lesson);
        //监听接口触发
        ((MyViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Record code 0 marks a click on the whole row; the evaluation ring sends 2.
                    mOnItemClickListener.onItemClickListener(v, position, 0);
                }
            }
        });

        ((MyViewHolder) holder).progress1.setCurrProgress(lessonBean.getProgressListen(),
                lessonBean.getProgressListen() > 0 ? R.mipmap.ic_tingli : R.mipmap.ic_tingli_gray);
        // Evaluation progress is stored as "done/total" and converted to degrees of a 360 ring;
        // for example, "3/12" gives 3*360/12 = 90. For "0/0" the float division yields NaN, which
        // the int cast turns into 0, so the gray icon is chosen.
        String [] strInt=lessonBean.getProgressEvalute().split("/");
        int result=(int) (Integer.parseInt(strInt[0])*360.0f/Integer.parseInt(strInt[1]));
        ((MyViewHolder) holder).progress2.setCurrProgress(result,
                result>0?R.mipmap.ic_pingce:R.mipmap.ic_pingce_gray );
        // Word progress uses the same conversion from "done/total" to degrees; for example, "5/20"
        // gives 90.
        String [] strInt1=lessonBean.getProgressWord().split("/");
        int result1=(int) (Integer.parseInt(strInt1[0])*360.0f/Integer.parseInt(strInt1[1]));
        ((MyViewHolder) holder).progress3.setCurrProgress(result1,
                result1>0?R.mipmap.ic_danci:R.mipmap.ic_danci_gray );
        ((MyViewHolder) holder).txtProgress1.setText((int) (lessonBean.getProgressListen()*100.0f/360)+"%");
        // Listening progress is already in degrees, so the percentage text above is
        // degrees*100/360; for example, 180 shows 50%. For an untouched "0/0" evaluation value,
        // the text shows 0 out of the lesson's sentence count instead.
        if("0/0".equals(lessonBean.getProgressEvalute())){
            ((MyViewHolder) holder).txtProgress2.setText("0/"+lessonBean.getSentenceNum());
        }else {
            ((MyViewHolder) holder).txtProgress2.setText(lessonBean.getProgressEvalute());
        }
        // The same fallback applies to words, using the lesson's word count as the total.
        if("0/0".equals(lessonBean.getProgressWord())){
            ((MyViewHolder) holder).txtProgress3.setText("0/"+lessonBean.getWordNum());
        }else{
            ((MyViewHolder) holder).txtProgress3.setText(lessonBean.getProgressWord());
        }

        ((MyViewHolder) holder).progress2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(v, position, 2);
                }
            }
        });
        ((MyViewHolder) holder).progress3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word ring does not use the item listener; it broadcasts a HomeChangeEvent on
                // the default EventBus to whichever subscriber handles it.
                EventBus.getDefault().post(new HomeChangeEvent());
            }
        });
        // isDownload 2 means the audio is stored, so the icon and ring are hidden. 0 means not
        // downloaded: the icon is shown and the ring is reset to 0. Any other value is treated as
        // a download in progress and shows downloadProgress in degrees.
        if(lessonBean.getIsDownload() == 2){
            ((MyViewHolder) holder).img_download.setVisibility(View.INVISIBLE);
            ((MyViewHolder) holder).txtProgress4.setVisibility(View.INVISIBLE);
        }else if(lessonBean.getIsDownload() == 0) {
            ((MyViewHolder) holder).img_download.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).txtProgress4.setVisibility(View.INVISIBLE);
            ((MyViewHolder) holder).txtProgress4.setCurrProgress(0);
        }else{
            ((MyViewHolder) holder).img_download.setVisibility(View.INVISIBLE);
            ((MyViewHolder) holder).txtProgress4.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).txtProgress4.setCurrProgress(lessonBean.getDownloadProgress()     );
        }
        // The txt_download label, looked up without a bound field, mirrors the download icon's
        // visibility.
        holder.itemView.findViewById(R.id.txt_download).setVisibility(((MyViewHolder) holder).img_download.getVisibility());
        ((MyViewHolder) holder).img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyViewHolder)holder).txtProgress4.setVisibility(View.VISIBLE);
                ((MyViewHolder)holder).img_download.setVisibility(View.INVISIBLE);
                // Switches the row to its in-progress look at once, before any response arrives.
                holder.itemView.findViewById(R.id.txt_download).setVisibility(View.INVISIBLE);
                StringBuilder fileUrl = new StringBuilder();
                // The URL and the local file name both use the lesson id minus its first
                // character; for example, "L05" gives Lesson05.mp3. The path segment comes from
                // the lesson source stored under preference key "1".
                fileUrl.append("http://static2.lessons.example/jp/").append(CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1")))
                        .append("/Lesson")
                        .append(lessonBean.getLessonid().substring(1))
                        .append(".mp3");
                // getLessonAudio receives the full URL, so the request goes to the address built
                // above.
                Call<ResponseBody> request = HttpRetrofitManager.getInstance().getRetrofitService().getLessonAudio(fileUrl.toString());
                // Retrofit on Android delivers enqueue callbacks on the main thread, which lets
                // these handlers touch views directly.
                request.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // Writing the body is blocking I/O, so it runs on a new thread; every
                            // callback result is posted back through the row's view so the UI
                            // changes happen on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    writeResponseBodyToDisk(response.body(), "Lesson" + lessonBean.getLessonid().substring(1) + ".mp3", new FileDownloadCallback() {
                                        @Override
                                        public void onSucess(final long fileSizeDownloaded, final long fileSiz) {
                                            ((MyViewHolder) holder).img_download.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.d(TAG, "file download1: " + fileSizeDownloaded + " of " + fileSiz);
                                                    // Completion is detected by byte count. When the
                                                    // written bytes equal the content length, or on the
                                                    // single final call made when the length was
                                                    // unknown, the bean becomes state 2 and the row
                                                    // rebinds with the ring hidden.
                                                    if (fileSizeDownloaded == fileSiz) {
                                                        ToastUtil.showToast(mContext, "音频已经下载成功了");
                                                        lessonBean.setIsDownload(2);
                                                        ((MyViewHolder)holder).txtProgress4.setVisibility(View.INVISIBLE);
                                                        notifyLessonChanged(lessonBean);
                                                    } else {
                                                        // Progress in degrees; for example, 1000 of 4000
                                                        // bytes gives 90.
                                                        int result = (int) (fileSizeDownloaded * 360.0f / fileSiz);
                                                        lessonBean.setIsDownload(1);
                                                        lessonBean.setDownloadProgress(result);
                                                        Log.d(TAG, "run: " +result);
                                                        // The row is rebound only at these checkpoint values
                                                        // rather than once per 4 KB chunk. In between, the
                                                        // value is only stored in the bean and shows at the
                                                        // next bind.
                                                        if(result==10||result==30||result==60||result==90||
                                                                result==120||result==180||result==240||result==300||result==360){
                                                            notifyLessonChanged(lessonBean);
                                                        }
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFail() {
                                            ((MyViewHolder) holder).img_download.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Restores the icon and sets state 0, so a rebind
                                                    // shows the row as not downloaded and the icon can
                                                    // start a new attempt.
                                                    ToastUtil.showToast(mContext, "音频下载失败，请稍后再试！");
                                                    ((MyViewHolder)holder).txtProgress4.setVisibility(View.INVISIBLE);
                                                    ((MyViewHolder)holder).img_download.setVisibility(View.VISIBLE);
                                                    holder.itemView.findViewById(R.id.txt_download).setVisibility(View.VISIBLE);
                                                    lessonBean.setIsDownload(0);
                                                    notifyLessonChanged(lessonBean);
                                                }
                                            });
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            // An unsuccessful HTTP status leaves the bean's state unchanged,
                            // restores the icon and label by hand, and then refreshes the row.
                            ToastUtil.showToast(mContext, "音频下载失败，请稍后再试！");
                            ((MyViewHolder)holder).txtProgress4.setVisibility(View.INVISIBLE);
                            ((MyViewHolder)holder).img_download.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.txt_download).setVisibility(View.VISIBLE);
                            notifyLessonChanged(lessonBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure the row is restored in the same way as for an
                        // unsuccessful response.
                        ToastUtil.showToast(mContext, "服务器异常，请稍后再试！");
                        ((MyViewHolder)holder).txtProgress4.setVisibility(View.INVISIBLE);
                        ((MyViewHolder)holder).img_download.setVisibility(View.VISIBLE);
                        holder.itemView.findViewById(R.id.txt_download).setVisibility(View.VISIBLE);
                        notifyLessonChanged(lessonBean);
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        return mLessonList.size();
    }

    /**
     * Finds the row with indexOf, which compares by equals on LessonBean. If no current element
     * equals the bean, nothing is refreshed.
     */
    private void notifyLessonChanged(LessonBean lessonBean) {
        int index = mLessonList.indexOf(lessonBean);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * record tells which part was clicked: 0 for the row and 2 for the evaluation ring.
     */
    public interface OnRecyclerViewItemClickListener {//写一个接口
        void onItemClickListener(View view, int position, int record);//void 不需要返回值

    }

    public interface OnRecyclerViewItemLongClickListener {//长按监听
        void onItemLongClickListener(View view, int position);
    }

    /**
     * ButterKnife.bind fills these fields through HomeLessonAdapter$MyViewHolder_ViewBinding,
     * which throws while the holder is being built if any id is missing from item_home_lesson.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_num)
        TextView txt_num;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_titlech)
        TextView txt_titlech;
        @BindView(R.id.rl_num)
        RelativeLayout llItem;
        @BindView(R.id.bg_lesson)
        CircleImageView bg_lesson;
        @BindView(R.id.progress1)
        MyRing progress1;
        @BindView(R.id.progress2)
        MyRing progress2;
        @BindView(R.id.progress3)
        MyRing progress3;
        @BindView(R.id.txtProgress1)
        TextView txtProgress1;
        @BindView(R.id.txtProgress2)
        TextView txtProgress2;
        @BindView(R.id.txtProgress3)
        TextView txtProgress3;
        @BindView(R.id.img_download)
        ImageView img_download;
        @BindView(R.id.txtProgress4)
        MyRing1 txtProgress4;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Streams the body into a folder named by the lesson source under getFilesDir, writing
     * fileName in 4 KB chunks. It reports through the callback: onSucess with running and total
     * byte counts, or onFail on an IOException. Returns true after a full write and false after a
     * failure, and runs on the calling thread.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName, FileDownloadCallback callback) {
        try {

            // Creates the per-source folder first; mkdirs also creates any missing parent folders.
            File futureStudioIconFile = new File(mContext.getFilesDir() + File.separator + CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1")));
            if (!futureStudioIconFile.exists()) {
                futureStudioIconFile.mkdirs();
            }
            futureStudioIconFile = new File(futureStudioIconFile, fileName);
            Log.d(TAG, "writeResponseBodyToDisk: " + futureStudioIconFile.getAbsolutePath());
            InputStream inputStream = null;
            // Declared outside the try so the finally block can close whichever stream was opened.
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the response gives no length.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    // Called once per chunk when the size is known, so the last call has
                    // fileSizeDownloaded equal to the total bytes read.
                    if (fileSize >= 0) {
                        callback.onSucess(fileSizeDownloaded, fileSize);
                    }


                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();
                // With an unknown length no per-chunk progress was sent, so one final call with
                // both counts equal signals completion to the caller.
                if (fileSize < 0) {
                    callback.onSucess(fileSizeDownloaded, fileSizeDownloaded);
                }

                return true;
            } catch (IOException e) {
                callback.onFail();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Reached when closing a stream throws an IOException.
            callback.onFail();
            return false;
        }
    }

    /**
     * Replaces the contents of the internal list and redraws every row; the passed list is copied,
     * not kept.
     */
    public void notifyData(List<LessonBean> mLessonList) {
        this.mLessonList.clear();
        this.mLessonList.addAll(mLessonList);
        notifyDataSetChanged();
    }

}
