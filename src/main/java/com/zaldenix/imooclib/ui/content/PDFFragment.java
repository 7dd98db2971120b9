/*
 * Courseware page of a pack. Its pack and owner ids come from the arguments; once the views exist
 * it looks up the download task DLManager keeps under the pack's tag and registers on the shared
 * info bus, whose sticky PDFStuffLoadedEvent tells whether the user owns the pack. The button then
 * either posts ShowPurchaseDialogEvent, opens the finished PDF in another app, or starts the
 * download, whose listener shows progress and relabels the button when it finishes.
 */
package com.zaldenix.imooclib.ui.content;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.dlex.interfaces.SimpleDListener;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.util.DownloadPathUtil;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The courseware page of a pack: owners of the pack (and gold VIPs) download its PDF and open it;
 * anybody else is offered the purchase.
 */
public class PDFFragment extends Fragment {
    private static final String PACK_ID_KEY = "pack_id";
    private static final String OWNER_ID_KEY = "owner_id";

    private int mPackId;
    private int mOwnerId;
    /**
     * False until a PDFStuffLoadedEvent for this pack arrives, so until then a click offers the
     * purchase unless the user is a gold VIP.
     */
    private boolean mPurchased;
    private Button mDownloadBtn;
    private ProgressBar mProgressBar;
    /**
     * The pack's download task, null when DLManager has none under this pack's tag.
     */
    private DLTaskInfo mTask;

    public static Bundle buildArguments(int packId, int ownerId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PACK_ID_KEY, packId);
        bundle.putInt(OWNER_ID_KEY, ownerId);
        return bundle;
    }

    public static PDFFragment newInstance(Bundle arguments) {
        PDFFragment fragment = new PDFFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPackId = getArguments().getInt(PACK_ID_KEY);
        mOwnerId = getArguments().getInt(OWNER_ID_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imooc_fragment_pdf, container, false);
        mDownloadBtn = view.findViewById(R.id.button_brev_download);
        mProgressBar = view.findViewById(R.id.progress_bar_brev_download);
        mDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDownload();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up on every view creation, so a download begun earlier for this pack, even by an
        // earlier instance of this page, is found again.
        mTask = DLManager.getInstance().getDLTaskInfo(getTag(mPackId));
        if (isDownloaded()) {
            // A file already on disk shows the open label straight away.
            mDownloadBtn.setText(R.string.imooc_brev_listen);
        }
        // Unregistered in onDestroyView, so each rebuilt view registers afresh and gets the sticky
        // event again.
        InfoBusHolder.INFO_BUS.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InfoBusHolder.INFO_BUS.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PDFStuffLoadedEvent event) {
        if (mPackId == event.packId) {
            mPurchased = event.purchased;
        }
    }

    private void clickDownload() {
        // Ownership is checked first: owners and gold VIPs never see the purchase offer, everyone
        // else always does, even when a file is already downloaded. A task in any state not listed
        // below does nothing on click, so a running download is not started twice.
        if (!mPurchased && !Util.isVipFree()) {
            InfoBusHolder.INFO_BUS.post(new ShowPurchaseDialogEvent());
        } else if (isDownloaded()) {
            // Handed to whatever app opens PDFs, through a file Uri of the downloaded file.
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(mTask.getDownloadFile()), "application/pdf"));
        } else if (mTask == null || mTask.state == 4 || mTask.state == 5 || mTask.state == -1) {
            // not started, stopped, failed, or finished but the file is gone
            download();
        }
    }

    private boolean isDownloaded() {
        // Needs both the finished state and the file on disk; a finished task whose file was
        // deleted counts as not downloaded.
        return mTask != null && mTask.state == 5 && mTask.isFileExist();
    }

    private void download() {
        // A fresh task replaces any earlier one; its tag is the same one the lookup in
        // onViewCreated uses.
        mTask = new DLTaskInfo();
        mTask.tag = getTag(mPackId);
        mTask.filePath = DownloadPathUtil.mergePDFPath();
        // Pack 42 is saved as 42.pdf in the PDF folder.
        mTask.fileName = mPackId + ".pdf";
        // The remote path is built from the owner id, then the pack id, then the pack id again as
        // the file name.
        mTask.initalizeUrl("http://static3.courses.example/resource/" + mOwnerId + "/" + mPackId + "/" + mPackId + ".pdf");
        mTask.setDListener(new SimpleDListener() {
            @Override
            public void onStart(String fileName, String realUrl, int fileLength) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int progress) {
                // Uses the task's own percentage rather than the callback argument.
                mProgressBar.setProgress(mTask.getCurrentPercentage());
            }

            @Override
            public void onFinish(File file) {
                mProgressBar.setVisibility(View.INVISIBLE);
                mDownloadBtn.setText(R.string.imooc_brev_listen);
                showMessage("课件下载完成！");
            }

            @Override
            public void onError(int status, String error) {
                mProgressBar.setVisibility(View.INVISIBLE);
                showMessage("下载时出现错误，请稍后重试！");
            }
        });
        // DLManager is a singleton, so the next view of this page finds this task by its tag.
        DLManager.getInstance().addDownloadTask(mTask);
    }

    private static String getTag(int packId) {
        // Pack 42 gives imooc_pdf_42; both the lookup and new tasks use it.
        return "imooc_pdf_" + packId;
    }

    private void showMessage(String message) {
        // Null once the page is detached, e.g. when a download callback fires after the page
        // closed; the toast is then skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
