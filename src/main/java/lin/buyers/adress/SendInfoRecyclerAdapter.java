/*
 * Binds sender addresses to list rows and shows a single placeholder row when the list is null or
 * empty. Each row has touch handlers that act on release: set default updates the default flags of
 * every item locally and tells the fragment; edit pushes an edit screen and swaps in the returned
 * object; delete hands the id to the fragment. Every handler clears SendInfoManageFragment.flag on
 * press. The list is held by reference and changed in place, so callers of getData see these
 * edits.
 */
package lin.buyers.adress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import lin.buyers.R;
import lin.buyers.model.SenderAddress;
import lin.core.Nav;

public class SendInfoRecyclerAdapter extends RecyclerView.Adapter<SendInfoRecyclerAdapter.ItemViewHolder> {
    /**
     * The caller's list itself, not a copy; the set-default and edit handlers change it in place.
     */
    private List<SenderAddress> Infos;
    private Context mcontext;
    private SendInfoManageFragment activity;
    /**
     * Placeholder view type; it cannot collide with the 0 that super.getItemViewType returns for
     * data rows.
     */
    private final int EMPTY_VIEW = 100;
    /**
     * True until the first placeholder bind, so the empty state seen before any data arrives shows
     * different text from later empty states.
     */
    private boolean isFirstLunacher = true;

    public SendInfoRecyclerAdapter(Context context, SendInfoManageFragment activity) {
        this.mcontext = context;
        this.activity = activity;
    }

    /**
     * Replaces the list and redraws every row; passing null or an empty list shows the
     * placeholder.
     */
    public void setData(List<SenderAddress> sendInfo) {
        this.Infos = sendInfo;
        notifyDataSetChanged();
    }

    public List<SenderAddress> getData() {
        return Infos;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemViewHolder holder;
        if (viewType == EMPTY_VIEW) {
            View view = inflater.inflate(R.layout.empty_recyclerview_item, parent, false);
            holder = new ItemViewHolder(view, "empty");
        } else {
            View v = inflater.inflate(R.layout.send_info_manage_item_view, null);
            holder = new ItemViewHolder(v);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Reached only at position 0 while the list is null or empty.
        if (getItemViewType(position) == EMPTY_VIEW) {
            if (isFirstLunacher) {
                holder.emptyTv.setText("数据加载中~~~~~~~");
                isFirstLunacher = false;
            } else
                holder.emptyTv.setText("您还没有添加发货信息~~~");
        } else {
            final SenderAddress senderInfo = Infos.get(position);
            holder.senderName.setText("姓名： " + senderInfo.getSendUserName());
            holder.senderPhone.setText("联系电话：" + senderInfo.getSendUserPhone());
            // A default_val of 1 marks the default entry: its checkbox is ticked and its flag
            // shown.
            if (senderInfo.getDefault_val() == 1) {
                holder.setDefault.setClickable(false);
                holder.defaultbtn.setChecked(true);
                holder.defaultFlag.setVisibility(View.VISIBLE);
            } else {
                holder.defaultbtn.setChecked(false);
                holder.defaultFlag.setVisibility(View.GONE);
            }
            // Touch listeners return true and so consume every event; actions run on ACTION_UP,
            // and ACTION_DOWN only clears the fragment's static flag.
            holder.setDefault.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        SendInfoManageFragment.flag = false;
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        senderInfo.setDefault_val(1);
                        // Leaves exactly one default by id: with ids 5, 7 and 9 and item 7
                        // touched, the values become 0, 1 and 0.
                        for (int i = 0; Infos.size() > i; i++) {
                            if (Infos.get(i).getId() != senderInfo.getId())
                                Infos.get(i).setDefault_val(0);
                        }
                        activity.setDefaltSendinfo(senderInfo.getId());
                        // Redraw after the local change, without waiting for the server.
                        notifyDataSetChanged();
                        Toast.makeText(mcontext, "设为默认信息", Toast.LENGTH_SHORT).show();
                    }


                    return true;
                }
            });

            holder.edit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        SendInfoManageFragment.flag = false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP)
                        Nav.push(activity.getActivity(), EditSendInfoFragment.class, new Nav.Result() {
                            @Override
                            public void result(Object... objects) {
                                // If the edit screen returns nothing, the list and rows stay
                                // unchanged.
                                if (objects != null && objects.length > 0) {
                                    // The edited object returned by the pushed screen replaces
                                    // the entry that currently has the same id.
                                    for (int i = 0; Infos != null && Infos.size() > i; i++) {
                                        if (Infos.get(i).getId() == senderInfo.getId()) {
                                            Infos.set(i, (SenderAddress) objects[0]);
                                            break;
                                        }
                                    }
                                    notifyDataSetChanged();
                                    Toast.makeText(mcontext, "修改成功！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Object[]{senderInfo});

                    return true;
                }
            });
            holder.delete.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        SendInfoManageFragment.flag = false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Only passes the id to the fragment; this list is not changed here.
                        activity.deleteSendInfo(senderInfo.getId());
                    }

                    return true;
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Example: null or empty gives 1 placeholder row; three addresses give 3 rows.
        int itemCount = Infos != null && Infos.size() > 0 ? Infos.size() : 1;//无数据默认为1。显示empty view
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With no data every position maps to the placeholder type, which onCreateViewHolder and
        // onBindViewHolder both check.
        return Infos != null && Infos.size() > 0 ? super.getItemViewType(position) :
                EMPTY_VIEW;
    }

    /**
     * Holds views for either layout; the placeholder constructor fills only emptyTv and the row
     * constructor fills the rest, so fields from the other layout stay null. The emptyKey argument
     * only selects the constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView emptyTv;
        private Button delete;
        private Button edit;
        private ImageView chooseStatus;
        private TextView senderName;
        private TextView setDefault;
        private TextView senderPhone;
        private TextView defaultFlag;
        private CheckBox defaultbtn;

        public ItemViewHolder(View itemView, String emptyKey) {
            super(itemView);
            emptyTv = (TextView) itemView.findViewById(R.id.empty_view_textview);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            setDefault = (TextView) itemView.findViewById(R.id.set_default_send_info_tv);
            senderName = (TextView) itemView.findViewById(R.id.send_info_name);
            senderPhone = (TextView) itemView.findViewById(R.id.send_info_tel);
            defaultbtn = (CheckBox) itemView.findViewById(R.id.default_send_info_choose_btn);
            delete = (Button) itemView.findViewById(R.id.send_info_delete_btn);
            edit = (Button) itemView.findViewById(R.id.send_info_edit_btn);
            chooseStatus = (ImageView) itemView.findViewById(R.id.send_info_checked_status_imageview);
            defaultFlag = (TextView) itemView.findViewById(R.id.send_info_default_flag);


        }
    }

}
