/*
 * Presents a cancelable dialog with a three-column grid of share targets and routes a tap on one
 * of them to a ShareSDK share. buildData pairs icon and name resources by index into SharePlatform
 * items, and the inner adapter renders them. Each holder's click builds share parameters from the
 * Shareable given to setShareStuff and hands them to the matching platform, with the listener from
 * setPlatformActionListener. The setters return the dialog for chaining and are meant to be called
 * before show(), though the title setter also works afterwards.
 */
package com.garderel.jplistensimple.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garderel.jplistensimple.Interface.Shareable;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.util.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

  @BindView(R.id.text_share_title) TextView mShareTitleTv;

  @BindView(R.id.recycler) RecyclerView mRecyclerView;
  /**
   * Defaults to empty, so onCreate has a non-null title to apply if setShareTitle was never
   * called.
   */
  String mShareTitle = "";

  public ShareDialog(Context context) {
    super( context, R.style.DialogTheme );
    setCancelable( true );
    setCanceledOnTouchOutside( false );
  }


  private PlatformActionListener mPlatformActionListener;
  private Shareable              mShareStuff;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.dialog_share );
    ButterKnife.bind( this );
    // Three platform tiles per row.
    mRecyclerView.setLayoutManager( new GridLayoutManager( getContext(), 3 ) );
    ShareAdapter mAdapter = new ShareAdapter();
    mRecyclerView.setAdapter( mAdapter );
    mAdapter.setData( buildData() );
    // Reapplies a title that was set before onCreate, when the TextView was not yet bound.
    setShareTitle( mShareTitle );
  }

  public ShareDialog setShareTitle(String content) {
    mShareTitle = content;
    // A null title is ignored and leaves the current text unchanged.
    if (mShareTitle != null && mShareTitleTv != null) {
      mShareTitleTv.setText( mShareTitle );
    }
    return this;
  }

  public ShareDialog setPlatformActionListener(PlatformActionListener l) {
    mPlatformActionListener = l;
    return this;
  }

  public ShareDialog setShareStuff(Shareable stuff) {
    mShareStuff = stuff;
    return this;
  }

  /**
   * Entry i takes icon i and name i. The loop length follows the icon array, so the names array
   * must have at least as many entries.
   */
  private List<SharePlatform> buildData() {
    int[] imageIds = ResourcesUtil.fromTypedArray( getContext(), R.array.share_platform_icons );
    String[] titles = getContext().getResources().getStringArray( R.array.share_platform_names );
    List<SharePlatform> platforms = new ArrayList<>( imageIds.length );
    for (int i = 0; i < imageIds.length; i++) {
      platforms.add( new SharePlatform( titles[ i ], imageIds[ i ] ) );
    }
    return platforms;
  }

  class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {

    private List<SharePlatform> mData = new ArrayList<>();

    public ShareAdapter() {
    }

    /**
     * Replaces the list reference and redraws every cell.
     */
    public void setData(List<SharePlatform> data) {
      mData = data;
      notifyDataSetChanged();
    }

    @Override public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ShareHolder( LayoutInflater.from( parent.getContext() )
          .inflate( R.layout.item_share_platform, parent, false ) );
    }

    @Override public void onBindViewHolder(ShareHolder holder, int position) {
      holder.setItem( mData.get( position ) );
    }

    @Override public int getItemCount() {
      return mData.size();
    }

    class ShareHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.image_icon) ImageView mIconIv;
      @BindView(R.id.text_title) TextView mTitleTv;

      private SharePlatform sharePlatform;

      public ShareHolder(View itemView) {
        super( itemView );
        ButterKnife.bind( this, itemView );
      }

      public void setItem(SharePlatform sharePlatform) {
        this.sharePlatform = sharePlatform;
        mIconIv.setImageResource( this.sharePlatform.imageId );
        mTitleTv.setText( this.sharePlatform.title );
      }

      /**
       * Dismisses first, then picks the share branch by the tile's icon resource id, so that id is
       * what identifies the platform. An icon that matches no case closes the dialog without
       * sharing. mShareStuff must be set before this runs, because every branch reads from it.
       */
      @OnClick(R.id.linear_container) void onClick() {
        ShareDialog.this.dismiss();
        Platform.ShareParams sp = new Platform.ShareParams();
        // Example: a tile built from R.drawable.ssdk_oks_classic_qzone takes the second case,
        // which adds site fields on top of the same web-page parameters the first case sets.
        switch (sharePlatform.imageId) {
          case R.drawable.ssdk_oks_classic_qq:
            sp.setShareType( Platform.SHARE_WEBPAGE );// 设置分享的格式。不同平台允许设置的格式不同，详细参见因各平台而异的问题。
            sp.setTitle( mShareStuff.getShareTitle() );
            sp.setTitleUrl( mShareStuff.getShareUrl() ); // 标题的超链接
            sp.setText( mShareStuff.getShareShortText() );
            sp.setImageUrl( mShareStuff.getShareImageUrl() );
            Platform qq = ShareSDK.getPlatform( cn.sharesdk.tencent.qq.QQ.NAME );
            qq.setPlatformActionListener( mPlatformActionListener ); // 设置分享事件回调
            // 执行图文分享
            qq.share( sp );
            break;
          case R.drawable.ssdk_oks_classic_qzone:
            sp.setShareType( Platform.SHARE_WEBPAGE );// 设置分享的格式。不同平台允许设置的格式不同，详细参见因各平台而异的问题。
            sp.setTitle( mShareStuff.getShareTitle() );
            sp.setTitleUrl( mShareStuff.getShareUrl() ); // 标题的超链接
            sp.setText( mShareStuff.getShareShortText() );
            sp.setImageUrl( mShareStuff.getShareImageUrl() );
            sp.setSite( "microclass" );
            sp.setSiteUrl( mShareStuff.getShareUrl() );
            Platform qZone = ShareSDK.getPlatform( QZone.NAME );
            qZone.setPlatformActionListener( mPlatformActionListener ); // 设置分享事件回调
            // 执行图文分享
            qZone.share( sp );
            break;
          case R.drawable.ssdk_oks_classic_sinaweibo:
            // Image share type: it carries the long text and an image URL but no title or link.
            sp.setShareType( Platform.SHARE_IMAGE );
            sp.setText( mShareStuff.getShareLongText() );
            sp.setImageUrl( mShareStuff.getShareImageUrl() );
            Platform sinaWeibo = ShareSDK.getPlatform( cn.sharesdk.sina.weibo.SinaWeibo.NAME );
            // Enables single sign-on authorization for this platform before sharing.
            sinaWeibo.SSOSetting( true ); // 设置为使用SSO的方式授权
            sinaWeibo.setPlatformActionListener( mPlatformActionListener ); // 设置分享事件回调
            // 执行图文分享
            sinaWeibo.share( sp );
            break;
          case R.drawable.ssdk_oks_classic_wechat:
            // This branch and the next pass the link through setUrl instead of setTitleUrl, unlike
            // the first two branches.
            sp.setUrl(mShareStuff.getShareUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareStuff.getShareTitle());
            sp.setText(mShareStuff.getShareShortText());
            sp.setImageUrl(mShareStuff.getShareImageUrl());
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
            wechat.share(sp);
            break;
          case R.drawable.ssdk_oks_classic_wechatmoments:
            sp.setShareType( Platform.SHARE_WEBPAGE );
            sp.setTitle( mShareStuff.getShareTitle() );
            sp.setText( mShareStuff.getShareShortText() );
            sp.setImageUrl( mShareStuff.getShareImageUrl() );
            sp.setUrl( mShareStuff.getShareUrl() );
            Platform wechatMoments = ShareSDK.getPlatform( WechatMoments.NAME );
            wechatMoments.setPlatformActionListener( mPlatformActionListener );
            wechatMoments.share( sp );
            break;
        }
      }
    }
  }

  /**
   * Value holder that pairs a display name with its icon resource id; the id also selects the
   * share branch in onClick.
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
   * The cancel row closes through cancel(), which, unlike the dismiss in onClick, also notifies
   * any cancel listener.
   */
  @OnClick(R.id.linear_cancel) void clickCancel() {
    cancel();
  }
}
