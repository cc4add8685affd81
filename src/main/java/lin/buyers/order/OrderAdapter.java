/*
 * Binds a list of OrderBig orders to RecyclerView rows. Each row gets the order and its Nwom
 * through data binding, the product photo, and a VmHandler that carries the activity, fragment,
 * presenter and context so the row's actions work on that order. Which action buttons show is
 * decided on each bind from the order's flags, then overridden when the order belongs to a user
 * other than the logged-in one. Orders come in through setData, which merges them into the backing
 * list and redraws the rows.
 */
package lin.buyers.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.databinding.OrderListItemBinding;
import lin.buyers.model.Nwom;
import lin.buyers.model.OrderBig;
import lin.buyers.model.User;
import lin.core.Images;
import lin.core.NavActivity;
import lin.util.ListUtil;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ItemViewHolder> {

    /**
     * getData returns this same list, so a caller that changes it changes what the adapter shows.
     */
    private List<OrderBig> mData = new ArrayList<>();
    private NavActivity mActivity;
    private Context mContext;
    private OrderListFragment orderListFragment;
    private OrderContract.OrderPresenter mPresenter;
    /**
     * These three are overwritten on every bind, so they hold only the row bound last; in the
     * shown code only onBindViewHolder reads them.
     */
    private User user;
    private OrderBig orderBig;
    private Nwom nwom;
    public OrderAdapter(Context context, OrderListFragment orderListFragment, NavActivity mActivity, OrderContract.OrderPresenter mPresenter) {
        this.mContext = context;
        this.orderListFragment = orderListFragment;
        this.mActivity = mActivity;
        this.mPresenter = mPresenter;

    }

    @Override
    public OrderAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderListItemBinding binding = OrderListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderAdapter.ItemViewHolder holder, final int position) {
        user = Global.getLoginUser();
        this.orderBig = mData.get(position);
        nwom = orderBig.getNwom();

        holder.mBinding.setOrderbig(orderBig);
        holder.mBinding.setNwom(nwom);

        // Holders are recycled, so every button is reset to its default before the flags below
        // turn some back on; without this, a button shown for an earlier order would stay visible
        // on the new one.
        holder.btnContact.setVisibility(View.VISIBLE);
        holder.btnEdit.setVisibility(View.GONE);
        holder.btnPay.setVisibility(View.GONE);
        holder.btnReturn.setVisibility(View.GONE);
        holder.btnConfirm.setVisibility(View.GONE);
        holder.btnCopy.setVisibility(View.GONE);
        holder.xiajiOrder.setVisibility(View.GONE);

        Images.setImage(holder.goodsImage, nwom.getMain_photo_url());

        // A new VmHandler on each bind ties the row's bound actions to the order at this position
        // rather than to the shared orderBig field.
        VmHandler vmHandler = new VmHandler();
        vmHandler.setmActivity(mActivity);
        vmHandler.setOrderListFragment(orderListFragment);
        vmHandler.setmPresenter(mPresenter);
        vmHandler.setOrderBig(mData.get(position));
        vmHandler.setmContext(mContext);
        holder.mBinding.setVmhandler(vmHandler);

        if (orderBig.isCommitFlag()) holder.btnEdit.setVisibility(View.VISIBLE);
        if (orderBig.isConfirmFlag()) holder.btnConfirm.setVisibility(View.VISIBLE);
        // The Pay button needs both the app-wide Constants.IS_PAY switch and the order's own pay
        // flag.
        if (Constants.IS_PAY && orderBig.isPayFlag())
            holder.btnPay.setVisibility(View.VISIBLE);
        if (orderBig.isReturnFlag()) holder.btnReturn.setVisibility(View.VISIBLE);
        // Copy is offered only when the order type is the string "0"; because the literal is the
        // receiver of equals, a null type simply hides the button.
        if ("0".equals(nwom.getOrderType())) holder.btnCopy.setVisibility(View.VISIBLE);


        // Orders placed by another (subordinate) user are shown read-only
        if (!Global.getLoginUser().getUserName().equals(mData.get(position).getNwom().getUser_name())) {
            holder.xiajiOrder.setVisibility(View.VISIBLE);
            // This block runs after the flag checks, so it wins. For another user's order, every
            // action button, including Contact, ends up hidden, and the owner's real name and user
            // name are shown instead.
            holder.xiajiOrder.setText("用户："+mData.get(position).getNwom().getUser_truename()+"("+mData.get(position).getNwom().getUser_name()+")的订单");
            holder.btnContact.setVisibility(View.GONE);
            holder.btnReturn.setVisibility(View.GONE);
            holder.btnEdit.setVisibility(View.GONE);
            holder.btnPay.setVisibility(View.GONE);
            holder.btnConfirm.setVisibility(View.GONE);
            holder.btnCopy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<OrderBig> getData() {
        return mData;
    }

    /**
     * Hands ListUtil.add an equality test that treats two orders as the same when their Nwom ids
     * are equal. It then redraws every row, since no per-item change is reported.
     */
    public void setData(List<OrderBig> data) {
        ListUtil.add(mData, data, new ListUtil.Equals<OrderBig>() {
            @Override
            public boolean isEquals(OrderBig a, OrderBig b) {
                return a.getNwom().getId() == b.getNwom().getId();
            }
        });
        notifyDataSetChanged();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        private OrderListItemBinding mBinding;
        private Button btnContact, btnPay, btnReturn, btnEdit, btnConfirm, btnCopy;
        private TextView xiajiOrder;
        private ImageView goodsImage;

        public void ItemViewHolder(Context mcontext) {
            this.mContext = mcontext;
        }

        /**
         * Looks up the buttons, the label and the image once per holder, so each bind only toggles
         * them.
         */
        public ItemViewHolder(OrderListItemBinding mBinding) {

            super(mBinding.getRoot());
            this.mBinding = mBinding;

            btnContact = mBinding.getRoot().findViewById(R.id.order_list_btncontact);
            btnPay = mBinding.getRoot().findViewById(R.id.order_list_btnpay);
            btnReturn = mBinding.getRoot().findViewById(R.id.order_list_btnreturn);
            btnEdit = mBinding.getRoot().findViewById(R.id.order_list_btnedit);
            btnConfirm = mBinding.getRoot().findViewById(R.id.order_list_btnconfirm);
            btnCopy = mBinding.getRoot().findViewById(R.id.order_list_btncopy);
            xiajiOrder = mBinding.getRoot().findViewById(R.id.order_list_xiajiorder);
            goodsImage = mBinding.getRoot().findViewById(R.id.order_list_goodsimage);


        }
    }
}
