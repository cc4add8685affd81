/*
 * Supplies the request package for a goods list that shows a category, a store's goods or a
 * copy-text group, chosen by the type name set before loading. The parent NormalView asks for a
 * package on every refresh and load-more, so values set earlier decide which id, paging and sort
 * go into the next request. Each builder reads the inherited clickPage, itemName and order at the
 * moment it runs.
 */
package lin.buyers.home.view;

import android.content.Context;
import android.util.AttributeSet;

import lin.buyers.pack.ClassifyPackage;
import lin.buyers.pack.GetSameStoreProducePackage;
import lin.buyers.pack.WenAnClassifyPackage;
import lin.comm.http.HttpPackage;

/**
 * 一级分类分类,商品分类,店铺
 */

public class DefaultClassifyListView extends NormalView {
    private String property = "";
    private String gc = "";
    private String storeId ="";
    private String wenAnId = "";
    private String typeName = "";//分类,或者店铺
    public DefaultClassifyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setGc(String gc){
        this.gc = gc;
    }

    public void setStoreId(String storeId){
        this.storeId = storeId;
    }

    public void setWenAnId(String wenAnId){
        this.wenAnId = wenAnId;
    }
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    /**
     * Picks the builder by exact match on typeName, which must be "分类", "店铺" or "文案"; any other
     * value leaves the result null.
     */
    protected HttpPackage setHttpPackage(){
        HttpPackage httpPackage = null;
        switch (typeName){
            case "分类":
                httpPackage = getDefalutPackage();
                break;
            case "店铺":
                httpPackage = getStorePackage();
                break;
            case "文案":
                httpPackage = getWenAnPackage();
                break;
        }
        return httpPackage;
    }

    private HttpPackage getDefalutPackage() {
        ClassifyPackage pack = new ClassifyPackage();
        pack.setContext(mContext);
        // Property is sent only when it is non-empty, so an unset property leaves it out of the
        // request.
        if(property!=null&&!"".equals(property)){
            pack.setProperty(property);
        }
        pack.setGc_id(""+gc);
        pack.setCurrentPage(""+clickPage);
        pack.setOrderBy(itemName);
        pack.setOrderType(order);
        return pack;
    }

    private HttpPackage getStorePackage(){
        GetSameStoreProducePackage pack = new GetSameStoreProducePackage();
        pack.setContext(mContext);
        // The store package takes clickPage as an int, while the other builders pass it as a
        // string; it carries no sort fields, so sort choices do not reach it.
        pack.setCurrentPage(clickPage);
        pack.setStoreID(storeId);
        return pack;
    }
    private HttpPackage getWenAnPackage(){
        WenAnClassifyPackage pack = new WenAnClassifyPackage();
        pack.setContext(mContext);
        pack.setCurrentPage(""+clickPage);
        pack.setId(wenAnId);
        pack.setOrderBy(itemName);
        pack.setOrderType(order);
        return pack;
    }

}
