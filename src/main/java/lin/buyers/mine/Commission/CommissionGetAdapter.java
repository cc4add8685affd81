/*
 * Shows the collectable commission rows in a RecyclerView, one data-binding item per row. The
 * presenter appends each fetched page through setData and empties the list through getData. Every
 * bound row gets a VmHandler carrying that row and the shared CommissionHandler, so a row's button
 * reaches the presenter.
 */
package lin.buyers.mine.Commission;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.R;
import lin.buyers.databinding.MineCommissionItemGetBinding;
import lin.buyers.model.Commission;
import lin.buyers.order.VmHandler;
import lin.util.ListUtil;

public class CommissionGetAdapter extends RecyclerView.Adapter<CommissionGetAdapter.ItemViewHolder> {
    private Context mContext;
    private CommissionHandler mHandler;

    public CommissionGetAdapter(Context context, CommissionHandler handler){
        this.mContext = context;
        this.mHandler = handler;
    }
    /**
     * Backing list shared with the presenter, which appends pages here and clears it on refresh;
     * it is only ever cleared in place, never replaced.
     */
    private List<Commission> mData = new ArrayList<Commission>();

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineCommissionItemGetBinding binding = MineCommissionItemGetBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.mBinding.setCommission(mData.get(position));
        // A fresh VmHandler on each bind ties the row's button actions to this row's Commission.
        VmHandler vmHandler = new VmHandler();
        vmHandler.setCommissionHandler(mHandler);
        vmHandler.setCommission(mData.get(position));
        holder.mBinding.setVmhandler(vmHandler);

        // Holders are recycled, so the button is hidden first and shown only when isDealStatus is
        // false; otherwise a reused view could keep a button from an earlier row.
        holder.btnGet.setVisibility(View.GONE);
        if(!mData.get(position).isDealStatus()){
            holder.btnGet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<Commission> getData() {
        return mData;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        private MineCommissionItemGetBinding mBinding;
        private Button btnGet;
        public void ItemViewHolder(Context context){
            mContext = context;
        }

        public ItemViewHolder(MineCommissionItemGetBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            btnGet = (Button)binding.getRoot().findViewById(R.id.mine_commission_get_btnGet);
        }
    }

    /**
     * Merges a fetched page into mData through ListUtil.add, using equal getId as the match test,
     * then redraws the whole list.
     */
    public void setData(List<Commission> mData) {
        ListUtil.add(this.mData, mData, new ListUtil.Equals<Commission>() {
            @Override
            public boolean isEquals(Commission a, Commission b) {
                return a.getId() == b.getId();
            }
        });
        this.notifyDataSetChanged();
    }
}
