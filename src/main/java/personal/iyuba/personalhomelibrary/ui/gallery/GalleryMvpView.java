/*
 * Lets GalleryPresenter report result or error text to its view.
 */
package personal.iyuba.personalhomelibrary.ui.gallery;

import com.zaldenix.module.mvp.MvpView;

public interface GalleryMvpView extends MvpView {
    void showMessage(String msg);
}
