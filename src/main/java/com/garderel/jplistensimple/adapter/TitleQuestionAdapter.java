/*
 * Shows a list of answer items, one RecyclerView row each, and records the option the user picks.
 * onBindViewHolder first resets a row through setQuestionView, then fills its title, its text
 * lines from addText and its images from addQuestionImage, and finally attaches a RadioGroup
 * listener. When the user picks an option, setCheckedView marks it right or wrong, the correct
 * answer is shown, the choice is stored through AnswerDao and it is reported to the registered
 * OnClickAnswerCallBack. Answers are compared as the strings "1" to "4", which match buttons A to
 * D. The params field is shared between addQuestionImage and getImageView, so image size depends
 * on whichever of them ran last.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;

import java.util.List;

public class TitleQuestionAdapter extends RecyclerView.Adapter<TitleQuestionAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The list passed to the constructor, kept as is. Its order gives the row positions, and the
     * pick listener reads it again by position.
     */
    private List<DetailInfoBean.ItemListBean.AnswerBean> answerList;
    /**
     * Called on every pick, so set it with setOnClickAnswerCallBack before the user can pick an
     * option.
     */
    private OnClickAnswerCallBack onClickAnswerCallBack;
    /**
     * Each ImageView from getImageView gets the instance current at that time. addQuestionImage
     * replaces it per row, so the width and height set there apply only to that row's images.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Built from the constructor's context. It is used only inside the pick listener, to save the
     * user's answer.
     */
    private AnswerDao answerDao;

    /**
     * Receives the picked option as "1" to "4", along with the item's stored answer string.
     */
    public interface OnClickAnswerCallBack {
        void clickAnswer(String userAnswer, String rightAnswer);
    }

    public TitleQuestionAdapter(Context context, List<DetailInfoBean.ItemListBean.AnswerBean> texts) {
        this.mContext = context;
        this.answerList = texts;
        answerDao = new AnswerDao(context);
    }

    @Override
    public TitleQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_question_content, parent, false);
        TitleQuestionAdapter.ViewHolder viewHolder = new TitleQuestionAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TitleQuestionAdapter.ViewHolder holder, final int position) {
        // The listener below captures position, so it keeps reading the item at this index.
        final DetailInfoBean.ItemListBean.AnswerBean curAnswer = answerList.get(position);
        // This must run before the new listener is set. It detaches the previous listener and
        // clears the check, so recycling a row never fires a save for the old item.
        setQuestionView(curAnswer, holder);

        //获取用户答案
        getUserAnswer(holder);


        // Each of the three blocks hides its area when the field is null or empty, and otherwise
        // shows and fills it. This way a recycled row never keeps the previous item's content.
        if (curAnswer.getQuesText() == null || curAnswer.getQuesText().equals("")) {
            holder.txt_title.setVisibility(View.GONE);
        } else {
            holder.txt_title.setVisibility(View.VISIBLE);
            holder.txt_title.setText(curAnswer.getQuesText());
        }

        if (curAnswer.getAnswerText() == null || curAnswer.getAnswerText().equals("")) {
            holder.llQuestionText.setVisibility(View.GONE);
        } else {
            holder.llQuestionText.setVisibility(View.VISIBLE);
            addText(holder, curAnswer.getAnswerText());
        }

        if (curAnswer.getQuesImage() == null || curAnswer.getQuesImage().equals("")) {
            holder.llQuestionImage.setVisibility(View.GONE);
        } else {
            holder.llQuestionImage.setVisibility(View.VISIBLE);
            addQuestionImage(holder, curAnswer);
        }

        // A fresh listener is made on each bind, closing over this holder, this position and this
        // item.
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setCheckedView(holder, i, position);
                holder.txt_answer.setVisibility(View.VISIBLE);
                // The stored answer is parsed as a number and rounded, so "2" and "2.0" both show
                // 2. A non-numeric answer makes Double.valueOf throw.
                holder.txt_answer.setText("正确答案：" + Math.round(Double.valueOf(answerList.get(position).getAnswer())));
                // The choice is read back through getUserAnswer rather than taken from i, which
                // gives the same "1" to "4" form that setCheckedView compares against.
                curAnswer.setUserAnswer(getUserAnswer(holder));
                // Saves the item with its new user answer before the callback is told.
                answerDao.update(curAnswer);
                answerDao.queryByTitleNum(curAnswer.getTitleNum());
                onClickAnswerCallBack.clickAnswer(curAnswer.getUserAnswer(), curAnswer.getAnswer());
            }
        });


        // Hides the answer line and all four marks last, so a bound row starts unanswered whatever
        // the recycled holder showed before.
        holder.txt_answer.setVisibility(View.GONE);
        holder.img_answer_hint1.setVisibility(View.GONE);
        holder.img_answer_hint2.setVisibility(View.GONE);
        holder.img_answer_hint3.setVisibility(View.GONE);
        holder.img_answer_hint4.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    /**
     * An answerNum of 3 hides button D. A value of 4, or any other value, shows all four buttons.
     */
    private void setQuestionView(DetailInfoBean.ItemListBean.AnswerBean curAnswer, ViewHolder holder) {
        if (curAnswer.getAnswerNum() == 3) {
            holder.btn_D.setVisibility(View.GONE);
            holder.btn_A.setVisibility(View.VISIBLE);
            holder.btn_B.setVisibility(View.VISIBLE);
            holder.btn_C.setVisibility(View.VISIBLE);
        } else if (curAnswer.getAnswerNum() == 4) {
            holder.btn_D.setVisibility(View.VISIBLE);
            holder.btn_A.setVisibility(View.VISIBLE);
            holder.btn_B.setVisibility(View.VISIBLE);
            holder.btn_C.setVisibility(View.VISIBLE);
        } else {
            holder.btn_D.setVisibility(View.VISIBLE);
            holder.btn_A.setVisibility(View.VISIBLE);
            holder.btn_B.setVisibility(View.VISIBLE);
            holder.btn_C.setVisibility(View.VISIBLE);
        }
        // The listener is removed before clearCheck. Otherwise clearing would reach the old
        // listener, which would run getUserAnswer, get "", and save that empty answer for the old
        // item.
        holder.radioGroup.setOnCheckedChangeListener(null);
        holder.radioGroup.clearCheck();
    }

    /**
     * Shows only the mark next to the picked button, and sets it to the correct or wrong icon by
     * comparing the item's answer with that button's number. An id other than the four buttons
     * changes nothing. For example, picking B when the answer is "3" shows the wrong icon beside B
     * and hides the other three marks.
     */
    private void setCheckedView(ViewHolder holder, int i, int position) {
        switch (i) {
            case R.id.btn_A:
                holder.img_answer_hint1.setVisibility(View.VISIBLE);
                holder.img_answer_hint2.setVisibility(View.GONE);
                holder.img_answer_hint3.setVisibility(View.GONE);
                holder.img_answer_hint4.setVisibility(View.GONE);
                if ("1".equals(answerList.get(position).getAnswer())) {
                    holder.img_answer_hint1.setImageResource(R.mipmap.ic_correct);
                } else {
                    holder.img_answer_hint1.setImageResource(R.mipmap.ic_wrong);
                }
                break;
             case R.id.btn_B:
                holder.img_answer_hint2.setVisibility(View.VISIBLE);
                holder.img_answer_hint1.setVisibility(View.GONE);
                holder.img_answer_hint3.setVisibility(View.GONE);
                holder.img_answer_hint4.setVisibility(View.GONE);
                if ("2".equals(answerList.get(position).getAnswer())) {
                    holder.img_answer_hint2.setImageResource(R.mipmap.ic_correct);
                } else {
                    holder.img_answer_hint2.setImageResource(R.mipmap.ic_wrong);
                }
                break;
             case R.id.btn_C:
                holder.img_answer_hint3.setVisibility(View.VISIBLE);
                holder.img_answer_hint1.setVisibility(View.GONE);
                holder.img_answer_hint2.setVisibility(View.GONE);
                holder.img_answer_hint4.setVisibility(View.GONE);
                if ("3".equals(answerList.get(position).getAnswer())) {
                    holder.img_answer_hint3.setImageResource(R.mipmap.ic_correct);
                } else {
                    holder.img_answer_hint3.setImageResource(R.mipmap.ic_wrong);
                }
                break;
             case R.id.btn_D:
                 holder.img_answer_hint4.setVisibility(View.VISIBLE);
                 holder.img_answer_hint1.setVisibility(View.GONE);
                 holder.img_answer_hint3.setVisibility(View.GONE);
                 holder.img_answer_hint2.setVisibility(View.GONE);
                if ("4".equals(answerList.get(position).getAnswer())) {
                    holder.img_answer_hint4.setImageResource(R.mipmap.ic_correct);
                } else {
                    holder.img_answer_hint4.setImageResource(R.mipmap.ic_wrong);
                }
                break;
        }
    }

    /**
     * Checks A to D in order and returns "1" to "4" for the first checked button, or "" when none
     * is checked.
     */
    private String getUserAnswer(ViewHolder holder) {
        return holder.btn_A.isChecked() ? "1" : holder.btn_B.isChecked() ? "2" : holder.btn_C.isChecked() ? "3" : holder.btn_D.isChecked() ? "4" : "";
    }

    /**
     * Rebuilds the text area. Old lines are removed, then the answer is split on the literal "++"
     * and each piece becomes its own TextView. For example, "a++b++c" gives three lines; split
     * drops any trailing empty pieces.
     */
    public void addText(ViewHolder viewHolder, String answer) {
        viewHolder.llQuestionText.removeAllViews();
        String[] answers = answer.split("\\+\\+");
        for (int j = 0; j < answers.length; j++) {
            TextView textPage = new TextView(mContext);
            textPage.setText(answers[j]);
            // Size 20 is in scaled pixels, the default unit of setTextSize(float). The bottom
            // margin of 2 set below is in raw pixels.
            textPage.setTextSize(20);
            textPage.setPadding(0, 0, 0, 0);
            textPage.setBackgroundColor(0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 2;
            textPage.setLayoutParams(layoutParams);
            viewHolder.llQuestionText.addView(textPage);
        }
    }

    /**
     * Rebuilds the image area in two passes: the first switch sizes params and creates the views,
     * and the second lays them out. Any partType other than 301, 302 and 303 leaves the area
     * empty.
     */
    public void addQuestionImage(ViewHolder viewHolder, DetailInfoBean.ItemListBean.AnswerBean cuAnswer) {
        viewHolder.llQuestionImage.removeAllViews();
        // A new params object is made on each call, so images created for earlier rows keep the
        // size they were given.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        String[] images = cuAnswer.getQuesImage().split("\\+\\+");
        ImageView[] imageViews = new ImageView[images.length];

        switch (cuAnswer.getPartType()) {
            case 301:
                // Example on a screen 1080 px wide: 301 gives one 540x540 image, 302 gives 540x135
                // images, and 303 gives 360x360 images.
                params.width = mContext.getResources().getDisplayMetrics().widthPixels / 2;
                params.height = mContext.getResources().getDisplayMetrics().widthPixels / 2;
                // getImageView reads params, so it must be called after the width and height are
                // set. The title number's first six characters are passed on; substring throws if
                // it has fewer than six.
                imageViews[0] = getImageView(String.valueOf(cuAnswer.getTitleNum()).substring(0, 6), images[0]);
                break;
            case 302:
                params.width = mContext.getResources().getDisplayMetrics().widthPixels / 2;
                params.height = mContext.getResources().getDisplayMetrics().widthPixels / 2 / 4;
                for (int j = 0; j < images.length; j++)
                    imageViews[j] = getImageView(String.valueOf(cuAnswer.getTitleNum()).substring(0, 6), images[j]);
                break;
            case 303:
                params.width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                params.height = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                for (int j = 0; j < images.length; j++)
                    imageViews[j] = getImageView(String.valueOf(cuAnswer.getTitleNum()).substring(0, 6), images[j]);
                break;
        }

        switch (cuAnswer.getPartType()) {
            case 301:
                viewHolder.llQuestionImage.addView(imageViews[0]);
                break;
            case 302:
                for (int j = 0; j < imageViews.length; j++)
                    viewHolder.llQuestionImage.addView(imageViews[j]);
                break;
            case 303:
                // two rows of two images each
                int pointImage = 0;
                // The grid reads imageViews[0] to [3], so part type 303 needs at least four
                // "++"-separated names. A fifth or later image is created but never added.
                for (int j = 0; j < 2; j++) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.addView(imageViews[pointImage]);
                    pointImage++;
                    linearLayout.addView(imageViews[pointImage]);
                    pointImage++;
                    viewHolder.llQuestionImage.addView(linearLayout);
                }
                break;
        }
    }

    /**
     * Builds an ImageView sized by the current params and starts an asynchronous Glide load into
     * it. A name containing "image" gets the year argument and an underscore put in front of it;
     * for example, "image3.png" with "123456" becomes "123456_image3.png". Other names are used as
     * they are.
     */
    public ImageView getImageView(String year, String quesImage) {
        String remoteName;
        if (quesImage.contains("image")) {
            remoteName = year + "_" + quesImage;
        } else remoteName = quesImage;
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(params);
        // FIT_XY stretches the picture to exactly the width and height from params, ignoring its
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // DiskCacheStrategy.NONE keeps downloads out of Glide's disk cache, so an image missing
        // from its memory cache is fetched again.
        Glide.with(mContext)
                .load("http://static2.example/标日/images/" + remoteName)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
        return imageView;
    }

    public void setOnClickAnswerCallBack(OnClickAnswerCallBack onClickAnswerCallBack) {
        this.onClickAnswerCallBack = onClickAnswerCallBack;
    }

    /**
     * ButterKnife fills these fields through the generated binding class when the holder is
     * constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.radioGroup)
        RadioGroup radioGroup;
        @BindView(R.id.btn_A)
        RadioButton btn_A;
        @BindView(R.id.btn_B)
        RadioButton btn_B;
        @BindView(R.id.btn_C)
        RadioButton btn_C;
        @BindView(R.id.btn_D)
        RadioButton btn_D;
        @BindView(R.id.title_question_content_option)
        LinearLayout llQuestionText;
        @BindView(R.id.txt_answer)
        TextView txt_answer;
        @BindView(R.id.question_content_image)
        LinearLayout llQuestionImage;
        @BindView(R.id.img_answer_hint1)
        ImageView img_answer_hint1;
        @BindView(R.id.img_answer_hint2)
        ImageView img_answer_hint2;
        @BindView(R.id.img_answer_hint3)
        ImageView img_answer_hint3;
        @BindView(R.id.img_answer_hint4)
        ImageView img_answer_hint4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
