/*
 * Shows a list of universities in a `RecyclerView`, one row per item with its province and name,
 * and reports which university a row stands for when that row is tapped. `setData` replaces the
 * list and redraws all rows. Each holder binds its text views once, and updates them and its
 * stored item whenever the row is reused.
 */
package personal.zaldenix.personalhomelibrary.ui.info;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.University;
import personal.zaldenix.presonalhomelibrary.R;

public class UniversityAdapter extends RecyclerView.Adapter<UniversityAdapter.UniversityHolder> {

  public interface OnItemClickListener {
    void onItemClick(University university);
  }

  /**
   * Starts empty so `getItemCount` returns 0 before `setData` is called.
   */
  private List<University> mData = new ArrayList<>();

  private OnItemClickListener mOnItemClickListener;

  public UniversityAdapter() {
  }

  /**
   * Stores the caller's list itself rather than a copy. It must not be null, since `getItemCount`
   * calls `size()` on it.
   */
  public void setData(List<University> data) {
    this.mData = data;
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener l) {
    this.mOnItemClickListener = l;
  }

  @NonNull
  @Override
  public UniversityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new UniversityHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_university_personal, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull UniversityHolder holder, int position) {
    holder.setItem(mData.get(position));
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  /**
   * Non-static so the row's click handler can read the adapter's current `mOnItemClickListener`.
   */
  class UniversityHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.schoolname) TextView mNameTv;
    @BindView(R.id.province) TextView mProvincetv;

    private University university;

    public UniversityHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Attached once per holder. It reads `university` at click time, so a recycled row reports
      // the item it shows now.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Taps are ignored until a listener has been set.
          if(mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(university);
          }
        }
      });
    }

    /**
     * Both the stored item and the texts are replaced on every bind, so no value from an earlier
     * row is left behind.
     */
    public void setItem(University university) {
      this.university = university;
      mProvincetv.setText(university.province);
      mNameTv.setText(university.name);
    }
  }
}
