/*
 * RecyclerView adapter that shows company profile articles, one data-bound item layout per entry.
 * The list grows through setDatas, which adds each loaded page and redraws every row. The
 * presenter clears it directly through getData() before a reload, and that path triggers no redraw
 * of its own.
 */
package lin.buyers.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.databinding.MineCompanyProfileItemBinding;
import lin.util.ListUtil;

public class MineCompanyProfileAdapter extends RecyclerView.Adapter<MineCompanyProfileAdapter.ItemViewHolder> {

    private Context mContext;
    private List<CompanyProfileModel> mDatas = new ArrayList<>();

    public MineCompanyProfileAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MineCompanyProfileAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineCompanyProfileItemBinding binding = MineCompanyProfileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MineCompanyProfileAdapter.ItemViewHolder holder, int position) {
        holder.itemBinding.setModel(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        private MineCompanyProfileItemBinding itemBinding;

        public ItemViewHolder(MineCompanyProfileItemBinding itemView) {
            super(itemView.getRoot());
            itemBinding = itemView;
        }
    }

    /**
     * Adds the incoming list to mDatas through ListUtil.add, passing it an Equals that compares
     * items by id, then redraws every row. The comparison calls equals on the first item's id, so
     * ids must not be null.
     */
    public void setDatas(List<CompanyProfileModel> mList) {
        ListUtil.add(mDatas, mList, new ListUtil.Equals<CompanyProfileModel>() {
            @Override
            public boolean isEquals(CompanyProfileModel a, CompanyProfileModel b) {
                return a.getId().equals(b.getId());
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, so clearing or indexing it changes or reads
     * exactly what the adapter shows.
     */
    public List<CompanyProfileModel> getData(){
        return mDatas;
    }
}
