/*
 * Callback contract for a view that shows one doing: it receives plain messages, the server result
 * of an action on that doing, and translated text for it.
 */
package personal.zaldenix.personalhomelibrary.ui.my.doing.doingAdapterMvp;

import com.zaldenix.module.mvp.MvpView;

import personal.zaldenix.personalhomelibrary.data.model.DoingsNewInfo;
import personal.zaldenix.personalhomelibrary.data.remote.CnApiResponse;

public interface DoingItemImpl extends MvpView{
    void showMessage(String text);

    void doingHandle(DoingsNewInfo.DataBean doing,CnApiResponse.DoingHandle resultBean,int flag);

    void onTranslateSuccess(DoingsNewInfo.DataBean doing,String content);
}
