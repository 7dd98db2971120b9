/*
 * Feeds a RecyclerView with one of five leaderboards (speak, listen, read, study, test), chosen by
 * mDataType. The set...RankData methods switch the active board, and the matching add...RankData
 * methods append pages to it. Rows are laid out by position. Row 0 shows the first list entry as
 * the top user, row 1 shows the current user's own entry, and rows from 2 on show every list entry
 * in order, so list index i appears at row i + 2. Each of the three row kinds has its own holder,
 * whose overloaded setItem methods pick fields per bean type. NormalHolder and CurrentHolder build
 * on RankHolder's shared fields, and tapping a RankHolder row may open a speak-work screen for
 * that user.
 */
package com.garderel.jplistensimple.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.rank.bean.IRankInfo;
import com.garderel.jplistensimple.rank.bean.ReadRankInfo;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;
import com.garderel.jplistensimple.util.StringUtil;
import com.garderel.jplistensimple.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 排行榜信息列表适配器
 */
public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Avatar address that marks a user with no picture. setUserView compares it by exact string
   * equality and shows a text badge instead of loading an image.
   */
  private static final String NO_AVATAR = "http://static.example/uc_server/images/noavatar_middle.jpg";

  /**
   * Each list is held by reference from the last set call, so later add calls append into the
   * caller's own list object, which must therefore support addAll. The listen (1) and study (3)
   * types share mStudyRankInfos.
   */
  private List<StudyRankInfo> mStudyRankInfos = new ArrayList<>();
  private List<TestRankInfo> mTestRankInfos = new ArrayList<>();
  private List<ReadRankInfo> mReadRankInfos = new ArrayList<>();
  private List<SpeakRank> mSpeakRankInfos = new ArrayList<>();

  /**
   * Current-user entries, one per board. getItemCount shows no rows while the entry for the active
   * type is null, so the CURRENT row never binds a null entry.
   */
  private StudyRankInfo mCurrentStudyInfo;
  private TestRankInfo mCurrentTestInfo;
  private ReadRankInfo mCurrentReadInfo;
  private SpeakRank mCurrentSpeakInfo;

  /**
   * Selects the active board: 0 speak, 1 listen, 2 read, 3 study, 4 test. It starts at 1 and
   * changes only through the set methods. Any other value sends every switch to default, giving
   * zero rows and a null current entry.
   */
  private int mDataType = 1;

  /**
   * 获取当前用户排行信息，不存在则返回null
   *
   * @return 当前用户排行信息
   */
  @Nullable
  public IRankInfo getCurrentRankInfo() {
    IRankInfo info = null;
    // Types 1 and 3 share mCurrentStudyInfo, so both return the same object. An unknown type falls
    // through to null.
    switch (mDataType) {
      case 0:
        info = mCurrentSpeakInfo;
        break;
      case 1:
      case 3:
        info = mCurrentStudyInfo;
        break;
      case 4:
        info = mCurrentTestInfo;
        break;
      case 2:
        info = mCurrentReadInfo;
        break;
      default:
        break;
    }
    return info;
  }

  /**
   * 设置口语配音排行数据
   *
   * @param data        口语配音排行数据
   * @param currentInfo 当前用户口语配音排行数据
   */
  public void setSpeakRankData(List<SpeakRank> data, SpeakRank currentInfo) {
    // Setting a type replaces that type's list and current entry but leaves the other types' data
    // in place. The list must be non-null, because getItemCount calls size() on it.
    // notifyDataSetChanged redraws everything, since both the row count and the contents may
    // change.
    mDataType = 0;
    this.mSpeakRankInfos = data;
    this.mCurrentSpeakInfo = currentInfo;
    notifyDataSetChanged();
  }

  /**
   * 设置阅读排行数据
   *
   * @param data        阅读排行数据
   * @param currentInfo 当前用户阅读排行数据
   */
  public void setReadRankData(List<ReadRankInfo> data, ReadRankInfo currentInfo) {
    mDataType = 2;
    this.mReadRankInfos = data;
    this.mCurrentReadInfo = currentInfo;
    notifyDataSetChanged();
  }

  /**
   * 设置听力排行数据
   *
   * @param data        听力排行数据
   * @param currentInfo 当前用户听力排行数据
   */
  public void setListenRankData(List<StudyRankInfo> data, StudyRankInfo currentInfo) {
    mDataType = 1;
    this.mStudyRankInfos = data;
    this.mCurrentStudyInfo = currentInfo;
    notifyDataSetChanged();
  }

  /**
   * 设置学习排行数据
   *
   * @param data        学习排行数据
   * @param currentInfo 当前用户学习排行数据
   */
  public void setStudyRankData(List<StudyRankInfo> data, StudyRankInfo currentInfo) {
    mDataType = 3;
    this.mStudyRankInfos = data;
    this.mCurrentStudyInfo = currentInfo;
    notifyDataSetChanged();
  }

  /**
   * 设置测试排行数据
   *
   * @param data        测试排行数据
   * @param currentInfo 当前用户测试排行数据
   */
  public void setTestRankData(List<TestRankInfo> data, TestRankInfo currentInfo) {
    mDataType = 4;
    this.mTestRankInfos = data;
    this.mCurrentTestInfo = currentInfo;
    notifyDataSetChanged();
  }

  /**
   * 添加口语配音排行数据
   *
   * @param data 口语配音排行数据
   */
  public void addSpeakRankData(List<SpeakRank> data) {
    // Appends only while the speak board is active; otherwise the batch is dropped and only a
    // warning is logged.
    if (mDataType == 0) {
      mSpeakRankInfos.addAll(data);
      notifyDataSetChanged();
    } else {
      Timber.w("data type incorrect!");
    }
  }

  /**
   * 添加阅读排行数据
   *
   * @param data 阅读排行数据
   */
  public void addReadRankData(List<ReadRankInfo> data) {
    if (mDataType == 2) {
      mReadRankInfos.addAll(data);
      notifyDataSetChanged();
    } else {
      Timber.w("data type incorrect!");
    }
  }

  /**
   * 添加听力排行数据
   *
   * @param data 听力排行数据
   */
  public void addListenRankData(List<StudyRankInfo> data) {
    // Listen and study both append to mStudyRankInfos, but each one only while its own type number
    // is active, so a listen page is rejected while study (3) is active.
    if (mDataType == 1) {
      mStudyRankInfos.addAll(data);
      notifyDataSetChanged();
    } else {
      Timber.w("data type incorrect!");
    }
  }

  /**
   * 添加学习排行数据
   *
   * @param data 学习排行数据
   */
  public void addStudyRankData(List<StudyRankInfo> data) {
    if (mDataType == 3) {
      mStudyRankInfos.addAll(data);
      notifyDataSetChanged();
    } else {
      Timber.w("data type incorrect!");
    }
  }

  /**
   * 添加测试排行数据
   *
   * @param data 测试排行数据
   */
  public void addTestRankData(List<TestRankInfo> data) {
    if (mDataType == 4) {
      mTestRankInfos.addAll(data);
      notifyDataSetChanged();
    } else {
      Timber.w("data type incorrect!");
    }
  }

  /**
   * Raw entry count for the active board, without the two header rows and regardless of the
   * current entry. For example, 20 entries give 20 here but 22 rows from getItemCount.
   */
  public int getDataSize() {
    int size = 0;
    switch (mDataType) {
      case 0:
        size = mSpeakRankInfos.size();
        break;
      case 1:
      case 3:
        size = mStudyRankInfos.size();
        break;
      case 4:
        size = mTestRankInfos.size();
        break;
      case 2:
        size = mReadRankInfos.size();
        break;
      default:
        break;
    }
    return size;
  }

  @Override
  public int getItemViewType(int position) {
    int type;
    switch (position) {
      case 0:
        type = Type.TOP;
        break;
      case 1:
        type = Type.CURRENT;
        break;
      default:
        type = Type.NORMAL;
        break;
    }
    return type;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Stays null only for a view type outside Type, which getItemViewType never returns.
    RecyclerView.ViewHolder holder = null;
    switch (viewType) {
      case Type.TOP:
        // Each row kind inflates its own layout with attachToRoot false, because RecyclerView
        // attaches the item view itself.
        holder = new TopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_info_top, parent, false));
        break;
      case Type.CURRENT:
        holder = new CurrentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_info_current_user, parent,
            false));
        break;
      case Type.NORMAL:
        holder = new NormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_info_normal, parent, false));
        break;
      default:
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case Type.TOP:
        // The top row shows list index 0. getItemCount is zero for an empty list, so get(0) is
        // reached only when an entry exists. The same entry appears again at row 2.
        switch (mDataType) {
          case 0:
            ((TopHolder) holder).setItem(mSpeakRankInfos.get(0));
            break;
          case 1:
          case 3:
            ((TopHolder) holder).setItem(mStudyRankInfos.get(0));
            break;
          case 4:
            ((TopHolder) holder).setItem(mTestRankInfos.get(0));
            break;
          case 2:
            ((TopHolder) holder).setItem(mReadRankInfos.get(0));
            break;
          default:
            break;
        }
        break;
      case Type.CURRENT:
        // Binds the current user's entry for the active type; types 1 and 3 both read
        // mCurrentStudyInfo.
        switch (mDataType) {
          case 0:
            ((CurrentHolder) holder).setItem(mCurrentSpeakInfo);
            break;
          case 1:
          case 3:
            ((CurrentHolder) holder).setItem(mCurrentStudyInfo);
            break;
          case 4:
            ((CurrentHolder) holder).setItem(mCurrentTestInfo);
            break;
          case 2:
            ((CurrentHolder) holder).setItem(mCurrentReadInfo);
            break;
          default:
            break;
        }
        break;
      case Type.NORMAL:
        // Normal rows are offset by the two header rows, so row 2 binds list index 0 and row 5
        // binds index 3.
        switch (mDataType) {
          case 0:
            ((NormalHolder) holder).setItem(mSpeakRankInfos.get(position - 2));
            break;
          case 1:
          case 3:
            ((NormalHolder) holder).setItem(mStudyRankInfos.get(position - 2));
            break;
          case 4:
            ((NormalHolder) holder).setItem(mTestRankInfos.get(position - 2));
            break;
          case 2:
            ((NormalHolder) holder).setItem(mReadRankInfos.get(position - 2));
            break;
          default:
            break;
        }
        break;
      default:
        break;
    }
  }

  @Override
  public int getItemCount() {
    // Returns 0 unless the active list is non-empty and its current entry is set, so nothing shows
    // until both are loaded. Otherwise the count is the list size plus the TOP and CURRENT rows;
    // for example, 10 entries give 12.
    int count = 0;
    switch (mDataType) {
      case 0:
        if (mSpeakRankInfos.size() > 0 && mCurrentSpeakInfo != null) {
          count = mSpeakRankInfos.size() + 2;
        }
        break;
      case 1:
      case 3:
        if (mStudyRankInfos.size() > 0 && mCurrentStudyInfo != null) {
          count = mStudyRankInfos.size() + 2;
        }
        break;
      case 4:
        if (mTestRankInfos.size() > 0 && mCurrentTestInfo != null) {
          count = mTestRankInfos.size() + 2;
        }
        break;
      case 2:
        if (mReadRankInfos.size() > 0 && mCurrentReadInfo != null) {
          count = mReadRankInfos.size() + 2;
        }
        break;
      default:
        break;
    }
    return count;
  }

  private void setUserView(Context context, ImageView iv, TextView tv, String username, String imageUrl) {
    // Both views get their visibility set on every call, because recycled holders may still be in
    // the previous user's avatar mode.
    if (NO_AVATAR.equals(imageUrl)) {
      iv.setVisibility(View.GONE);
      tv.setVisibility(View.VISIBLE);
      // The badge shows the string StringUtil.getFirst derives from the username. Its background
      // is blue when StringUtil.isEnglishChar accepts that string and green otherwise.
      String nameStr = StringUtil.getFirst(username);
      tv.setBackgroundResource(StringUtil.isEnglishChar(nameStr) ? R.drawable.rank_blue : R.drawable.rank_green);
      tv.setText(nameStr);
    } else {
      tv.setVisibility(View.GONE);
      iv.setVisibility(View.VISIBLE);
      // Glide shows the ic_elvator mipmap while the image loads and again if the load fails.
      Glide.with(context).load(imageUrl).placeholder(R.mipmap.ic_elvator).error(R.mipmap.ic_elvator).into(iv);
    }
  }

  private void seeWork(IRankInfo info, Context context) {
    // Only speak entries react to taps. Any other IRankInfo, or null before the holder is bound,
    // does nothing.
    if (info != null && info instanceof SpeakRank) {
      SpeakRank speakInfo = (SpeakRank) info;
      // An entry with a count of zero or less gets a toast instead of a new screen.
      if (speakInfo.count > 0) {
        String type = String.valueOf(4);
        Bundle bundle = SpeakWorkFragment.buildArguments(speakInfo.uid, speakInfo.name, 0, type, "");
        // Launches FragmentHolderActivity with the extras "fragmentname" and "arguments"; the
        // bundle carries the user's uid and name.
        Intent intent = new Intent(context, FragmentHolderActivity.class);
        intent.putExtra("fragmentname", "speakwork");
        intent.putExtra("arguments", bundle);
        context.startActivity(intent);
      } else {
        ToastUtil.showToast(context, "暂无数据");
      }
    }
  }

  /**
   * 修补排行信息用户名，如果用户没有名字，则采用uid
   *
   * @param userId 用户id
   * @param name 用户名
   * @return name or userId
   */
  private String fixInfoName(int userId, String name) {
    // TextUtils.isEmpty treats null and "" alike, so a user with uid 1024 and no name shows as
    // "1024".
    return TextUtils.isEmpty(name) ? String.valueOf(userId) : name;
  }

  /**
   * Row kinds returned by getItemViewType; the same values are the case labels in
   * onCreateViewHolder and onBindViewHolder.
   */
  interface Type {

    int TOP = 0;
    int CURRENT = 1;
    int NORMAL = 2;
  }

  /**
   * Base for the CURRENT and NORMAL rows. It keeps the bound entry in mInfo so that a tap can pass
   * it to seeWork. Every setItem overload writes all three info lines, so a recycled holder never
   * keeps stale text from another board.
   */
  class RankHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_user) ImageView mUserIv;
    @BindView(R.id.text_user_image) TextView mUserImageTv;
    @BindView(R.id.text_user_name) TextView mUsernameTv;
    @BindView(R.id.text_info_one) TextView mInfoOneTv;
    @BindView(R.id.text_info_two) TextView mInfoTwoTv;
    @BindView(R.id.text_info_three) TextView mInfoThreeTv;
    IRankInfo mInfo;

    /**
     * Colours for mInfoOneTv. Speak rows use totalScoreColor, and every other overload resets it
     * to defaultColor so that a recycled speak row does not keep the score colour.
     */
    @BindColor(R.color.text_color) int defaultColor;
    @BindColor(R.color.total_score) int totalScoreColor;

    public RankHolder(View itemView) {
      super(itemView);
      // Binding fills the annotated views and colours before any setItem call, which relies on
      // them being non-null.
      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // mInfo is read when the tap happens, so the one listener created in the constructor
          // follows whichever entry the holder was last bound to.
          seeWork(mInfo, v.getContext());
        }
      });
    }

    public void setItem(SpeakRank info) {
      mInfo = info;
      // The shown name falls back to the uid, but the avatar badge still receives the raw name.
      mUsernameTv.setText(fixInfoName(info.uid, info.name));
      setUserView(itemView.getContext(), mUserIv, mUserImageTv, info.name, info.imgSrc);
      // Line two shows the count and line three the average from getAverageScore. Line one shows
      // the total score in the highlight colour.
      String sentenceStr = itemView.getResources().getString(R.string.rank_sentence_info, info.count);
      String averageScoreStr = itemView.getResources().getString(R.string.rank_average_score_info, info.getAverageScore());

      mInfoTwoTv.setText(sentenceStr);
      mInfoThreeTv.setText(averageScoreStr);
      String totalScoreStr = itemView.getResources().getString(R.string.rank_total_score_info, info.score);
      mInfoOneTv.setText(totalScoreStr);
      mInfoOneTv.setTextColor(totalScoreColor);
    }

    public void setItem(ReadRankInfo info) {
      mInfo = info;
      mUsernameTv.setText(fixInfoName(info.userId, info.name));
      setUserView(itemView.getContext(), mUserIv, mUserImageTv, info.name, info.imgUrl);
      String wordsStr = itemView.getResources().getString(R.string.rank_words_info, info.words);
      String essayStr = itemView.getResources().getString(R.string.rank_essay_info, info.count);
      String wpmStr = itemView.getResources().getString(R.string.rank_wpm_info, info.wpm);

      // For reading, line one gets the essay count, line two the word count and line three the wpm
      // value.
      mInfoOneTv.setText(essayStr);
      mInfoOneTv.setTextColor(defaultColor);
      mInfoTwoTv.setText(wordsStr);
      mInfoThreeTv.setText(wpmStr);
    }

    public void setItem(StudyRankInfo info) {
      mInfo = info;
      mUsernameTv.setText(fixInfoName(info.uid, info.name));
      setUserView(itemView.getContext(), mUserIv, mUserImageTv, info.name, info.imgUrl);
      String wordsStr = itemView.getResources().getString(R.string.rank_words_info, info.words);
      String essayStr = itemView.getResources().getString(R.string.rank_essay_info, info.essay);

      mInfoOneTv.setText(essayStr);
      mInfoOneTv.setTextColor(defaultColor);
      mInfoThreeTv.setText(wordsStr);
      String timeStr;
      // info.time is shown in one of three formats. Values below 60, negatives included, use
      // seconds only, values below 3600 use minutes and seconds, and larger values use hours,
      // minutes and seconds. For example, 75 gives 1 min 15 s, and 3725 gives hour 1, minute 125 /
      // 60 = 2 and second 125 % 60 = 5.
      if (info.time < 60) {
        timeStr = itemView.getResources().getString(R.string.rank_time_info_s, info.time);
      } else if (info.time < 60 * 60) {
        int minute = info.time / 60;
        int second = info.time % 60;
        timeStr = itemView.getResources().getString(R.string.rank_time_info_ms, minute, second);
      } else {
        int hour = info.time / 3600;
        int minute = info.time % 3600 / 60;
        int second = info.time % 3600 % 60;
        timeStr = itemView.getResources().getString(R.string.rank_time_info_hms, hour, minute, second);
      }
      mInfoTwoTv.setText(timeStr);
    }

    public void setItem(TestRankInfo info) {
      mInfo = info;
      mUsernameTv.setText(fixInfoName(info.uid, info.name));
      setUserView(itemView.getContext(), mUserIv, mUserImageTv, info.name, info.imgUrl);
      String testStr = itemView.getResources().getString(R.string.rank_test_count_info, info.testCount);
      String rightStr = itemView.getResources().getString(R.string.rank_right_count_info, info.rightCount);

      mInfoOneTv.setText(rightStr);
      mInfoOneTv.setTextColor(defaultColor);
      mInfoTwoTv.setText(testStr);
      // Percent of right answers; for example, 7 right out of 20 gives 35.0. Multiplying by 100.0
      // keeps the division in floating point, and a test count of zero leaves the rate at 0
      // instead of dividing by zero.
      double rate = 0;
      if (info.testCount > 0) {
        rate = info.rightCount * 100.0 / info.testCount;
      }
      String rateStr = itemView.getResources().getString(R.string.rank_right_rate_info, rate);
      mInfoThreeTv.setText(rateStr);
    }
  }

  /**
   * Holder for row 0. It shows only the avatar and name of the first entry, with no info lines.
   */
  class TopHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_user) ImageView mUserIv;
    @BindView(R.id.text_user_image) TextView mUserImageTv;
    @BindView(R.id.text_user_name) TextView mUsernameTv;
    IRankInfo mInfo;

    public TopHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
      });
    }

    public void setItem(SpeakRank info) {
      mInfo = info;
      setUserView(itemView.getContext(), mUserIv, mUserImageTv, info.name, info.imgSrc);
      mUsernameTv.setText(fixInfoName(info.uid, info.name));
    }

    public void setItem(ReadRankInfo info) {
      mInfo = info;
      setUserView(itemView.getContext(), mUserIv, mUserImageTv, info.name, info.imgUrl);
      mUsernameTv.setText(fixInfoName(info.userId, info.name));
    }

    public void setItem(StudyRankInfo info) {
      mInfo = info;
      setUserView(itemView.getContext(), mUserIv, mUserImageTv, info.name, info.imgUrl);
      mUsernameTv.setText(fixInfoName(info.uid, info.name));
    }

    public void setItem(TestRankInfo info) {
      mInfo = info;
      setUserView(itemView.getContext(), mUserIv, mUserImageTv, info.name, info.imgUrl);
      mUsernameTv.setText(fixInfoName(info.uid, info.name));
    }
  }

  /**
   * Holder for list rows from position 2 on. It shows RankHolder's content plus a rank marker
   * taken from the entry's own ranking field, not from the row position.
   */
  class NormalHolder extends RankHolder {
    @BindView(R.id.image_order) ImageView mOrderIv;
    @BindView(R.id.text_order) TextView mOrderTv;

    public NormalHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    private void setOrderView(int order) {
      // Ranks 1 to 3 show a gold, silver or copper medal image. Larger ranks hide the image and
      // show the number as text, so rank 7 shows "7".
      if (order <= 3) {
        mOrderIv.setVisibility(View.VISIBLE);
        mOrderTv.setVisibility(View.GONE);
        switch (order) {
          case 1:
            mOrderIv.setImageResource(R.drawable.rank_gold);
            break;
          case 2:
            mOrderIv.setImageResource(R.drawable.rank_silvery);
            break;
          case 3:
            mOrderIv.setImageResource(R.drawable.rank_copper);
            break;
          default:
            break;
        }
      } else {
        mOrderIv.setVisibility(View.GONE);
        mOrderTv.setVisibility(View.VISIBLE);
        mOrderTv.setText(String.valueOf(order));
      }
    }

    /**
     * Each override fills the shared row through RankHolder first and then sets the rank marker.
     * onBindViewHolder reaches these overrides through its NormalHolder cast.
     */
    @Override
    public void setItem(SpeakRank info) {
      super.setItem(info);
      setOrderView(info.ranking);
    }

    @Override
    public void setItem(ReadRankInfo info) {
      super.setItem(info);
      setOrderView(info.ranking);
    }

    @Override
    public void setItem(StudyRankInfo info) {
      super.setItem(info);
      setOrderView(info.ranking);
    }

    @Override
    public void setItem(TestRankInfo info) {
      super.setItem(info);
      setOrderView(info.ranking);
    }
  }

  /**
   * Holder for row 1, the current user's own entry. It shows RankHolder's content plus a rank line
   * formatted from the entry's ranking.
   */
  class CurrentHolder extends RankHolder {
    @BindView(R.id.text_info_rank) TextView mRankInfoTv;

    public CurrentHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Each override reuses RankHolder's binding and then writes the rank line. The row keeps
     * RankHolder's click listener, so a tap here also goes through seeWork.
     */
    @Override
    public void setItem(SpeakRank info) {
      super.setItem(info);
      String rankStr = itemView.getResources().getString(R.string.rank_order_info, info.ranking);
      mRankInfoTv.setText(rankStr);
    }

    @Override
    public void setItem(ReadRankInfo info) {
      super.setItem(info);
      String rankStr = itemView.getResources().getString(R.string.rank_order_info, info.ranking);
      mRankInfoTv.setText(rankStr);
    }

    @Override
    public void setItem(StudyRankInfo info) {
      super.setItem(info);
      String rankStr = itemView.getResources().getString(R.string.rank_order_info, info.ranking);
      mRankInfoTv.setText(rankStr);
    }

    @Override
    public void setItem(TestRankInfo info) {
      super.setItem(info);
      String rankStr = itemView.getResources().getString(R.string.rank_order_info, info.ranking);
      mRankInfoTv.setText(rankStr);
    }
  }
}
