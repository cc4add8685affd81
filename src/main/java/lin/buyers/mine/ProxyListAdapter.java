/*
 * A RecyclerView adapter that lists agent users and keeps a single-row selection used for
 * deletion. Selecting a row marks it with deleteStatus -1 and resets the previous choice to 0.
 * mUser and mPosition record the choice, and rbTemp holds the radio last used so it can be
 * unchecked. flag picks the click handlers. In mode 0, a stored new-flag user also gets a level
 * label and drill-down into a nested sub-list for rows that are zd. Mode 1 gives plain selection.
 * delete removes the chosen row, setData merges rows by user name, and addOpenAccount prepends a
 * new one.
 */
package lin.buyers.mine;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.R;
import lin.buyers.databinding.MineProxyListItemViewBinding;
import lin.buyers.model.User;
import lin.core.Nav;
import lin.util.ListUtil;
import lin.util.LocalStorage;

public class ProxyListAdapter extends RecyclerView.Adapter<ProxyListAdapter.ItemViewHolder> {

    /**
     * Backing rows: merged by setData, prepended by addOpenAccount and reduced by delete.
     */
    private List<User> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Holds a radio view, not a row, so after view recycling it can belong to a different row than
     * mUser.
     */
    private RadioButton rbTemp;
    /**
     * The currently selected row; null before any selection and after delete.
     */
    private User mUser;
    /**
     * Index of mUser in mData, shifted when a row is added at the top. It is only read while mUser is non-null.
     */
    private int mPosition;
    /**
     * In mode 0, for a new-flag stored user, a value of 2 hides the level label.
     */
    private int type = 1;
    /**
     * Switches the level label between hidden and the "(总)"/"(一级)" text in mode 0.
     */
    private boolean isNewFlag = false;
    private User user;
    private Activity mActivity;
    /**
     * 0 and 1 select a handler set; any other value binds no click listeners, so rows cannot be
     * selected.
     */
    private int flag;



    public ProxyListAdapter(Context context) {
        this.mContext = context;
        // The stored user is read once here, so the mode 0 branching follows the login state at
        // construction time.
        user = LocalStorage.getItem("user", User.class);

    }


    public void setmActivity(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public void setFlag(int flag) {
        this.flag=flag;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        MineProxyListItemViewBinding binding = MineProxyListItemViewBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.mBinding.setUser(mData.get(position));
        // Any non-zero status shows as checked, so a row marked -1 keeps its radio checked when it
        // is rebound after scrolling.
        boolean isDeleted = mData.get(position).getDeleteStatus() == 0 ? false : true;
        holder.mBinding.rbIsChecked.setChecked(isDeleted);
        LinearLayout layout = (LinearLayout) holder.mBinding.getRoot().findViewById(R.id.layout_proxy);
        // Rows alternate background by index: row 0 white, row 1 grey, row 2 white.
        if (position % 2 == 0) {
            layout.setBackgroundResource(R.color.buyers_main_fill_color_white);
        } else {
            layout.setBackgroundResource(R.color.buyers_main_fill_color_grey);
        }
        // Mode 0 splits on the stored user's new flag: new-flag users get the level label and
        // drill-down; others get plain selection.
        if (flag==0){
            if (user.isNewFlag()) {
                if(type == 2){
                    holder.mBinding.txWsLevel.setVisibility(View.GONE);
                }
                if (!isNewFlag) {
                    holder.mBinding.txWsLevel.setVisibility(View.GONE);
                } else {
                    // Rows that are zd are labelled "(总)"; all others are labelled "(一级)".
                    String txt = "(总)";
                    if (!mData.get(position).isZdInProxy()) {
                        txt = "(一级)";
                    }
                    holder.mBinding.txWsLevel.setText(txt);
                }
                holder.mBinding.rbIsChecked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // rbTemp is unchecked before this radio is read unless it is this radio.
                        // A second click on the same radio keeps it checked and the data as it was.
                        if (rbTemp!=null&&rbTemp!=v){
                            rbTemp.setChecked(false);
                        }
                        RadioButton radio = (RadioButton) v;
                        boolean isChecked = radio.isChecked();
                        if (isChecked){
                            // Only a different earlier row is reset to 0; re-clicking the same row
                            // leaves it at -1.
                            if (mUser!=null&&(position!=mPosition)){
                                mData.get(mPosition).setDeleteStatus(0);
                            }
                            mData.get(position).setDeleteStatus(-1);
                            mUser = mData.get(position);
                            mPosition = position;
                        }
                        rbTemp = radio;
                    }
                });
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows that are zd open a nested sub-list for that user instead of being
                        // selected, and the screen result is ignored.
                        if (mData.get(position).isZdInProxy()) {
                            Toast.makeText(mContext, mData.get(position).getUserName() + "代理列表", Toast.LENGTH_SHORT).show();
                            Nav.push(mActivity,MineProxyListSubFragment.class, new Nav.Result() {
                                @Override
                                public void result(Object... result) {

                                }
                            },new Object[]{mData.get(position)}).setTitle(mData.get(position).getUserName() + "代理列表");

                        } else {
                            // Clicking the row body selects it like its radio does: it unchecks
                            // the previous radio, moves the -1 mark here and checks this row's
                            // radio.
                            if (rbTemp!=null){
                                rbTemp.setChecked(false);
                            }
                            if (mUser!=null&&(position!=mPosition)){
                                mData.get(mPosition).setDeleteStatus(0);
                            }
                            mData.get(position).setDeleteStatus(-1);
                            mUser = mData.get(position);
                            mPosition = position;
                            holder.mBinding.rbIsChecked.setChecked(true);
                            rbTemp = holder.mBinding.rbIsChecked;
                        }
                    }
                });
            } else {
                // For stored users without the new flag, the label is hidden and only plain
                // selection is bound.
                holder.mBinding.txWsLevel.setVisibility(View.GONE);
                holder.mBinding.rbIsChecked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rbTemp!=null&&rbTemp!=v){
                            rbTemp.setChecked(false);
                        }
                        RadioButton radio = (RadioButton) v;
                        boolean isChecked = radio.isChecked();
                        if (isChecked){
                            if (mUser!=null&&(position!=mPosition)){
                                mData.get(mPosition).setDeleteStatus(0);
                            }
                            mData.get(position).setDeleteStatus(-1);
                            mUser = mData.get(position);
                            mPosition = position;
                        }
                        rbTemp = radio;
                    }
                });

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rbTemp!=null){
                            rbTemp.setChecked(false);
                        }
                        if (mUser!=null&&(position!=mPosition)){
                            mData.get(mPosition).setDeleteStatus(0);
                        }
                        mData.get(position).setDeleteStatus(-1);
                        mUser = mData.get(position);
                        mPosition = position;
                        holder.mBinding.rbIsChecked.setChecked(true);
                        rbTemp = holder.mBinding.rbIsChecked;
                    }
                });

            }
        }

        // Mode 1, used by the sub-list screen, has no drill-down; both the radio and the row body
        // just move the selection.
        if(flag==1){
            holder.mBinding.txWsLevel.setVisibility(View.GONE);
            holder.mBinding.rbIsChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rbTemp!=null&&rbTemp!=v){
                        rbTemp.setChecked(false);
                    }
                    RadioButton radio = (RadioButton) v;
                    boolean isChecked = radio.isChecked();
                    if (isChecked){
                        if (mUser!=null&&(position!=mPosition)){
                            mData.get(mPosition).setDeleteStatus(0);
                        }
                        mData.get(position).setDeleteStatus(-1);
                        mUser = mData.get(position);
                        mPosition = position;
                    }
                    rbTemp = radio;
                }
            });

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rbTemp!=null){
                        rbTemp.setChecked(false);
                    }
                    if (mUser!=null&&(position!=mPosition)){
                        mData.get(mPosition).setDeleteStatus(0);
                    }
                    mData.get(position).setDeleteStatus(-1);
                    mUser = mData.get(position);
                    mPosition = position;
                    holder.mBinding.rbIsChecked.setChecked(true);
                    rbTemp = holder.mBinding.rbIsChecked;
                }
            });
        }



    }


    public void setType(int type) {
        this.type = type;
    }


    public void setNewFlag(boolean isNewFlag) {
        this.isNewFlag = isNewFlag;
    }

    /**
     * Removes the first row equal to mUser and clears the selection; with nothing selected it does
     * nothing.
     */
    public void delete() {
        if(mUser!=null){
            mData.remove(mUser);
            notifyDataSetChanged();
            mUser = null;
        }
    }

    /**
     * Returns null when no row is selected, so callers must check before acting on it.
     */
    public User getChooseItem() {
        return mUser;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<User> data) {
        // Incoming users are matched to existing rows by user name; how matches are merged is left
        // to ListUtil.add.
        ListUtil.add(mData, data, new ListUtil.Equals<User>() {
            @Override
            public boolean isEquals(User item, User other) {
                return item.getUserName().equals(other.getUserName());
            }
        });
        notifyDataSetChanged();
    }

    public void addOpenAccount(User proxy) {
        // Inserting at 0 shifts every row down one, so mPosition follows the selected row: a
        // selection at index 2 becomes index 3.
        mData.add(0, proxy);
        mPosition++;
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it skip notifyDataSetChanged.
     */
    public List<User> getData() {
        return mData;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {



        private Context mContext;
        private MineProxyListItemViewBinding mBinding ;
        public void ItemViewHolder(Context context) {
            mContext = context;

        }

        /**
         * The holder keeps the binding so onBindViewHolder can reach each row's radio, label and
         * user data.
         */
        public ItemViewHolder(MineProxyListItemViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
