/*
 * Holds the followed goods shown in the list and binds each row's data, image and three buttons.
 * With no data it reports one placeholder row, whose text depends on connectivity and on whether
 * it is the first such bind. setData merges each loaded page, comparing items by goods id.
 * removeItem drops rows by cart id, and clearData empties the list before a first page. Each
 * button's touch listener clears the fragment's flag on press, so the list's row tap ignores that
 * touch, and acts on release.
 */
package lin.buyers.attention;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.Constants;
import lin.buyers.R;
import lin.buyers.databinding.MyAttentionItemViewBinding;
import lin.buyers.home.main.ShowClassifyFragment;
import lin.buyers.model.Attention;
import lin.buyers.order.OrderPostFragment;
import lin.core.Images;
import lin.core.Nav;
import lin.util.ListUtil;

public class AttentionRecyclerAdapter extends RecyclerView.Adapter<AttentionRecyclerAdapter.ItemViewHolder> {

    private List<Attention> attentions = new ArrayList<>();
    private AttentionFragment fragment;
    private Context context;
    /**
     * Stays true until the placeholder is bound once while a network is available. That first bind
     * shows the loading text, and later binds show the no-follows text.
     */
    private boolean isFirstLunacher = true;
    /**
     * View type of the single placeholder row. Any other type inflates the goods item binding.
     */
    private final int EMPTY_VIEW = 100;

    private final int NOMORE_VIEW = 200;

    public AttentionRecyclerAdapter(Context context, AttentionFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public AttentionRecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The placeholder holder finds only emptyTv. The item holder finds only the binding's
        // image and buttons.
        if (viewType == EMPTY_VIEW) {
            View view = layoutInflater.inflate(R.layout.empty_recyclerview_item, viewGroup, false);
            holder = new ItemViewHolder(view);
        } else {
            MyAttentionItemViewBinding binding = MyAttentionItemViewBinding.inflate(layoutInflater, viewGroup, false);
            holder = new ItemViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(AttentionRecyclerAdapter.ItemViewHolder itemViewHolder, final int i) {
        // A non-empty list has one row per item, so normal rows index attentions directly.
        if (getItemViewType(i) != EMPTY_VIEW) {
            itemViewHolder.hbinding.setMyattention(attentions.get(i));
            Images.setImage(itemViewHolder.produceImage, attentions.get(i).getMainPhoto());
            // The order button is visible only when Constants.IS_PAY and the item's isNodeSource
            // are both true.
            if (!Constants.IS_PAY || !attentions.get(i).isNodeSource()) {
                itemViewHolder.order.setVisibility(View.GONE);
            } else {
                itemViewHolder.order.setVisibility(View.VISIBLE);
            }
            // Each listener returns true, so it consumes every event of the touch. It captures the
            // position i given at bind time and reads attentions at that index on release.
            itemViewHolder.order.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        fragment.flag = false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Opens the order screen with the goods id converted to a string.
                        Nav.push(fragment.getActivity(), OrderPostFragment.class, new Nav.Result() {
                            @Override
                            public void result(Object... data) {

                            }
                        }, attentions.get(i).getGoodsid() + "");
                    }
                    return true;
                }
            });
            // On release this asks for confirmation. The negative button does nothing. The
            // positive button passes the row's cart id, not its goods id, to the fragment.
            itemViewHolder.cancleAttention.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        fragment.flag = false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("确定取消关注？");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                fragment.removeAttentionByID(attentions.get(i).getCartid());
                            }
                        });
                        AlertDialog dialogs = builder.create();
                        dialogs.show();
                    }
                    return true;
                }
            });
            itemViewHolder.sameProducte.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        fragment.flag = false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The argument is comma-separated: the goods' class type followed by two
                        // fixed labels.
                        Nav.push(fragment.getActivity(), ShowClassifyFragment.class, new Nav.Result() {
                            @Override
                            public void result(Object... data) {

                            }
                        }, attentions.get(i).getGoodsCarClassTpye() + ",同类产品,分类");
                    }
                    return true;
                }
            });
        } else {
            // Placeholder text: with no active network it asks the user to check the connection.
            // Otherwise it shows loading once, then the no-follows text.
            ConnectivityManager manager = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null)
                itemViewHolder.emptyTv.setText("请检测您的网络~~~~~~~~");
            else {
                if (isFirstLunacher) {
                    itemViewHolder.emptyTv.setText("数据加载中~~~~~~~~");
                    isFirstLunacher = false;
                } else {
                    itemViewHolder.emptyTv.setText("您还没有添加一个关注的产品~~~");
                }
            }
        }
    }

    public void setData(List<Attention> mList) {
        // Adds the page into attentions, using goods id as the equality test, then redraws every
        // row.
        ListUtil.add(attentions, mList, new ListUtil.Equals<Attention>() {
            @Override
            public boolean isEquals(Attention first, Attention second) {
                return first.getGoodsid() == second.getGoodsid();
            }
        });
        notifyDataSetChanged();
    }

    public List<Attention> getData() {
        return attentions;
    }

    /**
     * i is a cart id, not a position. Example: cart ids [4, 7, 9] with removeItem(7) leave [4, 9].
     * The whole list is then redrawn.
     */
    public void removeItem(int i) {
        for (int j = 0; j < attentions.size(); j++) {
            if (attentions.get(j).getCartid() == i) {
                attentions.remove(j);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so the placeholder can be shown.
        return attentions != null && attentions.size() > 0 ? attentions.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return attentions != null && (attentions.size()) > 0 ?
                super.getItemViewType(position) : EMPTY_VIEW;
    }

    /**
     * Either constructor fills only the fields its layout has, so a holder from the other layout
     * has those fields null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private MyAttentionItemViewBinding hbinding;
        private ImageView produceImage;
        private Button order;
        private Button cancleAttention;
        private Button sameProducte;
        private TextView price;
        private TextView name;
        private TextView emptyTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            emptyTv = (TextView) itemView.findViewById(R.id.empty_view_textview);
        }

        public ItemViewHolder(MyAttentionItemViewBinding binding) {
            super(binding.getRoot());
            hbinding = binding;
            produceImage = (ImageView) binding.getRoot().findViewById(R.id.attention_goods_icon);
            order = (Button) binding.getRoot().findViewById(R.id.attention_goods_order_btn);
            sameProducte = (Button) binding.getRoot().findViewById(R.id.attention_goods_same_kind_goods_btn);
            cancleAttention = (Button) binding.getRoot().findViewById(R.id.attention_goods_remove_attention_btn);
        }
    }

    /**
     * No redraw happens here. The presenter calls this just before notifyResult, and setData then
     * redraws.
     */
    public void clearData() {
        attentions.clear();
    }
}
