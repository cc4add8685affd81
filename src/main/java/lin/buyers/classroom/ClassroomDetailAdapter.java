/*
 * Lists ClassPeriodItem records, binding each to a ClassroomListDetailItemBinding row and styling
 * the row's button by whether the item has an attachment URL. mData is the single backing list:
 * setData feeds new items into it with an id test and redraws all rows. getData returns that same
 * list, so a tapped row's item can be read by position.
 */
package lin.buyers.classroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lin.buyers.R;
import lin.buyers.databinding.ClassroomListDetailItemBinding;
import lin.buyers.model.ClassPeriodItem;
import lin.util.ListUtil;

public class ClassroomDetailAdapter extends RecyclerView.Adapter<ClassroomDetailAdapter.ItemViewHolder> {
    private Context mContext;
    private SimpleDateFormat sdf = new SimpleDateFormat("yy-mm-dd");
    /**
     * Points at the button of the row bound most recently; onBindViewHolder reassigns it for every
     * row before styling it.
     */
    private Button tv;

    public ClassroomDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassroomListDetailItemBinding binding = ClassroomListDetailItemBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(binding);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.mBinding.setClassperioditem(mData.get(position));
        tv = holder.tv;
        // An empty URL gives the 预告 label with grey text and background, and any other URL gives
        // the 详情 label in green; equals is called on the URL, so it must not be null.
        if (mData.get(position).getAttachmentUrl().equals("")) {
            tv.setText("预告");
            tv.setTextColor(mContext.getResources().getColor(R.color.buyer_chenlong_grey));
            tv.setBackgroundResource(R.drawable.classroom_button_yugao);
        } else {
            tv.setText("详情");
            tv.setTextColor(mContext.getResources().getColor(R.color.buyer_chenlong_green));
            tv.setBackgroundResource(R.drawable.classroom_button_xiangqing);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private List<ClassPeriodItem> mData = new ArrayList<>();

    public List<ClassPeriodItem> getData() {
        return mData;
    }

    public void setData(List<ClassPeriodItem> data) {
        ListUtil.add(mData, data, new ListUtil.Equals<ClassPeriodItem>() {
            @Override
            public boolean isEquals(ClassPeriodItem a, ClassPeriodItem b) {
                // Ids are compared with equals, so items are matched by id value.
                return a.getId().equals(b.getId());
            }
        });
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ClassroomListDetailItemBinding mBinding;
        private Context mContext;
        private Button tv;

        public void ItemViewHolder(Context context) {
            mContext = context;
        }

        public ItemViewHolder(ClassroomListDetailItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // The button is found once per holder, so binding a row only restyles it.
            tv = (Button) this.mBinding.getRoot().findViewById(R.id.classroom_itemtext);
        }
    }
}
