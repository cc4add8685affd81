/*
 * Shows the logged-in user's followed goods in a pull-to-refresh list and forwards first-load,
 * refresh, load-more and removal requests to the presenter. onCreateView requests page one, then
 * wires the adapter, the refresh and load-more listeners, and a row tap that opens the goods
 * detail. The adapter's buttons call removeAttentionByID, which queues the id before sending so
 * that notifyRemoveResult can tell which row the reply is about. The static flag is shared with
 * the adapter: a button press clears it, so the row tap that comes with that touch is swallowed.
 */
package lin.buyers.attention;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.home.HomeGoodsDetailFragment;
import lin.buyers.model.Attention;
import lin.core.Nav;
import lin.core.ResFragment;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;
import lin.core.ptr.PtrRecyclerView;
import lin.core.ptr.PtrView;
import lin.core.recyclerview.RecyclerItemClickListener;

@ResId(R.layout.my_attention_view)
@Presenter(AttentionPresenter.class)
public class AttentionFragment extends ResFragment
        implements AttentionContract.AttentionFragmentView {


    @ViewById(R.id.my_attention_recyclerview)
    private PtrRecyclerView recyclerView;

    AttentionRecyclerAdapter adapter;
    private AttentionContract.AttentionFragmentPresenter mpresenter;
    private List<Attention> attentions;
    // Cleared by the item buttons so that their touch does not also open the goods detail
    public static boolean flag = true;
    /**
     * Requested removals are queued in order. notifyRemoveResult takes the oldest pending id into
     * removeId and drops the row with this cart id.
     */
    private int removeId;
    private final Queue<Integer> pendingRemoveIds = new LinkedList<>();

    @Override
    protected void onCreateView() {
        mpresenter.getMineAttentionList(Global.getLoginUser().getUserName());
        adapter = new AttentionRecyclerAdapter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.getView().setLayoutManager(layoutManager);
        recyclerView.getView().setAdapter(adapter);
        recyclerView.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView ptrView) {
                mpresenter.onRefresh();
            }
        });
        recyclerView.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView ptrView) {
                mpresenter.onLoadMore();
            }
        });
        // If a button press cleared flag, this tap only resets it. Otherwise the tap opens the
        // detail for that row's goods id. With no data the adapter still reports one placeholder
        // row, so position 0 fails the check against size 0 and nothing opens.
        recyclerView.getView().addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (!flag) {
                    AttentionFragment.flag = true;
                } else if (adapter.getData() != null && position >= 0 && position < adapter.getData().size()) {
                    // The result callback is empty, so nothing returned from the detail screen is
                    // used.
                    Nav.push(getActivity(), HomeGoodsDetailFragment.class, new Nav.Result() {

                        @Override
                        public void result(Object... data) {

                        }
                    }, adapter.getData().get(position).getGoodsid());
                }
            }
        }));
    }

    @Override
    public void setPresenter(AttentionContract.AttentionFragmentPresenter followFragmentPresenter) {
        mpresenter = followFragmentPresenter;
    }

    /**
     * Replies are paired with ids by arrival order, so this matching relies on removals being
     * answered in the order they were sent.
     */
    public void removeAttentionByID(int id) {
        pendingRemoveIds.add(id);
        mpresenter.removeAttentionGoodsById(id);
    }

    @Override
    public void notifyResult(List<Attention> myAttention) {
        // The field keeps only the newest page; the adapter holds the merged list. complete()
        // stops the refresh or load-more indicator.
        attentions = myAttention;
        adapter.setData(myAttention);
        recyclerView.complete();
    }

    @Override
    public void notifyRemoveResult(String str) {
        // For example, removing cart ids 7 and then 9 queues [7, 9], so the first reply acts on 7
        // and the second on 9. If the queue is empty, poll gives null and removeId keeps its
        // previous value.
        Integer pendingId = pendingRemoveIds.poll();
        if (pendingId != null) {
            removeId = pendingId;
        }
        // The presenter sends "ok" on success and "no" on fault. Any other value shows the failure
        // toast.
        if (str.equals("ok")) {
            adapter.removeItem(removeId);
            Toast.makeText(getContext(), "已成功取消关注", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "取消关注失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void dealFaultResult() {
        // A failed or empty load only stops the indicator, and the rows already shown stay.
        recyclerView.complete();
    }

    @Override
    public AttentionRecyclerAdapter getAdapter() {
        return adapter;
    }
}
