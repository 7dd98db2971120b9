/*
 * Shows one user's recorded evaluation works for an article in a list. onCreate reads the user and
 * article ids from the intent and loads the article's sentences from the local database. It then
 * wires the list to ReadAudioAdapter over the shared listData and requests the works with a daily
 * signature. The asynchronous callback adds user info and the matching sentence text and position
 * to each work, sorts the list and tells the adapter to redraw. The waiting dialog is shown before
 * the request and dismissed on success, on failure or in onDestroy, which also stops playback and
 * cancels the request.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.data.model.ReadAudioBean;
import com.zaldenix.headlinelibrary.data.remote.ApiRetrofit;
import com.zaldenix.headlinelibrary.data.remote.ReadAudioApi;
import com.zaldenix.headlinelibrary.ui.base.HeadlineBaseActivity;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineCustomDialog;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineWaittingDialog;
import com.zaldenix.module.toolbox.MD5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReadAudioActivity extends HeadlineBaseActivity {
    private static final String TAG = ReadAudioActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.nav_right_button)
    ImageView mRightButton;
    @BindView(R.id.center_title)
    HeadlineMarqueeTextView title_tv;
    private ReadAudioAdapter adapter;

    private String uid;
    private String type;
    private String voaId;
    private String userName;
    private String userPic;
    private Context mContext;
    private HeadlineCustomDialog waittingDialog;
    private Call<ReadAudioBean> readAudioCall;
    /**
     * Shared by reference with the adapter, so items added in the network callback become visible
     * once notifyDataSetChanged runs. The code here only adds to it and sorts it, never clears it.
     */
    private List<ReadAudioBean.DataBean> listData = new ArrayList<>();
    /**
     * Sentences of the current article, replaced in onCreate with the database result for voaId
     * and type. The callback searches it to attach text to each work.
     */
    private List<HeadlineDetail> detailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(com.zaldenix.headlinelibrary.R.layout.headline_activity_read_audio);
        ButterKnife.bind(this);
        // The dialog is created here and shown just before the request; each callback and
        // onDestroy dismisses it if it is non-null.
        waittingDialog = HeadlineWaittingDialog.showDialog(mContext);
        setSupportActionBar(mToolbar);
        type = getIntent().getStringExtra("type");
        uid = getIntent().getStringExtra("uid");
        userPic = getIntent().getStringExtra("userPic");
        userName = getIntent().getStringExtra("userName");
        voaId = getIntent().getStringExtra("voaId");
        // Must run before the request is sent, because the callback reads detailList to match
        // sentences.
        detailList = HLDBManager.getInstance().findDetails(voaId, type);
        initTitlebar();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        adapter = new ReadAudioAdapter(mContext, listData);
        recyclerView.setAdapter(adapter);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // The signature is the MD5 of uid, the fixed method name and today's date as yyyy-MM-dd,
        // so it changes daily; for uid 42 the hashed text is 42getWorksByUserId followed by that
        // day's date.
        String sign = MD5.getMD5ofStr(uid + "getWorksByUserId" + df.format(new Date()));
        waittingDialog.show();
        ReadAudioApi readAudioApi = ApiRetrofit.getInstance().getReadAudioApi();

        // Sends uid, the topic derived from type, voaId and the signature, together with two fixed
        // filter values.
        readAudioCall = readAudioApi.getReadAudioData("http://audio.example/voa/getWorksByUserId.jsp", uid, getTopic(type),
                "2,4", "D", voaId, sign);
        readAudioCall.enqueue(new retrofit2.Callback<ReadAudioBean>() {
            @Override
            public void onResponse(Call<ReadAudioBean> call, Response<ReadAudioBean> response) {
                if (waittingDialog != null) {
                    waittingDialog.dismiss();
                }
                // An unsuccessful HTTP status leaves the list as it is with no message; only the
                // dialog is dismissed.
                if (response.isSuccessful()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ReadAudioBean.DataBean dataBean = response.body().getData().get(i);
                            dataBean.setUid(uid);
                            dataBean.setUserName(userName);
                            dataBean.setUserPic(userPic);
                            //讲原文匹配到这里来
                            for (int j = 0; j < detailList.size(); j++) {
                                HeadlineDetail articleDetail = detailList.get(j);
                                // A work matches a sentence when its paraid and idIndex, turned
                                // into strings, equal the sentence's fields. realIndex is the
                                // 1-based position in detailList, so a match at j = 4 shows as 5.
                                // If several sentences match, the last one wins; with no match,
                                // content and realIndex are not set here.
                                if (("" + dataBean.getParaid()).equals(articleDetail.paraId) && ("" + dataBean.getIdIndex()).equals(articleDetail.idIndex)) {
                                    dataBean.setContent(articleDetail.sentence);
                                    dataBean.setRealIndex(j + 1);
                                }
                            }
                            // Each work is added whether or not a sentence matched.
                            listData.add(dataBean);
                        }

                    }
                    // Ordering comes from DataBean's own comparison; the sort runs even when no
                    // data arrived.
                    Collections.sort(listData);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ReadAudioBean> call, Throwable t) {
                if (waittingDialog != null) {
                    waittingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the user's name in quotes with a fixed suffix, or the uid when the name is null or
     * empty. The right toolbar button is hidden but keeps its space.
     */
    private void initTitlebar() {
        title_tv.setText("排行榜");
        if (TextUtils.isEmpty(userName)) {
            title_tv.setText(String.format("\"%s\"的评测", uid));
        } else {
            title_tv.setText(String.format("\"%s\"的评测", userName));
        }
        mRightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops audio and the icon animation held by the adapter, then cancels the in-flight
        // request.
        adapter.stopPLayer();
        if (readAudioCall != null) {
            readAudioCall.cancel();
        }
        if (waittingDialog != null) {
            waittingDialog.dismiss();
        }
    }

    /**
     * Maps an article type to the topic the server expects: meiyu gives voa and bbcwordvideo gives
     * bbc, and any unlisted type keeps the starting value voa.
     */
    private String getTopic(String type) {
        String topic = "voa";
        switch (type) {
            case "voa":
            case "meiyu":
            case "csvoa":
            case "topvideos":
            case "voavideo":
                topic = "voa";
                break;
            case "ted":
                topic = "ted";
                break;
            case "bbc":
            case "bbcwordvideo":
                topic = "bbc";
                break;
            case "japanvideos":
                topic = "japanvideos";
                break;
        }
        return topic;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen; the event is still passed to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
