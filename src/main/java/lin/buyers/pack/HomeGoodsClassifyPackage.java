package lin.buyers.pack;

import java.util.List;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.GoodsClassName;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;

/*
 * 获取商品分类字段
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = List.class, parameterizedType = GoodsClassName.class)
@HttpPackageUrl("/publish/goodsClasses.action")
public class HomeGoodsClassifyPackage extends BuyersHttpPackage {

}
