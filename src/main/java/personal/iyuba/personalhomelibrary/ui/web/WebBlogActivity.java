/*
 * Shows one blog post. A caller starts it with the intent from buildIntent, which carries the post
 * id and a display time. onPostCreate reads both extras, attaches a WebBlogPresenter and asks it
 * for the post. The presenter answers through onWebSuccess, which fills the title views, loads the
 * picture with Glide and renders the returned HTML in the WebView, or through showMessage with a
 * short toast.
 */
package personal.iyuba.personalhomelibrary.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;

public class WebBlogActivity extends BasicActivity implements WebBlogMVPView {
    public static final String BLOG_ID = "blogId";
    public static final String TIME = "blogTime";

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_art_title)
    TextView mTvArtTitle;
    @BindView(R2.id.tv_art_time)
    TextView mTvArtTime;
    @BindView(R2.id.web_view)
    WebView mWebView;

    private WebBlogPresenter mPresenter;
    private String mBlogId;
    private Context mContext;
    private String mTime;

    /**
     * Both extras are read back in onPostCreate under the same keys, so a caller must go through
     * this method or use BLOG_ID and TIME itself.
     */
    public static Intent buildIntent(Context context, String blogId, String time){
        Intent intent = new Intent(context,WebBlogActivity.class);
        intent.putExtra(BLOG_ID,blogId);
        intent.putExtra(TIME,time);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_blog_personal);
        ButterKnife.bind(this);
        // Kept for the toast and for Glide, which are used after the presenter's asynchronous
        // answer.
        mContext = this;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mPresenter = new WebBlogPresenter();
        // A missing extra gives null, which is passed to the presenter or shown as the time as it
        // is.
        mBlogId = getIntent().getStringExtra(BLOG_ID);
        mTime = getIntent().getStringExtra(TIME);
        mPresenter.attachView(this);
        // Views are already bound here because ButterKnife.bind runs in onCreate, which precedes
        // onPostCreate. The request asks for start 1 and number 20.
        mPresenter.getBlogWeb(mBlogId,1,20);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onPostCreate.
        mPresenter.detachView();
    }

    @Override
    public void onWebSuccess(String title, String message,String pic) {
        mTvTitle.setText(title);
        mTvArtTitle.setText(title);
        // The time is not formatted here; it is shown after a fixed prefix exactly as the
        // launching caller passed it.
        mTvArtTime.setText("发表于"+mTime);
        Glide.with(mContext).load(pic)
                .placeholder(mContext.getResources().getDrawable(R.drawable.loading_personal)).dontAnimate()
                .into(mIvPhoto);
        // With a null base URL, the HTML string is loaded as data, so relative links in the
        // message have nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);
    }
}
