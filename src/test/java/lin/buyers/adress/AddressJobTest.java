/*
 * Drives the receive-address and sender-info screens as a user would, starting from the profile
 * screen. It checks both the rows shown and the records ShopServer keeps. A request counter
 * registered for each test lets settled wait until every reply is in. row flattens a list row into
 * bar-separated text, so one assertion covers the whole row. Row buttons are pressed with tap,
 * through the window's view tree, so the list's own touch handling sees the same events.
 */
package lin.buyers.adress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.order.OrderPostFragment;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.HttpCommunicateImpl;
import lin.comm.http.HttpPackage;
import lin.comm.http.HttpRequestListener;
import lin.core.Nav;
import lin.core.NavActivity;
import lin.core.ptr.PtrRecyclerView;

/**
 * Receive addresses (list, add with the area picker, edit, set default, delete, pick one for an
 * order) and sender infos (agents only): the screens and what the stand-in stores. On a phone-sized
 * screen, so that two rows with their buttons fit.
 */
@Config(qualifiers = "w411dp-h891dp")
public class AddressJobTest extends JobBase {
    /**
     * Requests sent minus replies and faults received since countRequests ran; zero means no
     * request is still out.
     */
    private int pending;

    @Before
    public void countRequests() {
        HttpCommunicate.addHttpRequestListener(new HttpRequestListener() {
            @Override
            public void request(HttpCommunicateImpl impl, HttpPackage pack) {
                pending++;
            }

            @Override
            public void requestComplete(HttpCommunicateImpl impl, HttpPackage pack, Object obj, List<Error> warning) {
                pending--;
            }

            @Override
            public void requestFault(HttpCommunicateImpl impl, HttpPackage pack, Error error) {
                pending--;
            }
        });
    }

    /** Waits for the replies of every request sent so far: a list screen loads twice as it opens. */
    private NavActivity settled(NavActivity screen) {
        // Taking the screen as an argument lets the call wrap nextNav, as in open.
        await(() -> pending == 0);
        return screen;
    }

    /**
     * row is the id of the profile row to press, e.g. R.id.reset_info_received_goods_segue for
     * receive addresses.
     */
    private NavActivity open(String user, int row) {
        NavActivity profile = openProfile(user);
        click(profile.findViewById(row));
        return settled(nextNav(profile));
    }

    private static RecyclerView list(Activity a, int id) {
        // The id names the PtrRecyclerView wrapper; getView gives the RecyclerView inside it.
        return ((PtrRecyclerView) a.findViewById(id)).getView();
    }

    /** The texts of the row at the position, "" for a hidden view. */
    private static String row(RecyclerView list, int position, int... ids) {
        // findViewByPosition returns null for a row that is not laid out, so callers await the row
        // or call frame first.
        View item = list.getLayoutManager().findViewByPosition(position);
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            TextView t = item.findViewById(id);
            // Each id adds its text and a bar. A hidden default flag therefore leaves "||" at the
            // end, as in "李收货|13900000001|...||". isShown also counts hidden ancestors.
            sb.append(t.isShown() ? t.getText() : "").append('|');
        }
        return sb.toString();
    }

    private static String address(RecyclerView list, int position) {
        return row(list, position, R.id.reciver_name, R.id.reciver_tel, R.id.address_edittext, R.id.default_receiver_address_flag);
    }

    private static View button(RecyclerView list, int position, int id) {
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    private List<JSONObject> stored(List<JSONObject> records, String user) {
        synchronized (server.store()) {
            // Records are filtered by owner in store order and cloned under the store lock, so
            // later server changes do not touch them. Index 1 is the user's second record.
            return records.stream().filter(a -> user.equals(a.getString("userName"))).map(a -> (JSONObject) a.clone())
                    .collect(Collectors.toList());
        }
    }

    /** A second, not default, address of 13800000001. */
    private void seedAddress() {
        // Added to the store before the screen opens, so the first list load already returns two
        // rows for this user.
        JSONObject a = new JSONObject();
        a.put("id", 2);
        a.put("userName", "13800000001");
        a.put("trueName", "张同事");
        a.put("telphone", "13900000002");
        a.put("areaId", 110105);
        a.put("areaDesc", "北京市 北京市 朝阳区");
        a.put("area_info", "建国路2号");
        a.put("default_val", 0);
        synchronized (server.store()) {
            server.store().addresses().add(a);
        }
    }

    /** Turns the wheel to the row, as a fling that stops there does. */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // NumberPicker.setValue passes false for the notify flag, so the change listener would not
        // run. Calling setValueInternal with true makes the dependent wheels refill as a real
        // fling would.
        Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(wheel, value, true);
        // Runs whatever the change posted to the main looper before the next read.
        idle();
    }

    @Test
    public void addAnAddressWithTheAreaPicker() throws Exception {
        NavActivity manage = open("13800000001", R.id.reset_info_received_goods_segue);
        final RecyclerView list = list(manage, R.id.address_recyclerview);
        await(() -> shows(list, "王买家"));
        assertEquals("王买家|13800000001|收货地址:  广东省 广州市 天河区天河路1号|默认|", address(list, 0));
        // settled waits for the load-more reply and frame lets the list lay out again; row 0 is
        // then unchanged.
        pullUp((PtrRecyclerView) manage.findViewById(R.id.address_recyclerview)); // past the last page
        settled(manage);
        frame();
        assertEquals("王买家|13800000001|收货地址:  广东省 广州市 天河区天河路1号|默认|", address(list, 0));

        click(manage.findViewById(R.id.receive_address_manage_view_add_new_address_btn));
        final NavActivity add = nextNav(manage);
        ((EditText) add.findViewById(R.id.add_receiver_name)).setText("李收货");
        ((EditText) add.findViewById(R.id.add_receiver_telephone)).setText("13900000001");
        ((EditText) add.findViewById(R.id.add_receiver_areainfo)).setText("南京东路8号");
        click(add.findViewById(R.id.save_add_address));
        // With no area chosen, the toast is read straight after the click, with no await.
        assertEquals("请选择地区！", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.add_receive_choose_area));
        // Robolectric's application shadow tracks the last shown PopupWindow, which the area
        // button opens.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        android.view.ViewGroup wheels = pop.getContentView().findViewById(R.id.pop_totalwheel);
        // The three wheels are children 0 to 2 of pop_totalwheel: province, city, district.
        NumberPicker province = (NumberPicker) wheels.getChildAt(0);
        NumberPicker city = (NumberPicker) wheels.getChildAt(1);
        NumberPicker district = (NumberPicker) wheels.getChildAt(2);
        assertEquals(Arrays.asList("北京市", "上海市"), Arrays.asList(province.getDisplayedValues()).subList(0, 2));
        // Index 1 is 上海市, as the province check above shows; the city and district wheels refill
        // for it.
        turn(province, 1);
        assertEquals("上海市", city.getDisplayedValues()[0]);
        assertEquals(Arrays.asList("黄浦区", "徐汇区", "浦东新区"), Arrays.asList(district.getDisplayedValues()));
        // District index 2 picks 浦东新区 from the three names just checked.
        turn(district, 2);
        click(pop.getContentView().findViewById(R.id.pop_confirm));
        assertFalse(pop.isShowing());
        // Confirm closes the popup and writes the three names, space-separated, into the area
        // field.
        assertEquals("上海市 上海市 浦东新区", ((TextView) add.findViewById(R.id.add_receive_choose_area)).getText().toString());

        click(add.findViewById(R.id.save_add_address));
        // The add screen finishes only after the save reply, so it is awaited.
        await(add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        await(() -> shows(list, "李收货"));
        assertEquals("李收货|13900000001|收货地址:  上海市 上海市 浦东新区南京东路8号||", address(list, 1));
        JSONObject stored = stored(server.store().addresses(), "13800000001").get(1);
        // The stored areaId belongs to the chosen district, and default_val stays 0 for an address
        // that is not the default.
        assertEquals(310115, stored.getIntValue("areaId"));
        assertEquals("南京东路8号", stored.getString("area_info"));
        assertEquals(0, stored.getIntValue("default_val"));
    }

    @Test
    public void aFailedLoadPutsTheListBackInPlace() {
        NavActivity manage = open("13800000001", R.id.reset_info_received_goods_segue);
        PtrRecyclerView ptr = (PtrRecyclerView) manage.findViewById(R.id.address_recyclerview);
        await(() -> shows(ptr.getView(), "王买家"));
        // With the server stopped, the next load-more request fails.
        server.stop();
        pullUp(ptr);
        settled(manage);
        // A top of 0 means the list is back at rest, with the footer out of view after the
        // failure.
        assertEquals("the footer is hidden again", 0, ptr.getView().getTop());
        assertTrue(shows(ptr.getView(), "王买家"));
    }

    @Test
    public void editSetDefaultAndDeleteAnAddress() throws Exception {
        seedAddress();
        NavActivity manage = open("13800000001", R.id.reset_info_received_goods_segue);
        final RecyclerView list = list(manage, R.id.address_recyclerview);
        // Both rows must be laid out before their buttons can be found and tapped.
        await(() -> list.getChildCount() == 2);

        // tap goes through the view tree, so the list's touch listener sees the events as well as
        // the button.
        tap(button(list, 1, R.id.set_default_receive_address_tv));
        assertEquals("默认地址设置成功", ShadowToast.getTextOfLatestToast());
        // A bar alone is row 0's hidden flag: the old default lost it on screen.
        await(() -> "|".equals(row(list, 0, R.id.default_receiver_address_flag)));
        assertEquals("默认|", row(list, 1, R.id.default_receiver_address_flag));
        // The server applies the change on its own thread, so the store is polled; afterwards the
        // old default must read 0.
        await(() -> stored(server.store().addresses(), "13800000001").get(1).getIntValue("default_val") == 1);
        assertEquals(0, stored(server.store().addresses(), "13800000001").get(0).getIntValue("default_val"));

        tap(button(list, 1, R.id.adress_edit_btn));
        final NavActivity edit = nextNav(manage);
        EditText name = edit.findViewById(R.id.edit_receiver_name);
        assertEquals("张同事", name.getText().toString());
        assertEquals("北京市 北京市 朝阳区", ((TextView) edit.findViewById(R.id.edit_receive_area)).getText().toString());
        name.setText("张经理");
        click(edit.findViewById(R.id.edit_receive_area));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the district wheel turns. Index 3 yields the area whose areaId the store then holds
        // as 110108.
        turn((NumberPicker) ((android.view.ViewGroup) pop.getContentView().findViewById(R.id.pop_totalwheel)).getChildAt(2), 3);
        click(pop.getContentView().findViewById(R.id.pop_confirm));
        assertFalse(pop.isShowing());
        click(edit.findViewById(R.id.save_edit_receive_adress_btn));
        await(edit::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        await(() -> shows(list, "张经理"));
        // The row keeps its default flag and telephone; only the name and area changed.
        assertEquals("张经理|13900000002|收货地址:  北京市 北京市 海淀区建国路2号|默认|", address(list, 1));
        JSONObject stored = stored(server.store().addresses(), "13800000001").get(1);
        assertEquals("张经理", stored.getString("trueName"));
        assertEquals(110108, stored.getIntValue("areaId"));

        // Row 0 is the user's first address, the former default; after the delete, one record
        // remains.
        tap(button(list, 0, R.id.address_delete_btn));
        // Both the toast and the row count are awaited, since the row goes only once the reply is
        // handled.
        await(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 1);
        assertTrue(address(list, 0).startsWith("张经理"));
        assertEquals(1, stored(server.store().addresses(), "13800000001").size());
    }

    @Test
    public void anOrderPicksItsReceiverFromTheList() {
        seedAddress();
        // earlier, from his profile, the user made the new address his default
        NavActivity manage = open("13800000001", R.id.reset_info_received_goods_segue);
        final RecyclerView managed = list(manage, R.id.address_recyclerview);
        await(() -> managed.getChildCount() == 2);
        // Makes the seeded address the default, so the order form has a known receiver to fill in.
        tap(button(managed, 1, R.id.set_default_receive_address_tv));
        // settled waits for the set-default reply before the screen is left, so the change is
        // stored when the order opens.
        settled(manage).onBackPressed();

        // Pushes the order form from the main activity; nextNav then builds it from the started
        // intent.
        Nav.push(app.get(), OrderPostFragment.class, null, "1");
        final NavActivity order = nextNav(app.get());
        final TextView receiver = order.findViewById(R.id.order_receivername);
        // The receiver field is filled from the default address once its reply arrives.
        await(() -> "张同事".equals(receiver.getText().toString()));

        NavActivity pick = pickList(order);
        // tapRow lets a frame lay the list out, then taps the middle of row 1.
        tapRow(list(pick, R.id.address_recyclerview), 1);
        assertTrue(pick.isFinishing());
        assertEquals("王买家", receiver.getText().toString());
        assertTrue(((TextView) order.findViewById(R.id.order_receiveraddress)).getText().toString().contains("天河路1号"));

        // a tap on a row's button does what the button says and picks nothing
        pick = pickList(order);
        tap(button(list(pick, R.id.address_recyclerview), 0, R.id.set_default_receive_address_tv));
        assertEquals("默认地址设置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
    }

    private NavActivity pickList(NavActivity order) {
        // Tapping the order's receiver area opens the pick list. settled waits for its loads, and
        // the await waits for both rows.
        click(order.findViewById(R.id.order_receivercontent));
        NavActivity pick = settled(nextNav(order));
        final RecyclerView list = list(pick, R.id.address_recyclerview);
        await(() -> list.getChildCount() == 2);
        return pick;
    }

    // ---- sender infos ----

    private static String sender(RecyclerView list, int position) {
        // Sender rows have three cells: name, telephone and default flag.
        return row(list, position, R.id.send_info_name, R.id.send_info_tel, R.id.send_info_default_flag);
    }

    @Test
    public void anAgentManagesHisSenderInfos() {
        NavActivity manage = open("13800000004", R.id.reset_info_send_goods_segue);
        final RecyclerView list = list(manage, R.id.send_info_manage_view_recyclerview);
        await(() -> shows(list, "李区域"));
        // The screen prefixes its labels, so the cells read "姓名： " and "联系电话：" before the values.
        assertEquals("姓名： 李区域|联系电话：13800000004|默认|", sender(list, 0));
        pullUp((PtrRecyclerView) manage.findViewById(R.id.send_info_manage_view_recyclerview));
        settled(manage);
        frame();
        assertEquals("姓名： 李区域|联系电话：13800000004|默认|", sender(list, 0));

        click(manage.findViewById(R.id.send_info_manage_view_add_new_btn));
        final NavActivity add = nextNav(manage);
        ((EditText) add.findViewById(R.id.add_send_info_truename)).setText("仓库");
        ((EditText) add.findViewById(R.id.add_send_info_telephone)).setText("02088886666");
        click(add.findViewById(R.id.save_add_send_info));
        await(add::isFinishing);
        await(() -> shows(list, "仓库"));
        assertEquals("姓名： 仓库|联系电话：02088886666||", sender(list, 1));

        tap(button(list, 1, R.id.set_default_send_info_tv));
        // Row 0 losing its flag on screen and the store's second record reaching default_val 1 are
        // both polled, as they change at different times.
        await(() -> "|".equals(row(list, 0, R.id.send_info_default_flag)));
        await(() -> stored(server.store().senders(), "13800000004").get(1).getIntValue("default_val") == 1);

        tap(button(list, 1, R.id.send_info_edit_btn));
        final NavActivity edit = nextNav(manage);
        ((EditText) edit.findViewById(R.id.edit_send_info_telephone)).setText("02088887777");
        click(edit.findViewById(R.id.save_edit_send_info));
        await(() -> shows(list, "02088887777"));
        // The edited phone shows, and the row keeps the default flag it was given before the edit.
        assertEquals("姓名： 仓库|联系电话：02088887777|默认|", sender(list, 1));

        // Deleting row 0, the former default, leaves one record in the store: the edited one,
        // still default.
        tap(button(list, 0, R.id.send_info_delete_btn));
        await(() -> list.getChildCount() == 1);
        List<JSONObject> stored = stored(server.store().senders(), "13800000004");
        assertEquals(1, stored.size());
        assertEquals("02088887777", stored.get(0).getString("sendUserPhone"));
        assertEquals(1, stored.get(0).getIntValue("default_val"));
    }

    @Test
    public void onlyAgentsSeeTheSenderRow() {
        NavActivity profile = openProfile("13800000001");
        // GONE rather than INVISIBLE, so the sender row takes no space for 13800000001.
        assertEquals(View.GONE, profile.findViewById(R.id.reset_info_send_goods_segue).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.reset_info_received_goods_segue).getVisibility());
    }
}
