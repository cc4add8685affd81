/*
 * Shows the commission rows of the pay screen in a RecyclerView, one data-binding item per row.
 * The presenter appends each fetched page through setData and empties the list through getData.
 * Rows not yet paid get a pay button whose VmHandler carries the row and the shared
 * CommissionHandler.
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
import lin.buyers.databinding.MineCommissionItemPayBinding;
import lin.buyers.model.Commission;
import lin.buyers.order.VmHandler;
import lin.util.ListUtil;

public class CommissionPayAdapter extends RecyclerView.Adapter<CommissionPayAdapter.ItemViewHolder> {
    private Context mContext;
    private CommissionHandler mHandler;

    public CommissionPayAdapter(Context context, CommissionHandler handler){
        this.mContext = context;
        this.mHandler = handler;
    }
    /**
     * Same list the presenter clears on refresh and the fragment clears on a tab switch; it is
     * cleared in place, never replaced.
     */
    private List<Commission> mData = new ArrayList<Commission>();

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineCommissionItemPayBinding binding = MineCommissionItemPayBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.mBinding.setCommission(mData.get(position));

        // Holders are recycled, so the button starts hidden and is shown only when isPayDealStatus
        // is false.
        holder.btnPay.setVisibility(View.GONE);
        if(!mData.get(position).isPayDealStatus()){
            holder.btnPay.setVisibility(View.VISIBLE);
            // The VmHandler is bound only for unpaid rows, the ones whose pay button is visible.
            VmHandler vmHandler = new VmHandler();
            vmHandler.setCommission(mData.get(position));
            vmHandler.setCommissionHandler(mHandler);
            holder.mBinding.setVmhandler(vmHandler);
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
        private MineCommissionItemPayBinding mBinding;
        private Button btnPay;
        public void ItemViewHolder(Context context){
            mContext = context;
        }

        public ItemViewHolder(MineCommissionItemPayBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            btnPay = (Button)binding.getRoot().findViewById(R.id.mine_commission_pay_btnpay);
        }
    }

    /**
     * Merges a page into mData with ListUtil.add, matching rows by getId, then redraws every row.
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
