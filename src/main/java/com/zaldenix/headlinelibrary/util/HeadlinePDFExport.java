/*
 * Runs PDF export of one headline through dialogs and two presenters, acting as the view for both.
 * getPDFData stores the type, id and headline in fields and asks whether to export single-language
 * or bilingual output. VIP users go straight to PDFPresenter.getPDFInfo. Other users go through
 * DLHolderPresenter's credit check, a confirmation dialog and a credit deduction, and the
 * deduction's completion makes the same getPDFInfo call. onSuccess turns the returned path into a
 * full link, copies it to the clipboard and offers to download or share it. attachView registers
 * this object with both presenters and is expected before getPDFData; detachView undoes that.
 */
package com.zaldenix.headlinelibrary.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.data.model.PDFInfo;
import com.zaldenix.headlinelibrary.ui.common.DLHolderMvpView;
import com.zaldenix.headlinelibrary.ui.common.DLHolderPresenter;
import com.zaldenix.module.user.IyuUserManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

public class HeadlinePDFExport implements PDFMvpView, DLHolderMvpView{

    private Context mContext;
    private PDFPresenter pdfPresenter;
    private DLHolderPresenter dlHolderPresenter;
    /**
     * 1 for the first dialog choice (single language) and 0 for bilingual. It is read again when
     * the PDF request is made after the credit steps.
     */
    private int isEnglish;//导出中英还是英文
    /**
     * Export type as normalised by setType. It is used for the request and to choose the link base
     * in onSuccess.
     */
    private String type; //类型
    private Headline headline;//下载的新闻内容
    private String id; //新闻id

    public HeadlinePDFExport(Context context) {
        this.mContext = context;

        pdfPresenter = new PDFPresenter();
        dlHolderPresenter = new DLHolderPresenter();
    }

    public void attachView() {
        pdfPresenter.attachView(this);
        dlHolderPresenter.attachView(this);
    }

    public void detachView() {
        pdfPresenter.detachView();
        dlHolderPresenter.detachView();
    }

    /**
     * 获取是中英还是英文
     */

    public void getPDFData (final String types, final Headline headline, final String id) {
        // The fields are set first because the dialog click and the later credit callbacks read
        // type, id and headline from them, not from these parameters.
        this.id = id;
        setType(types);
        this.headline = headline;
        String[] strings;
        // Japanese items get Japanese/bilingual labels, and other types get English/bilingual
        // labels. The choice index means the same thing in both lists.
        if (type.equals("japanvideos")){
            strings = new String[]{"导出日语", "导出中日双语"};
        }else{
            strings = new String[]{"导出英文", "导出中英双语"};
        }
        final AlertDialog alertDialog = new AlertDialog
                .Builder(mContext)
                .setTitle("请选择需要导出的PDF形式")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            isEnglish = 1;
                        } else {
                            isEnglish = 0;
                        }
                        dialog.dismiss();
                        // VIP status skips the credit check and the deduction entirely.
                        if (IyuUserManager.getInstance().isVip()) {
                            pdfPresenter.getPDFInfo(type, id, isEnglish);
                        } else {
                            dlHolderPresenter.checkUserCreditThenDownload(IyuUserManager
                                    .getInstance().getUserId(), headline);
                        }
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Copies the finished link to the clipboard, then shows the link with one button to open it in
     * a viewer and one to share it.
     */
    private void setdownPDFDialog(final String path) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(path);
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle("PDF链接生成成功!")
                .setMessage(path + "\t(链接已复制)")
                .setNegativeButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(path);
                        intent.setData(uri);
                        mContext.startActivity(intent);
                    }
                })
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendPDF(path);
                    }
                })
                .create();
        alertDialog.show();
        // Runs after show() so the dialog's title and message views exist. It reads private
        // AlertDialog fields by reflection to recolour the title and shrink the message text. If a
        // field is not found, the exception is printed and the dialog stays as it was shown.
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(alertDialog);
            Field mTitle;
            mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
            mTitle.setAccessible(true);
            TextView mTitleView = (TextView) mTitle.get(mAlertController);
            mTitleView.setTextColor(Color.BLUE);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextSize(14);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * PDF发送
     */

    private void sendPDF(String path) {
        // Shares using the headline stored by getPDFData. The listener below is empty, so the
        // share result is ignored.
        String titlePic = headline.getPic();
        String titleCn = headline.titleCn;
        String content = "PDF";
        String url = path;
        PlatformActionListener platformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
            }
            @Override
            public void onError(Platform plat, int action, Throwable t) {
            }
            @Override
            public void onCancel(Platform plat, int action) {
            }
        };
        HeadlineShareUtils.showShare(mContext, titlePic, url, titleCn, content, platformActionListener);
    }

    /**
     * 跳转导出的PDF界面或者分享界面
     */
    @Override
    public void onSuccess(PDFInfo data) {
        // The link base depends on the normalised type: news, the bbc pair and song each have
        // their own base, and every other type uses the voa base.
        switch (type) {
            case "news":
                setdownPDFDialog("http://cms.example/cmsApi/" + data.getPath());
                break;
            case "bbc":
            case "bbcwordvideo":
                setdownPDFDialog("http://apps.example/minutes/" + data.getPath());
                break;
            case "song":
                setdownPDFDialog("http://apps.example/afterclass/" + data.getPath());
                break;
            default:
                setdownPDFDialog("http://apps.example/voa" + data.getPath());
                break;
        }
    }

    @Override
    public void onFail(int stingID) {
        // stingID is a string resource id, so the toast shows that resource's text.
        Toast.makeText(mContext, stingID, Toast.LENGTH_SHORT).show();
    }

    /**
     * 积分检查通过后，确认是否扣除积分生成PDF
     */
    @Override
    public void onCheckCreditThenDownloadPassed(int uid, final Headline headline) {
        // Reached only after the credit check passes. The dialog text states the cost, and only
        // the confirm button deducts credit; the deduction's completion arrives in
        // onDeductCreditFinished.
        new AlertDialog.Builder(mContext).setTitle("提示:")
                .setMessage("生成PDF每篇文章将消耗20积分,是否生成？").setPositiveButton("生成"
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dlHolderPresenter.deductCreditThenDownload(IyuUserManager.getInstance()
                                        .getUserId(), headline);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 获取生成的PDf下载链接
     */
    @Override
    public void onDeductCreditFinished(Headline headline, int creditChange, int totalCredit) {
        // Makes the same request as the VIP path, using the fields stored by getPDFData. The
        // headline and credit values passed in are not used.
        pdfPresenter.getPDFInfo(type, id, isEnglish);
    }

    /**
     * 设置类型
     */
    private void setType(String types) {
        // Folds related types into one export type. voa, voavideo, meiyu and topvideos become voa;
        // bbc and bbcwordvideo become bbc; news, japanvideos, csvoa, ted and song stay as given.
        switch (types) {
            case "news":
                this.type = types;
                break;
            case "voa":
            case "voavideo":
            case "meiyu":
            case "topvideos":
                this.type = "voa";
                break;
            case "bbc":
            case "bbcwordvideo":
                this.type = "bbc";
                break;
            case "japanvideos":
            case "csvoa":
            case "ted":
            case "song":
                this.type = types;
                break;
        }
    }
    /**
     * Resource-id messages are ignored here, and only plain string messages become toasts.
     */
    @Override
    public void showMessage(int resId) {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * No-op, because the export flow does not use headline details or the download button.
     */
    @Override
    public void onDetailsLoaded(Headline headline, List<HeadlineDetail> details) {
    }
    @Override
    public void setDownloadBtn(boolean isclickable) {
    }
}
