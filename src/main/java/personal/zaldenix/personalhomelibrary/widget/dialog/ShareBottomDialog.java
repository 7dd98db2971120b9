/*
 * Shows a full-width dialog at the bottom of the screen with a four-column grid of share targets.
 * A tap on a target goes to the ShareSDK platform, chat screen or repeat callback that the
 * target's title names. Callers configure the dialog through chained setters before showing it.
 * onCreate builds title and icon pairs from resource arrays and hands them to ShareAdapter, and
 * each ShareHolder dispatches on its item's title when clicked. The setters' fields are read only
 * when a target is tapped, so they can be set at any time before then. On Android O, onCreate
 * first clears the host activity's requested orientation through reflection when the window theme
 * is translucent or floating.
 */
package personal.zaldenix.personalhomelibrary.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import personal.zaldenix.presonalhomelibrary.R;
import personal.zaldenix.presonalhomelibrary.R2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.Shareable;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.message.MessageActivity;
import personal.zaldenix.personalhomelibrary.utils.ResourcesUtil;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;

public class ShareBottomDialog extends Dialog {

    private static final String TAG = "ShareBottomDialog";
    private Context mContext;
    /**
     * Feed id, type and author are passed unchanged to the chat screen, and mType also switches
     * the Weibo text between its video and image forms.
     */
    String mFeedId = "";
    String mType = "";
    String mAuthor = "0";
    /**
     * isRepeat decides whether buildData keeps the last entry of the resource arrays, and
     * isArticle chooses between the article arrays and the default arrays.
     */
    private boolean isRepeat;
    private int type;
    private boolean isArticle;
    private Shareable mShareStuff;
    /**
     * Appended to the Weibo text in place of the image URL when mType is "video"; it stays "0"
     * unless setVideoAll is called.
     */
    String mVideoAll = "0";
    private RepeatListener mRepeatListener;

    /**
     * Callback for the last case in ShareHolder.onClick; the dialog only calls it, and any
     * follow-up work belongs to the implementer.
     */
    public interface RepeatListener{
        void RepeatDoing();
    }

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Handed to each ShareSDK platform just before it shares, so results reported by the platform
     * arrive here; it may stay null.
     */
    private PlatformActionListener mPlatformActionListener;

    /**
     * Both flags let the back key or a touch outside the window dismiss the dialog.
     */
    public ShareBottomDialog(Context context, boolean isRepeat, boolean isArticle) {
        super(context, R.style.DialogFill_personal);
        mContext = context;
        this.isRepeat = isRepeat;
        this.isArticle = isArticle;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The workaround runs only when SDK_INT equals O (API 26), not on later releases, and it
        // runs before super.onCreate.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if(isTranslucentOrFloating()){
                boolean result = fixOrientation();
                Log.i(TAG, "onCreate fixOrientation when Oreo, result = " + result);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_bottom_personal);
        // Binding must come after setContentView so that the recycler_view id can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        // Anchors the window to the bottom edge and stretches it to full width, while its height
        // follows the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams
                .WRAP_CONTENT);
        // With four columns, eight platforms fill two rows, and seven leave the second row one
        // cell short.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        setCancelable(true);
        ShareAdapter mAdapter = new ShareAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter starts with an empty list, so the grid shows nothing until this call
        // supplies the platforms.
        mAdapter.setData(buildData());
    }

    /**
     * Reaches the Activity's private mActivityInfo by reflection and sets its screenOrientation to
     * unspecified. mContext must be an Activity. If it is not, or the field is missing, the
     * exception is printed and false is returned with nothing changed.
     */
    private boolean fixOrientation() {
        boolean result = true;
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o =  (ActivityInfo) field.get(mContext);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    @SuppressLint("PrivateApi")
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        TypedArray ta = null;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            ta = mContext.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Once obtained, the TypedArray is recycled on every path, including when the method
            // lookup or the invoke fails.
            if (ta != null) {
                ta.recycle();
            }
        }

        return isTranslucentOrFloating;
    }

    /**
     * Each setter stores its value and returns this so calls can be chained, e.g. new
     * ShareBottomDialog(ctx, true, false).setShareStuff(s).setType("video").show().
     */
    public ShareBottomDialog setFeedId(String content) {
        mFeedId = content;
        return this;
    }

    public ShareBottomDialog setAuthorId(String content) {
        mAuthor = content;
        return this;
    }

    public ShareBottomDialog setType(String content) {
        mType = content;
        return this;
    }

    public ShareBottomDialog setVideoAll(String content) {
        mVideoAll = content;
        return this;
    }

    public ShareBottomDialog setPlatformActionListener(PlatformActionListener listener) {
        mPlatformActionListener = listener;
        return this;
    }

    public ShareBottomDialog setRepeatListener(RepeatListener repeatListener){
        mRepeatListener = repeatListener;
        return this;
    }

    public ShareBottomDialog setShareStuff(Shareable shareStuff) {
        mShareStuff = shareStuff;
        return this;
    }

    /**
     * Pairs titles with icons by index, from either the article arrays or the default arrays.
     * Without isRepeat the last pair is dropped: with 8 icons and isRepeat false, length is 7 and
     * entries 0 to 6 are kept. The titles array needs at least length entries, and its strings
     * must match the case labels in ShareHolder.onClick for a tap to do anything.
     */
    private List<SharePlatform> buildData() {
        int[] imageIds;
        String[] titles;
        if(isArticle){
            imageIds = ResourcesUtil.fromTypedArray(getContext(), R.array.share_icons_art_personal);
            titles = getContext().getResources().getStringArray(R.array.share_names_art_personal);
        }
        else {
            imageIds = ResourcesUtil.fromTypedArray(getContext(), R.array.share_icons_personal);
            titles = getContext().getResources().getStringArray(R.array.share_names_personal);
        }

        int length;
        if(isRepeat) {
            length = imageIds.length;
        }
        else {
            length = imageIds.length - 1;
        }
        List<SharePlatform> platforms = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            platforms.add(new SharePlatform(titles[i], imageIds[i]));
        }
        return platforms;
    }


    /**
     * Every item uses the same layout and view type, so no view-type handling is needed.
     */
    class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {

        private List<SharePlatform> mData = new ArrayList<>();

        public ShareAdapter() {
        }

        /**
         * Keeps the given list itself rather than a copy, then redraws every cell.
         */
        public void setData(List<SharePlatform> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShareHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_share_platform_personal, parent, false));
        }

        @Override
        public void onBindViewHolder(ShareHolder holder, int position) {
            holder.setItem(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ShareHolder extends RecyclerView.ViewHolder {

            @BindView(R2.id.image_icon)
            ImageView mIconIv;

            @BindView(R2.id.text_title)
            TextView mTitleTv;
            /**
             * Replaced on each bind, so a recycled holder's click acts on the platform it now
             * shows, not the one it was created for.
             */
            private SharePlatform sharePlatform;

            public ShareHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setItem(SharePlatform sharePlatform) {
                this.sharePlatform = sharePlatform;
                mIconIv.setImageResource(sharePlatform.imageId);
                mTitleTv.setText(sharePlatform.title);
            }

            /**
             * Dismisses first, then dispatches on the bound platform's title text; a title with no
             * matching case only closes the dialog. Every branch except the last reads
             * mShareStuff, so it must be set by then. Exceptions thrown inside the try blocks are
             * printed and shown as a short toast.
             */
            @OnClick(R2.id.linear_container)
            void onClick() {
                dismiss();

                Platform.ShareParams sp = new Platform.ShareParams();
                Log.e("tag", "分享图标" + sharePlatform.imageId);
                switch (sharePlatform.title) {
                    case "微信好友":
                        // A webpage share carries the link from getShareUrl with the app name,
                        // plus the title, short text and image URL; the WechatMoments and
                        // WechatFavorite cases fill the same four values.
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setUrl(mShareStuff.getShareUrl(PersonalManager.getInstance().AppName));       //网友点击信息后跳转的网址
                        sp.setTitle(mShareStuff.getShareTitle());                                //分享信息的标题
                        sp.setText(mShareStuff.getShareShortText());                                //分享显示的内容
                        sp.setImageUrl(mShareStuff.getShareImageUrl());                      //分享图片的URL或者本地路径
                        try {
                            Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                            wx.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
                            wx.share(sp);
                        }
                        catch (Exception e)
                        {
                            ToastFactory.showShort(mContext,"分享失败！");
                            e.printStackTrace();
                        }
                        break;
                    case "微信朋友圈":
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(mShareStuff.getShareTitle());
                        sp.setText(mShareStuff.getShareShortText());
                        sp.setImageUrl(mShareStuff.getShareImageUrl());
                        sp.setUrl(mShareStuff.getShareUrl(PersonalManager.getInstance().AppName));
                        Platform wechatM = ShareSDK.getPlatform(WechatMoments.NAME);
                        try {
                            wechatM.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
                            wechatM.share(sp);
                        }
                        catch (Exception e1)
                        {
                            ToastFactory.showShort(mContext,"分享失败！");
                            e1.printStackTrace();
                        }
                        break;
                    case "新浪微博":
                        // Weibo gets an image share whose text ends with the video value when
                        // mType is "video" and with the image URL otherwise. With mType "video"
                        // and no setVideoAll call, the text is the long text followed by "0".
                        String s;
                        if (mType.equals("video"))
                            s = mVideoAll;
                        else
                            s = mShareStuff.getShareImageUrl();
                        sp.setShareType(Platform.SHARE_IMAGE);
                        sp.setText(mShareStuff.getShareLongText() + s);
                        sp.setImageUrl(mShareStuff.getShareImageUrl());
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        try {
                            weibo.SSOSetting(true);
                            weibo.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
                            weibo.share(sp);
                        }
                        catch (Exception e1)
                        {
                            ToastFactory.showShort(mContext,"分享失败！");
                            e1.printStackTrace();
                        }
                        break;
                    case "QQ":
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(mShareStuff.getShareTitle());
                        // QQ takes the link through setTitleUrl instead of setUrl.
                        sp.setTitleUrl(mShareStuff.getShareUrl(PersonalManager.getInstance().AppName));
                        sp.setText(mShareStuff.getShareShortText());
                        sp.setImageUrl(mShareStuff.getShareImageUrl());
                        try {
                            Platform qq = ShareSDK.getPlatform(QQ.NAME);
                            qq.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
                            qq.share(sp);
                        }
                        catch (Exception e1)
                        {
                            e1.printStackTrace();
                            ToastFactory.showShort(mContext,"分享失败！");
                        }
                        break;
                    case "QQ空间":
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(mShareStuff.getShareTitle());
                        sp.setTitleUrl(mShareStuff.getShareUrl(PersonalManager.getInstance().AppName));
                        sp.setText(mShareStuff.getShareShortText());
                        sp.setImageUrl(mShareStuff.getShareImageUrl());
                        // Q-Zone also gets the app name as its site and the share URL as its site
                        // URL.
                        sp.setSite(PersonalManager.getInstance().AppName);
                        sp.setSiteUrl(mShareStuff.getShareUrl(PersonalManager.getInstance().AppName));
                        try {
                            Platform qqs = ShareSDK.getPlatform(QZone.NAME);
                            qqs.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
                            qqs.share(sp);
                        }
                        catch (Exception e1)
                        {
                            ToastFactory.showShort(mContext,"分享失败！");
                            e1.printStackTrace();
                        }
                        break;
                    case "微信收藏":
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(mShareStuff.getShareTitle());
                        sp.setText(mShareStuff.getShareShortText());
                        sp.setImageUrl(mShareStuff.getShareImageUrl());
                        sp.setUrl(mShareStuff.getShareUrl(PersonalManager.getInstance().AppName));
                        Platform wechatS = ShareSDK.getPlatform(WechatFavorite.NAME);
                        try {
                            wechatS.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
                            wechatS.share(sp);
                        }
                        catch (Exception e1)
                        {
                            ToastFactory.showShort(mContext,"分享失败！");
                            e1.printStackTrace();
                        }
                        break;
                    case "聊天":
                        // Opens the in-app chat screen with the long text, audio URL and image
                        // URL, plus the dialog's type, feed id and author.
                        Intent intent = MessageActivity.getIntent(mContext, mShareStuff.getShareLongText(),
                                mShareStuff.getShareAudioUrl(), mShareStuff.getShareImageUrl(), mType, mFeedId, mAuthor);
                        mContext.startActivity(intent);
                        break;
                    case "爱语圈":
                        // Only notifies the caller; with no listener set, the tap just closes the
                        // dialog.
                        if (mRepeatListener != null) {
                            mRepeatListener.RepeatDoing();
                        }
                        break;
                }
            }

        }
    }

    /**
     * Title and icon resource id of one grid cell; the title also serves as the dispatch key in
     * ShareHolder.onClick.
     */
    private static class SharePlatform {
        public SharePlatform(String title, int imageId) {
            this.title = title;
            this.imageId = imageId;
        }

        public String title;
        public int imageId;
    }
}
