/*
 * Holds one name and value pair among a product's properties, both plain strings filled from JSON.
 */
package lin.buyers.model;

/**
 * 商品详情里的一条属性（HomeGoodsDetail.goodsProperties 的 JSON 数组元素）。
 */
public class GoodsProperties {
    private String name;
    private String val;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
