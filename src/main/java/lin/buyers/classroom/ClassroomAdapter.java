/*
 * Shows a list of ClassPeriod records in a RecyclerView, one data-bound ClassroomListItemBinding
 * row per record. The list in mData is the only state. getItemCount and onBindViewHolder read it,
 * and setData feeds new records into it through ListUtil.add and then redraws every row. getData
 * hands out that same list, so a click handler can look up the tapped record by its position.
 */
package lin.buyers.classroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.databinding.ClassroomListItemBinding;
import lin.buyers.model.ClassPeriod;
import lin.util.ListUtil;

public class ClassroomAdapter extends RecyclerView.Adapter<ClassroomAdapter.ItemViewHolder> {
    private Context mContext;

    public ClassroomAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassroomListItemBinding binding = ClassroomListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(binding);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.mBinding.setClassperiod(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private List<ClassPeriod> mData = new ArrayList<ClassPeriod>();

    public List<ClassPeriod> getData() {
        return mData;
    }

    public void setData(List<ClassPeriod> data) {
        // Two periods count as the same record when their ids match under ==.
        ListUtil.add(mData, data, new ListUtil.Equals<ClassPeriod>() {
            @Override
            public boolean isEquals(ClassPeriod a, ClassPeriod b) {
                return a.getId() == b.getId();
            }
        });
        // Rebinds every row, since which positions changed is not tracked.
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ClassroomListItemBinding mBinding;
        private Context mContext;

        public void ItemViewHolder(Context context) {
            mContext = context;
        }

        /**
         * Keeps the binding so onBindViewHolder can set the period on it.
         */
        public ItemViewHolder(ClassroomListItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
