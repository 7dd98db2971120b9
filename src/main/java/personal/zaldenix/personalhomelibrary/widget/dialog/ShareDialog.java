/*
 * A dialog that shows a three-column grid of share targets, built from two parallel resource
 * arrays. When a target is tapped, the dialog dismisses itself and passes the title, text, link
 * and image of a Shareable to the matching ShareSDK platform. Callers set it up through chained
 * setters. setShareStuff must be called before any tap, because the click handler reads that
 * object directly. The title is stored so it can be set before the views exist and applied in
 * onCreate. On Android 8.0 with a translucent or floating window theme, it clears the activity's
 * fixed orientation through reflection before the dialog is created.
 */
package personal.zaldenix.personalhomelibrary.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.Shareable;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.zaldenix.personalhomelibrary.utils.ResourcesUtil;
import personal.zaldenix.presonalhomelibrary.R;
import personal.zaldenix.presonalhomelibrary.R2;

public class ShareDialog extends Dialog {

    private static final String TAG = "ShareDialog";
    /**
     * fixOrientation reads this as an Activity, so with any other context that step fails and
     * returns false.
     */
    private Context mContext;
    /**
     * Handed to whichever platform is tapped; if it was never set, null is passed on.
     */
    private PlatformActionListener mPlatformActionListener;
    @BindView(R2.id.text_share_title)
    TextView mShareTitleTv;
    @BindView(R2.id.recycler_share_components)
    RecyclerView mRecyclerView;

    /**
     * Kept separately from the view so a title set before onCreate survives until the view is
     * bound.
     */
    String mShareTitle = "";

    /**
     * Supplies every share field; onClick calls its getters with no null check.
     */
    private Shareable mShareStuff;

    public ShareDialog(Context context) {
        super(context, R.style.DialogTheme_personal);
        mContext = context;
        // The back key cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 8.0 上修复方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            Log.i(TAG, "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_personal);
        // Binding must come before any use of mRecyclerView or mShareTitleTv, which stay null
        // until now.
        ButterKnife.bind(this);
        // Three columns, so six platforms lay out as two rows of three.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        final ShareAdapter mAdapter = new ShareAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(buildData());

        // Re-applies a title that setShareTitle stored earlier but could not display while the
        // text view was still null.
        setShareTitle(mShareTitle);
    }

    /**
     * Reads the private mActivityInfo field of Activity from mContext and sets its
     * screenOrientation to UNSPECIFIED. Any exception, such as a missing field or a context that
     * is not an Activity, is printed and returns false.
     */
    private boolean fixOrientation() {
        boolean result = true;
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(mContext);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * Loads the internal Window styleable array, resolves it against the context's theme, and
     * calls the hidden static ActivityInfo.isTranslucentOrFloating on the result. Any reflection
     * failure leaves the answer false, so the orientation fix is skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = mContext.obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                // Recycled in finally so the TypedArray is released even when the hidden method is
                // missing or throws.
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * A null title is stored but never shown. Before onCreate only the field changes, and onCreate
     * displays it later.
     */
    public ShareDialog setShareTitle(String content) {
        mShareTitle = content;
        if (mShareTitle != null && mShareTitleTv != null) {
            mShareTitleTv.setText(mShareTitle);
        }
        return this;
    }

    public ShareDialog setPlatformActionListener(PlatformActionListener listener) {
        mPlatformActionListener = listener;
        return this;
    }

    public ShareDialog setShareStuff(Shareable stuff) {
        mShareStuff = stuff;
        return this;
    }

    /**
     * Binds the platform list to grid cells; each holder shares through the dialog's listener and
     * Shareable.
     */
    class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {

        private List<SharePlatform> mData = new ArrayList<>();

        public ShareAdapter() {
        }

        /**
         * Keeps the given list itself rather than a copy and redraws every cell.
         */
        public void setData(List<SharePlatform> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_platform_personal, parent, false));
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

            private SharePlatform sharePlatform;

            public ShareHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Remembers the platform so onClick knows which share to run.
             */
            public void setItem(SharePlatform sharePlatform) {
                this.sharePlatform = sharePlatform;
                mIconIv.setImageResource(sharePlatform.imageId);
                mTitleTv.setText(sharePlatform.title);
            }

            @OnClick(R2.id.linear_container)
            void onClick() {
                // Dismissed before sharing, so the dialog closes even if the title matches no
                // platform.
                ShareDialog.this.dismiss();
                Platform.ShareParams sp = new Platform.ShareParams();
                Log.e("tag", "分享图标" + sharePlatform.imageId);

                // Chooses the platform by the displayed title string from the names resource, so
                // those strings must match these cases exactly; any other title shares nothing.
                switch (sharePlatform.title) {
                    case "QQ":
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(mShareStuff.getShareTitle());
                        sp.setTitleUrl(mShareStuff.getShareUrl(PersonalManager.getInstance().AppName)); // 网友点进链接后，可以看到分享的详情
                        sp.setText(mShareStuff.getShareShortText());
                        sp.setImageUrl(mShareStuff.getShareImageUrl());

                        final Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        qq.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
                        qq.share(sp);
                        break;
                    // Same as QQ, plus the app name as site and the share link as site URL.
                    case "QQ空间":
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(mShareStuff.getShareTitle());
                        sp.setTitleUrl(mShareStuff.getShareUrl((PersonalManager.getInstance().AppName))); // 网友点进链接后，可以看到分享的详情
                        sp.setText(mShareStuff.getShareShortText());
                        sp.setImageUrl(mShareStuff.getShareImageUrl());
                        sp.setSite(PersonalManager.getInstance().AppName);
                        sp.setSiteUrl(mShareStuff.getShareUrl(PersonalManager.getInstance().AppName));
                        final Platform qZone = ShareSDK.getPlatform(QZone.NAME);
                        qZone.setPlatformActionListener(mPlatformActionListener);
                        qZone.share(sp);
                        break;
                    // The WeChat targets put the link in setUrl rather than setTitleUrl.
                    case "微信好友":
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setUrl(mShareStuff.getShareUrl((PersonalManager.getInstance().AppName)));
                        sp.setTitle(mShareStuff.getShareTitle());
                        sp.setText(mShareStuff.getShareShortText());
                        sp.setImageUrl(mShareStuff.getShareImageUrl());
                        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        wechat.setPlatformActionListener(mPlatformActionListener);
                        wechat.share(sp);
                        break;
                    case "微信朋友圈":
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(mShareStuff.getShareTitle());
                        sp.setText(mShareStuff.getShareShortText());
                        sp.setImageUrl(mShareStuff.getShareImageUrl());
                        sp.setUrl(mShareStuff.getShareUrl(PersonalManager.getInstance().AppName));
                        final Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                        wechatMoments.setPlatformActionListener(mPlatformActionListener);
                        wechatMoments.share(sp);
                        break;
                    case "微信收藏":
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(mShareStuff.getShareTitle());
                        sp.setText(mShareStuff.getShareShortText());
                        sp.setImageUrl(mShareStuff.getShareImageUrl());
                        sp.setUrl(mShareStuff.getShareUrl((PersonalManager.getInstance().AppName)));
                        final Platform wechatFavorite = ShareSDK.getPlatform(WechatFavorite.NAME);
                        wechatFavorite.setPlatformActionListener(mPlatformActionListener);
                        wechatFavorite.share(sp);
                        break;
                    case "新浪微博":
                        // Weibo is sent as an image share with the long text and no link, with SSO
                        // turned on first.
                        sp.setShareType(Platform.SHARE_IMAGE);
                        sp.setText(mShareStuff.getShareLongText());
                        sp.setImageUrl(mShareStuff.getShareImageUrl());
                        final Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        sinaWeibo.SSOSetting(true);
                        sinaWeibo.setPlatformActionListener(mPlatformActionListener);
                        sinaWeibo.share(sp);
                        break;
                }
            }
        }
    }

    /**
     * Pairs a display title, which is also the switch key in onClick, with a drawable resource id.
     */
    private static class SharePlatform {

        public String title;
        public int imageId;

        public SharePlatform(String title, int imageId) {
            this.title = title;
            this.imageId = imageId;
        }
    }

    /**
     * Pairs icons and names by index, taking the length from the icon array; for example, six
     * icons and six names give six entries in resource order. The names array must be at least as
     * long as the icon array, or indexing it throws.
     */
    private List<SharePlatform> buildData() {
        int[] imageIds = ResourcesUtil.fromTypedArray(getContext(), R.array.share_platform_icons_personal);
        String[] titles = getContext().getResources().getStringArray(R.array.share_platform_names_personal);
        List<SharePlatform> platforms = new ArrayList<>(imageIds.length);
        for (int i = 0; i < imageIds.length; i++) {
            platforms.add(new SharePlatform(titles[i], imageIds[i]));
        }
        return platforms;
    }

    /**
     * Uses cancel rather than dismiss, so a registered cancel listener also fires.
     */
    @OnClick(R2.id.button_cancel)
    void clickCancel() {
        cancel();
    }

}
