/*
 * Groups the presenter and view interfaces for receiving-address screens: the address list, adding
 * an address and editing one. Each presenter interface names its view type and each view names its
 * presenter type, so every pair is bound through BasePresenter and BaseView generics. Views
 * declare getContext so presenters can reach a context through them.
 */
package lin.buyers.adress;

import android.content.Context;

import java.util.List;

import lin.buyers.model.Address;
import lin.core.mvvm.BasePresenter;
import lin.core.mvvm.BaseView;

/**
 * @Description 收货地址管理契约类
 */
 public  class ReceiveAddressManageContract {

    // P层
    interface ReciveAddressManagePresenter extends BasePresenter<ReciveAddressManageView> {
        //获取收货地址列表数据
        void getReciveAddressList(String userName);

        //下拉刷新
        void onRefresh();
        //上拉加载
        void onLoadMore();
        //删除收货地址
        void deleteAddressById(String id);
        //设置默认地址
        void setDefaultAddress(long id);
    }

    //V层
    interface ReciveAddressManageView extends BaseView<ReciveAddressManagePresenter> {
        //显示收货地址列表数据
        void showAdressList(List<Address> options, int tag);
        //返回通知结果
        void notifyResult(String msg);
        //返回数据集适配器
        ReceiveAddressRecyclerAdapter getMadapter();
        //结束下拉刷新或上拉加载
        void notifyRecyclerviewComplite();
        /**
         * Lets the presenter reach a context through the view.
         */
        Context getContext();
    }

    //添加收货地址P层
    interface  AddReceiveAddressPresenter extends  BasePresenter<AddReceiveAddressView>{
        /**
         * The region id is passed as a string and parsed into a long by the implementing
         * presenter.
         */
        void addNewAddress(String userName,String trueName,String telephone,String area_info,String areaId);
    }
    //添加收货地址V层
    interface  AddReceiveAddressView extends BaseView<AddReceiveAddressPresenter>{
        Context getContext();
        void    nitifyResult(Address address);
    }
    //编辑收货地址P层
    interface  EditReceiveAdressPresenter extends BasePresenter<EditReceiveAddressView>{
         /**
          * The record id is a primitive long while the region id is a boxed Long, matching what
          * the edit view holds.
          */
         void   editReceiveAddress(long ID, String trueName, String telephone, String area_info,Long areaId);
    }

    //编辑收货地址V层
    interface  EditReceiveAddressView extends  BaseView<EditReceiveAdressPresenter>{
         Context getContext();
         /**
          * Takes no data; the edit view returns the copy it assembled on save.
          */
         void   nitifyResult();
    }

}
