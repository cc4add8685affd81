/*
 * Checks two rules without any UI or server: price sets a logged-in WS user and a goods with one
 * fixed price per role and reads the price string VmHandler shows, and state builds an OrderBig
 * from flags and reads its label. Each price call sets the global login user and logout clears it
 * after every test, so one test's user cannot leak into the next.
 */
package lin.buyers.order;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lin.buyers.Global;
import lin.buyers.model.HomeGoodsDetail;
import lin.buyers.model.Nwom;
import lin.buyers.model.OrderBig;
import lin.buyers.model.User;

/**
 * Rules the order jobs rest on: the price each role pays on the order form (VmHandler.showGoodsPrice)
 * and the state label of an order in the list and the detail (OrderBig.getStateStr).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRuleTest {
    @After
    public void logout() {
        Global.setLoginUser(null);
    }

    /**
     * Every role price differs (1000, 900, 800, 750, 700.5), so the returned string shows which
     * price the handler picked; ghPrice is the high-grade price, and "0" is used in the cases
     * without one.
     */
    private static String price(int wsLevel, String recommender, String ghPrice) {
        User user = new User();
        user.setUserRole("WS");
        user.setWs_level(wsLevel);
        user.setRecommend_user(recommender);
        Global.setLoginUser(user);
        HomeGoodsDetail goods = new HomeGoodsDetail();
        goods.setGoodsGhSalePrice(ghPrice);
        goods.setGoodsNoVipPrice("1000");
        goods.setGoodsWsNewSalePrice("900");
        goods.setGoodsWsOnePrice("800");
        goods.setGoodsWsZdPrice("750");
        goods.setGoodsWsAreaZdPrice("700.5");
        VmHandler handler = new VmHandler();
        handler.setGoods(goods);
        return handler.showGoodsPrice();
    }

    @Test
    public void eachRolePaysItsOwnPriceUnlessTheGoodsHasAHighGradePrice() {
        // Level 3 with no recommender gets 700.5, formatted with two decimals; level 2 gets 750,
        // level 1 gets 800, level 0 with a recommender gets 900 and level 0 without one gets 1000.
        assertEquals("￥700.50", price(3, "", "0"));
        assertEquals("￥750.00", price(2, "13800000004", "0"));
        assertEquals("￥800.00", price(1, "13800000005", "0"));
        assertEquals("￥900.00", price(0, "13800000004", "0"));
        assertEquals("￥1000.00", price(0, "", "0"));
        // A non-zero high-grade price replaces the role price for level 3 and for level 0 alike.
        assertEquals("￥1234.50", price(3, "", "1234.5"));
        assertEquals("￥1234.50", price(0, "", "1234.5"));
    }

    private static String state(String status, String orderType, int confirmFlag, boolean paid, boolean commitFlag,
                                boolean payFlag) {
        Nwom nwom = new Nwom();
        nwom.setStatus(status);
        nwom.setOrderType(orderType);
        nwom.setConfirm_flag(confirmFlag);
        nwom.setPay_flag(paid);
        OrderBig order = new OrderBig();
        order.setNwom(nwom);
        order.setCommitFlag(commitFlag);
        order.setPayFlag(payFlag);
        return order.getStateStr();
    }

    @Test
    public void stateLabels() {
        // Of the status-3 cases here, order type 1 with confirm flag 2 reads 无货 and the other two
        // read 已取消.
        assertEquals("无货", state("3", "1", 2, false, false, false));
        assertEquals("已取消", state("3", "1", 1, false, false, false));
        assertEquals("已取消", state("3", "0", 2, false, false, false));
        assertEquals("退货中", state("4", "0", 1, true, false, false));
        // With status 0, type 1 with both OrderBig flags set reads 查货中; an unpaid type 0 reads 待付款
        // whichever of the two flags is set, and a paid one reads 待收货.
        assertEquals("查货中", state("0", "1", 0, false, true, true));
        assertEquals("待付款", state("0", "0", 1, false, true, false));
        assertEquals("待付款", state("0", "0", 1, false, false, true));
        assertEquals("退货完成", state("5", "0", 1, true, false, false));
        assertEquals("待收货", state("0", "0", 1, true, false, false));
        assertEquals("完成", state("6", "0", 1, true, false, false));
    }
}
