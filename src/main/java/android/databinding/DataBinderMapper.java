/*
 * Turns a layout resource id, or a layout tag string, into the matching binding object, and turns
 * a numeric binding-variable id back into its name. getLayoutId maps a tag such as
 * "layout/order_list_0" to a layout constant. getDataBinder takes such a constant with a View and
 * a DataBindingComponent and calls the bind method of the one binding class that fits.
 * convertBrIdToString indexes a fixed name table held in InnerBrLookup. The class keeps no
 * instance state, so each call depends only on its arguments and the static tables, and the
 * methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import lin.buyers.databinding.ClassroomListDetailBinding;
import lin.buyers.databinding.ClassroomListDetailItemBinding;
import lin.buyers.databinding.ClassroomListItemBinding;
import lin.buyers.databinding.ClassroomPlayerBinding;
import lin.buyers.databinding.ClassroomViewBinding;
import lin.buyers.databinding.HomeClassifyViewBinding;
import lin.buyers.databinding.HomeGoodsDetailViewBinding;
import lin.buyers.databinding.HomeGoodsListBinding;
import lin.buyers.databinding.HomeMainViewBinding;
import lin.buyers.databinding.HomeWenanListViewBinding;
import lin.buyers.databinding.ImageZoomViewBinding;
import lin.buyers.databinding.LoginForgetPasswordViewBinding;
import lin.buyers.databinding.LoginRegisterViewBinding;
import lin.buyers.databinding.LoginViewBinding;
import lin.buyers.databinding.MineBankCarBindingViewBinding;
import lin.buyers.databinding.MineCommissionGetBinding;
import lin.buyers.databinding.MineCommissionItemGetBinding;
import lin.buyers.databinding.MineCommissionItemPayBinding;
import lin.buyers.databinding.MineCommissionPayBinding;
import lin.buyers.databinding.MineCompanyProfileDetailViewBinding;
import lin.buyers.databinding.MineCompanyProfileItemBinding;
import lin.buyers.databinding.MineCompanyProfileViewBinding;
import lin.buyers.databinding.MineConfigViewBinding;
import lin.buyers.databinding.MineCuiyouListItemViewBinding;
import lin.buyers.databinding.MineCuiyouViewBinding;
import lin.buyers.databinding.MineIndentityCompanyViewBinding;
import lin.buyers.databinding.MineIndentityPersonalViewBinding;
import lin.buyers.databinding.MineIndentityViewBinding;
import lin.buyers.databinding.MineInfoAboutFcbbViewBinding;
import lin.buyers.databinding.MineInfoModifyWxViewBinding;
import lin.buyers.databinding.MineInfoNickNameViewBinding;
import lin.buyers.databinding.MineInfoUpdatePasswordViewBinding;
import lin.buyers.databinding.MineProxyListItemViewBinding;
import lin.buyers.databinding.MineProxylistViewBinding;
import lin.buyers.databinding.MineResetInfoViewBinding;
import lin.buyers.databinding.MineTinghuaViewBinding;
import lin.buyers.databinding.MineViewBinding;
import lin.buyers.databinding.MyAttentionItemViewBinding;
import lin.buyers.databinding.OrderDetailBinding;
import lin.buyers.databinding.OrderEditinfoBinding;
import lin.buyers.databinding.OrderListBinding;
import lin.buyers.databinding.OrderListItemBinding;
import lin.buyers.databinding.OrderPayselectBinding;
import lin.buyers.databinding.OrderReturnBinding;
import lin.buyers.databinding.OrderViewBinding;
import lin.buyers.databinding.ShowgoodsViewBinding;

/**
 * Maps layout ids and layout tags to the generated binding classes.
 */
class DataBinderMapper {
  static final int TARGET_MIN_SDK = 15;

  /**
   * Has no fields to set up, so one instance can serve every lookup.
   */
  public DataBinderMapper() {
  }

  /**
   * Dispatches on layoutId to the bind method of the binding class for that layout, passing the
   * view and component through unchanged. The result is whatever that bind call returns. A
   * layoutId with no case, including the 0 that getLayoutId returns for unknown tags, leaves the
   * result null. Example: R.layout.order_list reaches the OrderListBinding case and returns
   * OrderListBinding.bind(view, component).
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Stays null unless a case below assigns it, and that null is what the caller gets for an
    // unknown layout.
    ViewDataBinding binding = null;
    // The R.layout values work as case labels only because they are compile-time int constants.
    // Two layouts sharing a value would not compile, so each id selects at most one binding class.
    switch (layoutId) {
      // The cases follow one pattern: the snake_case layout name maps to the binding class with
      // the same words in CamelCase and a Binding suffix. Adding a layout therefore takes both an
      // import and a case of this shape.
      case lin.buyers.R.layout.classroom_list_detail: {
        binding = ClassroomListDetailBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.classroom_list_detail_item: {
        binding = ClassroomListDetailItemBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.classroom_list_item: {
        binding = ClassroomListItemBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.classroom_player: {
        binding = ClassroomPlayerBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.classroom_view: {
        binding = ClassroomViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.home_classify_view: {
        binding = HomeClassifyViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.home_goods_detail_view: {
        binding = HomeGoodsDetailViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.home_goods_list: {
        binding = HomeGoodsListBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.home_main_view: {
        binding = HomeMainViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.home_wenan_list_view: {
        binding = HomeWenanListViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.image_zoom_view: {
        binding = ImageZoomViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.login_forget_password_view: {
        binding = LoginForgetPasswordViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.login_register_view: {
        binding = LoginRegisterViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.login_view: {
        binding = LoginViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_bank_car_binding_view: {
        binding = MineBankCarBindingViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_commission_get: {
        binding = MineCommissionGetBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_commission_item_get: {
        binding = MineCommissionItemGetBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_commission_item_pay: {
        binding = MineCommissionItemPayBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_commission_pay: {
        binding = MineCommissionPayBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_company_profile_detail_view: {
        binding = MineCompanyProfileDetailViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_company_profile_item: {
        binding = MineCompanyProfileItemBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_company_profile_view: {
        binding = MineCompanyProfileViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_config_view: {
        binding = MineConfigViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_cuiyou_list_item_view: {
        binding = MineCuiyouListItemViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_cuiyou_view: {
        binding = MineCuiyouViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_indentity_company_view: {
        binding = MineIndentityCompanyViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_indentity_personal_view: {
        binding = MineIndentityPersonalViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_indentity_view: {
        binding = MineIndentityViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_info_about_fcbb_view: {
        binding = MineInfoAboutFcbbViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_info_modify_wx_view: {
        binding = MineInfoModifyWxViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_info_nick_name_view: {
        binding = MineInfoNickNameViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_info_update_password_view: {
        binding = MineInfoUpdatePasswordViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_proxy_list_item_view: {
        binding = MineProxyListItemViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_proxylist_view: {
        binding = MineProxylistViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_reset_info_view: {
        binding = MineResetInfoViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.mine_tinghua_view: {
        binding = MineTinghuaViewBinding.bind(view, component);
        break;
      }
      // The full constant must match, so mine_view and the longer mine_* layouts are separate
      // cases even though they share a prefix.
      case lin.buyers.R.layout.mine_view: {
        binding = MineViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.my_attention_item_view: {
        binding = MyAttentionItemViewBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.order_detail: {
        binding = OrderDetailBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.order_editinfo: {
        binding = OrderEditinfoBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.order_list: {
        binding = OrderListBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.order_list_item: {
        binding = OrderListItemBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.order_payselect: {
        binding = OrderPayselectBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.order_return: {
        binding = OrderReturnBinding.bind(view, component);
        break;
      }
      case lin.buyers.R.layout.order_view: {
        binding = OrderViewBinding.bind(view, component);
        break;
      }
      // This is the last case. A view whose layout matches no case falls out of the switch with
      // binding still null.
      case lin.buyers.R.layout.showgoods_view: {
        binding = ShowgoodsViewBinding.bind(view, component);
        break;
      }
    }
    // Unknown ids return null rather than throwing. A null check at the caller is the only sign
    // that the layout is not one of these.
    return binding;
  }

  /**
   * Overload that takes an array of root views. It returns null for every layoutId, so none of the
   * layouts above is bound through this path, and callers see the same null as for an unknown id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }

  /**
   * Maps a layout tag to the layout constant that getDataBinder switches on. It returns 0 when the
   * tag is null or not a known tag. Only the exact form "layout/<name>_0" matches:
   * "layout/order_list_0" gives R.layout.order_list, while "layout/order_list_1" or "order_list_0"
   * give 0.
   */
  int getLayoutId(String tag) {
    // Null is checked first because the hashCode call below would throw NullPointerException on
    // it.
    if (tag == null) {
      return 0;
    }
    // The hash narrows the search to at most one case with a single int switch, instead of
    // comparing the tag against every string in turn.
    final int code = tag.hashCode();
    // Each case label is an int compared with code. A new layout needs a case whose label equals
    // the hashCode of its exact tag string, otherwise that tag can never reach its equals check.
    switch(code) {
      case -2141632457: {
        // The equals check decides the match. Two different strings can share a hash code, so a
        // tag that lands in this case but differs from its string does not map here.
        if(tag.equals("layout/login_register_view_0")) {
          return lin.buyers.R.layout.login_register_view;
        }
        // The break leaves the switch entirely, so a hash hit without an equal string goes
        // straight to return 0 and no other case is tried.
        break;
      }
      case -2099773667: {
        if(tag.equals("layout/mine_view_0")) {
          return lin.buyers.R.layout.mine_view;
        }
        break;
      }
      case -1918854311: {
        if(tag.equals("layout/mine_proxy_list_item_view_0")) {
          return lin.buyers.R.layout.mine_proxy_list_item_view;
        }
        break;
      }
      case -1827440219: {
        if(tag.equals("layout/order_list_0")) {
          return lin.buyers.R.layout.order_list;
        }
        break;
      }
      case -1762107706: {
        if(tag.equals("layout/mine_cuiyou_view_0")) {
          return lin.buyers.R.layout.mine_cuiyou_view;
        }
        break;
      }
      case -1697446509: {
        if(tag.equals("layout/home_goods_list_0")) {
          return lin.buyers.R.layout.home_goods_list;
        }
        break;
      }
      case -1564300416: {
        if(tag.equals("layout/home_goods_detail_view_0")) {
          return lin.buyers.R.layout.home_goods_detail_view;
        }
        break;
      }
      case -1541562900: {
        if(tag.equals("layout/order_view_0")) {
          return lin.buyers.R.layout.order_view;
        }
        break;
      }
      case -1345866619: {
        if(tag.equals("layout/mine_company_profile_detail_view_0")) {
          return lin.buyers.R.layout.mine_company_profile_detail_view;
        }
        break;
      }
      case -1325558084: {
        if(tag.equals("layout/mine_indentity_company_view_0")) {
          return lin.buyers.R.layout.mine_indentity_company_view;
        }
        break;
      }
      case -1181332425: {
        if(tag.equals("layout/order_return_0")) {
          return lin.buyers.R.layout.order_return;
        }
        break;
      }
      case -999137462: {
        if(tag.equals("layout/home_wenan_list_view_0")) {
          return lin.buyers.R.layout.home_wenan_list_view;
        }
        break;
      }
      case -981614992: {
        if(tag.equals("layout/mine_reset_info_view_0")) {
          return lin.buyers.R.layout.mine_reset_info_view;
        }
        break;
      }
      case -972375855: {
        if(tag.equals("layout/mine_indentity_personal_view_0")) {
          return lin.buyers.R.layout.mine_indentity_personal_view;
        }
        break;
      }
      case -971615775: {
        if(tag.equals("layout/showgoods_view_0")) {
          return lin.buyers.R.layout.showgoods_view;
        }
        break;
      }
      case -659990604: {
        if(tag.equals("layout/classroom_list_item_0")) {
          return lin.buyers.R.layout.classroom_list_item;
        }
        break;
      }
      case -594671908: {
        if(tag.equals("layout/mine_info_about_fcbb_view_0")) {
          return lin.buyers.R.layout.mine_info_about_fcbb_view;
        }
        break;
      }
      case -545818218: {
        if(tag.equals("layout/home_classify_view_0")) {
          return lin.buyers.R.layout.home_classify_view;
        }
        break;
      }
      case -472459911: {
        if(tag.equals("layout/mine_info_modify_wx_view_0")) {
          return lin.buyers.R.layout.mine_info_modify_wx_view;
        }
        break;
      }
      case -162902721: {
        if(tag.equals("layout/order_editinfo_0")) {
          return lin.buyers.R.layout.order_editinfo;
        }
        break;
      }
      // Labels run in ascending numeric order, negatives first. The order has no effect on which
      // case runs; only the label value does.
      case 6919682: {
        if(tag.equals("layout/classroom_list_detail_item_0")) {
          return lin.buyers.R.layout.classroom_list_detail_item;
        }
        break;
      }
      case 73603859: {
        if(tag.equals("layout/my_attention_item_view_0")) {
          return lin.buyers.R.layout.my_attention_item_view;
        }
        break;
      }
      case 132614348: {
        if(tag.equals("layout/mine_config_view_0")) {
          return lin.buyers.R.layout.mine_config_view;
        }
        break;
      }
      case 142076259: {
        if(tag.equals("layout/mine_company_profile_item_0")) {
          return lin.buyers.R.layout.mine_company_profile_item;
        }
        break;
      }
      case 170386200: {
        if(tag.equals("layout/order_detail_0")) {
          return lin.buyers.R.layout.order_detail;
        }
        break;
      }
      case 182750407: {
        if(tag.equals("layout/classroom_view_0")) {
          return lin.buyers.R.layout.classroom_view;
        }
        break;
      }
      case 212641219: {
        if(tag.equals("layout/classroom_player_0")) {
          return lin.buyers.R.layout.classroom_player;
        }
        break;
      }
      case 460665665: {
        if(tag.equals("layout/home_main_view_0")) {
          return lin.buyers.R.layout.home_main_view;
        }
        break;
      }
      case 504106101: {
        if(tag.equals("layout/mine_company_profile_view_0")) {
          return lin.buyers.R.layout.mine_company_profile_view;
        }
        break;
      }
      case 601906894: {
        if(tag.equals("layout/mine_info_update_password_view_0")) {
          return lin.buyers.R.layout.mine_info_update_password_view;
        }
        break;
      }
      case 624462673: {
        if(tag.equals("layout/mine_cuiyou_list_item_view_0")) {
          return lin.buyers.R.layout.mine_cuiyou_list_item_view;
        }
        break;
      }
      case 680563322: {
        if(tag.equals("layout/mine_commission_get_0")) {
          return lin.buyers.R.layout.mine_commission_get;
        }
        break;
      }
      case 688760652: {
        if(tag.equals("layout/mine_commission_pay_0")) {
          return lin.buyers.R.layout.mine_commission_pay;
        }
        break;
      }
      case 826197827: {
        if(tag.equals("layout/login_forget_password_view_0")) {
          return lin.buyers.R.layout.login_forget_password_view;
        }
        break;
      }
      case 998947735: {
        if(tag.equals("layout/mine_bank_car_binding_view_0")) {
          return lin.buyers.R.layout.mine_bank_car_binding_view;
        }
        break;
      }
      case 1065203510: {
        if(tag.equals("layout/mine_tinghua_view_0")) {
          return lin.buyers.R.layout.mine_tinghua_view;
        }
        break;
      }
      case 1271132530: {
        if(tag.equals("layout/classroom_list_detail_0")) {
          return lin.buyers.R.layout.classroom_list_detail;
        }
        break;
      }
      case 1553348015: {
        if(tag.equals("layout/order_list_item_0")) {
          return lin.buyers.R.layout.order_list_item;
        }
        break;
      }
      case 1556345201: {
        if(tag.equals("layout/login_view_0")) {
          return lin.buyers.R.layout.login_view;
        }
        break;
      }
      case 1599426746: {
        if(tag.equals("layout/mine_indentity_view_0")) {
          return lin.buyers.R.layout.mine_indentity_view;
        }
        break;
      }
      case 1632019263: {
        if(tag.equals("layout/order_payselect_0")) {
          return lin.buyers.R.layout.order_payselect;
        }
        break;
      }
      case 1647561800: {
        if(tag.equals("layout/mine_commission_item_get_0")) {
          return lin.buyers.R.layout.mine_commission_item_get;
        }
        break;
      }
      case 1655759130: {
        if(tag.equals("layout/mine_commission_item_pay_0")) {
          return lin.buyers.R.layout.mine_commission_item_pay;
        }
        break;
      }
      case 1809016304: {
        if(tag.equals("layout/mine_proxylist_view_0")) {
          return lin.buyers.R.layout.mine_proxylist_view;
        }
        break;
      }
      case 1911389432: {
        if(tag.equals("layout/mine_info_nick_name_view_0")) {
          return lin.buyers.R.layout.mine_info_nick_name_view;
        }
        break;
      }
      case 1977108089: {
        if(tag.equals("layout/image_zoom_view_0")) {
          return lin.buyers.R.layout.image_zoom_view;
        }
        break;
      }
    }
    // Reached when no case returned, either because no label equals the hash or because a case's
    // equals check failed. 0 is not a valid resource id, and getDataBinder has no case for it, so
    // passing it on yields null.
    return 0;
  }

  /**
   * Uses the id directly as an index into InnerBrLookup.sKeys. With the table below, 0 gives
   * "_all", 1 gives "address" and 52 gives "ws_type", the last of its 53 entries.
   */
  String convertBrIdToString(int id) {
    // The range check keeps the index inside the array. An id of -1 or 53 returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // An id inside the range never yields null, because every entry in the table is a string
    // literal.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder for the name table. As a static nested class, its array is built when InnerBrLookup is
   * first used, which here is the first convertBrIdToString call that reaches the length check.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is its id: the index is the number convertBrIdToString accepts for that
     * name, so inserting or removing a name shifts every id after it. Entries are in
     * character-code order with "_all" first. Similar names such as "gloabl", "global" and
     * "globle" are distinct keys with distinct ids.
     */
    static String[] sKeys = new String[]{
        "_all",
        "address",
        "autoLogin",
        "bank_card_child",
        "bank_card_num",
        "bank_card_parent",
        "card",
        "claassify",
        "classperiod",
        "classperioditem",
        "commission",
        "configCode",
        "confirmPassword",
        "cuiyousize",
        "currentPage",
        "gloabl",
        "global",
        "globle",
        "goods",
        "handler",
        "homegoodsdetail",
        "id_image",
        "id_name",
        "loginUser",
        "model",
        "modifyNickName",
        "modifyPassword",
        "modifyTrueName",
        "modifyUserName",
        "modifyWxNumber",
        "modifyconfimPassword",
        "myattention",
        "nwom",
        "order",
        "orderbig",
        "pageSize",
        "pages",
        "password",
        "phoneNumber",
        "presenter",
        "proxysize",
        "recommend",
        "rememberMe",
        "resultList",
        "rowCount",
        "senderaddress",
        "user",
        "username",
        "view",
        "viewmodel",
        "vm",
        "vmhandler",
        "ws_type"};
  }
}
