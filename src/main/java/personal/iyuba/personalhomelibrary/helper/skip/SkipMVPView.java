package personal.iyuba.personalhomelibrary.helper.skip;

import com.zaldenix.module.mvp.MvpView;

import personal.zaldenix.personalhomelibrary.data.model.HeadlineTopCategory;
import personal.zaldenix.personalhomelibrary.data.model.Voa;

/**
 * View contract of the article jump: the loaded article or news, or a message.
 */
public interface SkipMVPView extends MvpView {
    void showMessage(String msg);

    void getVoaSuccess(String name, Voa voaInfo);

    void getNewsSuccess(HeadlineTopCategory newsInfo);
}
