/*
 * Implements the goods detail presenter by building one request package per action and sending it
 * asynchronously through HttpCommunicate, with a ResultListener that hands the outcome to mView.
 * mView must therefore be attached before any method is called. Follow changes all end in
 * notifyAttentionChangeResult with the code "add", "delete" or "fail". On "add", the second
 * argument is the id parsed from the response, the same kind of cart id that
 * removeFromAttentionList takes. Detail and short-URL results go straight to showGoodsDetail and
 * setShortUrl.
 */
package lin.buyers.home;

import com.alibaba.fastjson.JSON;

import java.util.List;

import lin.buyers.model.HomeGoodsDetail;
import lin.buyers.pack.AddAttentionPackage;
import lin.buyers.pack.DeleteAttentionPackage;
import lin.buyers.pack.GoodsDetailPackage;
import lin.buyers.pack.ShortUrlPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

/**
 * 首页商品详情 Controller
 */

public class HomeGoodsDetailPresenter extends AbsBasePresenter<HomeGoodsDetailContract.HomeGoodsDetailView> implements HomeGoodsDetailContract.HomeGoodsDetailPresenter {
    @Override
    public void addToAttentionList(String userName, int goodsid) {
        addGoodsToAttentionList(userName, goodsid);
    }

    // 添加商品到用户关注商品数据库
    private void addGoodsToAttentionList(String username, int goodsid) {
        AddAttentionPackage pack = new AddAttentionPackage();
        pack.setUserName(username);
        // The package takes the goods id as a string, so 42 is sent as "42".
        pack.setGoodsId("" + goodsid);
        // 异步请求方法
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object object, List<Error> warning) {
                // Stays empty when the server returns no body, so the view still gets "add" but
                // with an empty id.
                String cartId = "";

                if (object != null) {
                    // The body's toString is parsed as a JSON object, and its "id" field becomes
                    // the record id reported to the view.
                    cartId = JSON.parseObject(object.toString()).getString("id");
                }
                mView.notifyAttentionChangeResult("add", cartId);
            }

            @Override
            public void fault(Error error) {
                // Fallback text shown when the failure arrives without an Error object; otherwise
                // the Error's own message replaces it.
                String msg = "操作失败";
                if (error != null) {
                    msg = error.getMessage();
                }
                mView.notifyAttentionChangeResult("fail", msg);
            }
        });
    }

    @Override
    public void removeFromAttentionList(String cartId) {
        deleteAttentionByid(cartId);
    }

    // 从关注商品列表数据库删除商品
    private void deleteAttentionByid(String cartId) {
        DeleteAttentionPackage pack = new DeleteAttentionPackage();
        // One cart id is passed per delete request here.
        pack.setIds(cartId);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object object, List<Error> warning) {
                // The response body is ignored; success is signalled only by the "delete" code
                // with an empty message.
                mView.notifyAttentionChangeResult("delete", "");
            }

            @Override
            public void fault(Error error) {
                String msg = "操作失败";
                if (error != null) {
                    msg = error.getMessage();
                }
                mView.notifyAttentionChangeResult("fail", msg);
            }
        });
    }

    @Override
    public void getGoodsDetail(int goodid, String username) {
        getDetail(goodid, username);
    }

    private void getDetail(int goodid, String username) {
        GoodsDetailPackage pack = new GoodsDetailPackage();
        // The detail request needs the view's Context, so the view must be able to supply one when
        // this is called.
        pack.setContext(mView.getContext());
        pack.setId("" + goodid);
        pack.setUserName(username);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object object, List<Error> warning) {
                // The result is cast directly, so the package must yield a HomeGoodsDetail or
                // null.
                mView.showGoodsDetail((HomeGoodsDetail) object);
            }

            @Override
            public void fault(Error error) {
                System.out.println();
            }
        });
    }

    @Override
    public void getShortUrl(String... urls) {
        // All given URLs go out in a single request, and the returned list is handed to the view
        // unchanged.
        ShortUrlPackage urlPackage = ShortUrlPackage.newPackage(urls);
        HttpCommunicate.request(urlPackage, new ResultListener<List<String>>() {
            @Override
            public void result(List<String> obj, List<Error> warning) {
                mView.setShortUrl(obj);
            }

            @Override
            public void fault(Error error) {

            }
        });
    }
}
