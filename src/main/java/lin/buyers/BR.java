/*
 * Maps each bindable property name to a fixed int id, numbered consecutively from 0 to 52 in
 * sorted name order. The ids are compile-time constants, so code using them inlines the number,
 * and renumbering means recompiling every user.
 */
package lin.buyers;

public class BR {
  /**
   * _all takes 0, leaving 1 upward for the named properties.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int autoLogin = 2;

  public static final int bank_card_child = 3;

  public static final int bank_card_num = 4;

  public static final int bank_card_parent = 5;

  public static final int card = 6;

  public static final int claassify = 7;

  public static final int classperiod = 8;

  public static final int classperioditem = 9;

  public static final int commission = 10;

  public static final int configCode = 11;

  public static final int confirmPassword = 12;

  public static final int cuiyousize = 13;

  public static final int currentPage = 14;

  public static final int gloabl = 15;

  /**
   * gloabl (15), global (16) and globle (17) are three separate ids, not aliases of one another;
   * callers must use the exact spelling.
   */
  public static final int global = 16;

  public static final int globle = 17;

  public static final int goods = 18;

  public static final int handler = 19;

  public static final int homegoodsdetail = 20;

  public static final int id_image = 21;

  public static final int id_name = 22;

  public static final int loginUser = 23;

  public static final int model = 24;

  public static final int modifyNickName = 25;

  public static final int modifyPassword = 26;

  public static final int modifyTrueName = 27;

  public static final int modifyUserName = 28;

  public static final int modifyWxNumber = 29;

  public static final int modifyconfimPassword = 30;

  public static final int myattention = 31;

  public static final int nwom = 32;

  public static final int order = 33;

  public static final int orderbig = 34;

  public static final int pageSize = 35;

  public static final int pages = 36;

  public static final int password = 37;

  public static final int phoneNumber = 38;

  public static final int presenter = 39;

  public static final int proxysize = 40;

  public static final int recommend = 41;

  public static final int rememberMe = 42;

  public static final int resultList = 43;

  public static final int rowCount = 44;

  public static final int senderaddress = 45;

  public static final int user = 46;

  public static final int username = 47;

  public static final int view = 48;

  public static final int viewmodel = 49;

  /**
   * viewmodel (49), vm (50) and vmhandler (51) are likewise distinct ids.
   */
  public static final int vm = 50;

  public static final int vmhandler = 51;

  /**
   * ws_type is the last id, 52, so the table holds 53 ids in all.
   */
  public static final int ws_type = 52;
}
