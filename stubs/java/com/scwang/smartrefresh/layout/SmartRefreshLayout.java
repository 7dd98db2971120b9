/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by Maven Central):
 * a pull-down-to-refresh / pull-up-to-load-more container, with the 1.0.x "Loadmore" names.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content child from XML (a list, usually). Pulling the content down while it is at its
 * top opens the header and calls the OnRefreshListener; pulling it up while it is at its end opens
 * the footer and calls the OnLoadmoreListener. The header or footer stays open until
 * finishRefresh() / finishLoadmore(). autoRefresh() opens the header without a touch.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private static final String TEXT_PULL_DOWN = "下拉可以刷新";
    private static final String TEXT_RELEASE_REFRESH = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_PULL_UP = "上拉加载更多";
    private static final String TEXT_RELEASE_LOAD = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";

    private final int mTouchSlop;
    private View mContent;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private int mState = STATE_IDLE;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content is the child that came from XML.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                mContent = child;
            }
        }
    }

    public void setRefreshHeader(ClassicsHeader header) {
        removeView(mHeader);
        mHeader = header;
        mHeader.setText(TEXT_PULL_DOWN);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        removeView(mFooter);
        mFooter = footer;
        mFooter.setText(TEXT_PULL_UP);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /** Opens the header and calls the refresh listener on the next frame. */
    public void autoRefresh() {
        autoRefresh(0);
    }

    /**
     * Opens the header and calls the refresh listener after delayed milliseconds, when refresh is
     * enabled and nothing is loading then. Before the view is attached, the delay starts on attach.
     */
    public void autoRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_IDLE && mEnableRefresh) {
                    startRefresh();
                }
            }
        }, delayed);
    }

    @Override
    public void finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            mHeader.setText(TEXT_PULL_DOWN);
            moveTo(0);
        }
    }

    @Override
    public void finishLoadmore() {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            mFooter.setText(TEXT_PULL_UP);
            moveTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(mContent.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(mContent.getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Header above the top edge and footer below the bottom edge, both clipped until the
        // content slides away from them.
        mContent.layout(0, 0, width, height);
        mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
        // A refresh started before the first layout (autoRefresh) opens the header now.
        if (mState == STATE_REFRESHING) {
            moveTo(mHeader.getMeasuredHeight());
        } else if (mState == STATE_LOADING) {
            moveTo(-mFooter.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startPull(ev.getY() - mDownY)) {
                    pull(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts a pull once the finger has moved past the touch slop toward an edge the content has
     * reached. Returns whether a pull is going on.
     */
    private boolean startPull(float dy) {
        if (mState == STATE_IDLE) {
            if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
                mState = STATE_PULL_DOWN;
            } else if (dy < -mTouchSlop && mEnableLoadmore && !mContent.canScrollVertically(1)) {
                mState = STATE_PULL_UP;
            }
        }
        return mState == STATE_PULL_DOWN || mState == STATE_PULL_UP;
    }

    /** Follows the finger at half its distance; past the header/footer height a release loads. */
    private void pull(float dy) {
        if (mState == STATE_PULL_DOWN) {
            float offset = Math.max(dy / 2, 0);
            moveTo(offset);
            mHeader.setText(offset >= mHeader.getHeight() ? TEXT_RELEASE_REFRESH : TEXT_PULL_DOWN);
        } else {
            float offset = Math.min(dy / 2, 0);
            moveTo(offset);
            mFooter.setText(-offset >= mFooter.getHeight() ? TEXT_RELEASE_LOAD : TEXT_PULL_UP);
        }
    }

    private void release() {
        float offset = mContent.getTranslationY();
        if (mState == STATE_PULL_DOWN && offset >= mHeader.getHeight()) {
            startRefresh();
        } else if (mState == STATE_PULL_UP && -offset >= mFooter.getHeight()) {
            startLoadmore();
        } else if (mState == STATE_PULL_DOWN || mState == STATE_PULL_UP) {
            mState = STATE_IDLE;
            mHeader.setText(TEXT_PULL_DOWN);
            mFooter.setText(TEXT_PULL_UP);
            moveTo(0);
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mHeader.setText(TEXT_REFRESHING);
        moveTo(mHeader.getMeasuredHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mState = STATE_LOADING;
        mFooter.setText(TEXT_LOADING);
        moveTo(-mFooter.getMeasuredHeight());
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    /** Slides content, header and footer together by offset pixels (down when positive). */
    private void moveTo(float offset) {
        mContent.setTranslationY(offset);
        mHeader.setTranslationY(offset);
        mFooter.setTranslationY(offset);
    }
}
