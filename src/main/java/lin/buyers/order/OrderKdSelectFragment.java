/*
 * Shows six courier radio buttons and checks the one whose label equals the string given as the
 * first navigation argument. It then pops itself with the label of whichever button is tapped.
 */
package lin.buyers.order;

import android.widget.RadioButton;

import lin.buyers.R;
import lin.core.Nav;
import lin.core.ResFragment;
import lin.core.annotation.Click;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;

@ResId(R.layout.order_kdselect)
public class OrderKdSelectFragment extends ResFragment {
    @ViewById(R.id.order_kdselect_shunfeng)
    private RadioButton shunfeng;
    @ViewById(R.id.order_kdselect_ems)
    private RadioButton ems;
    @ViewById(R.id.order_kdselect_shentong)
    private RadioButton shentong;
    @ViewById(R.id.order_kdselect_yuantong)
    private RadioButton yuantong;
    @ViewById(R.id.order_kdselect_zhongtong)
    private RadioButton zhongtong;
    @ViewById(R.id.order_kdselect_qita)
    private RadioButton qita;
    /**
     * Current courier string from the caller. It is compared with equals against each label, so
     * only an exact match, including letter case, checks a button.
     */
    private String kd;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Object[] v = Nav.getNav(this).getArgs();
        if(v != null && v.length > 0){
            kd = (String) v[0];
        }
        // The checks are independent ifs, and at most one can match because the labels differ. A
        // string that matches none of them leaves every button as the layout set it.
        if(kd.equals("顺丰")){
            shunfeng.setChecked(true);
        }
        if(kd.equals("ems")){
            ems.setChecked(true);
        }
        if(kd.equals("申通")){
            shentong.setChecked(true);
        }
        if(kd.equals("圆通")){
            yuantong.setChecked(true);
        }
        if(kd.equals("中通")){
            zhongtong.setChecked(true);
        }
        if(kd.equals("其他")){
            qita.setChecked(true);
        }
    }

    /**
     * Assigned just before each pop, so the value popped is always the label of the tapped button.
     */
    private String result = "顺丰";
    @Click(R.id.order_kdselect_shunfeng)
    private void shunfengClick(){
        result = "顺丰";
        // pop closes this screen and passes the chosen label along as its argument.
        Nav.getNav(this).pop(result);
    }
    @Click(R.id.order_kdselect_ems)
    private void emsClick(){
        result = "ems";
        Nav.getNav(this).pop(result);
    }
    @Click(R.id.order_kdselect_qita)
    private void qitaClick(){
        result = "其他";
        Nav.getNav(this).pop(result);
    }
    @Click(R.id.order_kdselect_shentong)
    private void shentongClick(){
        result = "申通";
        Nav.getNav(this).pop(result);
    }
    @Click(R.id.order_kdselect_yuantong)
    private void yuantongClick(){
        result = "圆通";
        Nav.getNav(this).pop(result);
    }
    @Click(R.id.order_kdselect_zhongtong)
    private void zhongtongClick(){
        result = "中通";
        Nav.getNav(this).pop(result);
    }
}
