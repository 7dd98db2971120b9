package personal.iyuba.personalhomelibrary.ui.web;

import com.zaldenix.module.mvp.MvpView;

/**
 * View contract of the blog viewer.
 */
public interface WebBlogMVPView extends MvpView {
    void showMessage(String msg);

    void onWebSuccess(String subject, String message, String pic);
}
